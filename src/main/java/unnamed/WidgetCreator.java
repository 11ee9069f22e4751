/*
 * Factory that builds a non-null Widget from a context and a ViewGroupHolder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface WidgetCreator {
    @NonNull
    Widget create(@NonNull Context widget, @NonNull ViewGroupHolder cacheStorage);
}
