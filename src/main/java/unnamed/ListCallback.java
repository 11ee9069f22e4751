/*
 * List is raw, so callers cast its elements; msg travels with it.
 */
package unnamed;

import java.util.List;

/**
 * Receives a loaded list and the server's message.
 */
public interface ListCallback {
    void onResult(List list, String msg);
}
