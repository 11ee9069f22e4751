package unnamed;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.request.u1694;

import java.util.List;

public interface SettingsForwardCallback {

    /**
     * Both the scope and the list of still-denied permissions are never null.
     */
    void onForwardDenied(@NonNull u1694 scope, @NonNull List<String> deniedList);

}
