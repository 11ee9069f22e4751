/*
 * Mutable pair of float coordinates x and y, both starting at zero.
 */
package unnamed;

/**
 *  Vector2 structure
 */
public final class Vector2 {

    public Vector2(){}
    public float x;
    public float y;

}
