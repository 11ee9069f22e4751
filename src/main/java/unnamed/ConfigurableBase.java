/*
 * Float-array holder typed to BarDataSet, with a scale starting at 1 and two booleans, enabled
 * taken from the constructor.
 */
package unnamed;

public class ConfigurableBase extends FloatArrayHolder<BarDataSet> {
    protected float scale = 1f;
    protected boolean flagged = false;
    protected boolean enabled = false;

    public ConfigurableBase(final int size, final int flags, boolean enabled) {
        super(size);
        this.enabled = enabled;
    }

}
