/*
 * Abstract base holding a float array whose length is fixed at construction, plus mode, start and
 * end values that start at 0, 1 and 1.
 */
package unnamed;

public abstract class FloatArrayHolder<T> {
    protected int mode = 0;
    protected float startValue = 1.0f;
    protected float endValue = 1.0f;

    public final float[] valueArray;

    public FloatArrayHolder(int dataChunkLength) {
        mode = 0;
        valueArray = new float[dataChunkLength];
    }
}
