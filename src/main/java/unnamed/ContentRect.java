/*
 * Exposes the four integer edges of a content area, alongside ScrollCallback.
 */
package unnamed;

public interface ContentRect extends ScrollCallback {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
