/*
 * Single-method callback given a PermissionX ForwardScope and the list of still-denied permission
 * names.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public interface SettingsForwardCallback {

    void onForwardDenied(@NonNull ForwardScope scope, @NonNull List<String> deniedList);

}
