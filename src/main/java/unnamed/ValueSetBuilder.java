/*
 * Collects values in a SparseArray through chained put calls, each returning the same builder.
 * build() clones the array, so later puts never reach a ValueSet already built. The ValueSet looks
 * each key up in that clone.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Collects values under int keys; build() gives them as a ValueSet. A key put twice keeps the
 * later value.
 */
public final class ValueSetBuilder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final SparseArray<Object> snapshot = values.clone();
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = snapshot.get(key);
                // Primitives were boxed on put, so a putInt value answers only to Integer.class,
                // and int.class always gives null because isInstance is false for primitive
                // classes; a missing key gives null too.
                return type.isInstance(value) ? type.cast(value) : null;
            }
        };
    }
}
