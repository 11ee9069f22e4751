/*
 * Base for holders that keep the ViewTransform they wrap in item for subclasses.
 */
package unnamed;

public abstract class BaseHolder  {

    protected ViewTransform item;

    public BaseHolder(ViewTransform item) {
        this.item = item;
    }

}
