/*
 * Starts a walk-data sync for the current user through WalkHomeModel, whose results reach the
 * callback passed in at construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.garrilix.walk.home.model.WalkHomeModel;

public class WalkSyncer {
    private WalkHomeModel model;
    public WalkSyncer(Context context, GoldRequestCallback callback) {
        model = new WalkHomeModel(callback);
    }

    public void sync(String from) {
        String uid = UserManager.getInstance().getUid();
        // Does nothing when no uid is available, i.e. null or empty.
        if (model != null && !TextUtils.isEmpty(uid)) {
            model.sync(uid, from);
        }
    }
}
