/*
 * Turns an OkHttp response into text.
 */
package unnamed;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a response's whole body as text; a response without a body gives null.
 */
public class StringConverter {
    public String convert(Response response) throws Throwable {
        ResponseBody body = response.body();
        // string() reads the whole body into memory and closes it, so the body can be read only
        // once.
        return body == null ? null : body.string();
    }
}
