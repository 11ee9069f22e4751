package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextCallback {

    /**
     * Both the context and the group holder must be non-null.
     */
    void onContext(@NonNull Context context, @NonNull ViewGroupHolder groupHolder);
}
