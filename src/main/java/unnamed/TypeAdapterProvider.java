/*
 * Maps a class to the ClassAdapter that an implementation chooses for it.
 */
package unnamed;

public interface TypeAdapterProvider {

     ClassAdapter getAdapter(Class<?> clazz);
}
