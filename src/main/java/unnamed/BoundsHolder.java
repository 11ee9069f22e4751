/*
 * Exposes lower and upper bound getters; each one throws a NullPointerException when called.
 */
package unnamed;

public class BoundsHolder {

    public float getLowerBound() {
        throw null;
    }

    public float getUpperBound() {
        throw null;
    }
}
