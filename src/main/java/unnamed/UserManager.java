/*
 * Process-wide holder of the user's identity, created lazily by getInstance. uid and showUid are
 * static in-memory copies of the values kept in KvStore under KEY_UID and KEY_SHOW_UID, and their
 * getters fall back to the store when the copy is empty. token, channel, nickname and avatar live
 * only in memory and start empty.
 */
package unnamed;

import android.text.TextUtils;

public class UserManager {

    private static UserManager instance;
    private static String uid="";
    private static String showUid=""; //用于展示的uid
    private String token = "";
    private String channel = "";

    private final String TAG = UserManager.class.getSimpleName();

    private UserManager() {

    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        // The stored value is returned but not copied into uid, so until setUid runs, every call
        // reads the store and logs again.
        if (!TextUtils.isEmpty(uid)) return uid;
        String file = KvStore.INSTANCE.getString("KEY_UID", "");
        boolean isEmpty = TextUtils.isEmpty(file);
        if (isEmpty) {

        }
        LogUtil.logError(TAG, "readUid uid = " + file);
        return file;
    }

    public void clearUid() {
        //清除uid缓存
        uid = "";
        KvStore.INSTANCE.putString("KEY_UID", uid);
        LogUtil.logError(TAG, "cleanUid ......");
    }

    public void setUid(String mUid) {
        // Empty ids are ignored here, so within this class only clearUid blanks the stored uid.
        if (TextUtils.isEmpty(mUid)) return;

        uid = mUid;

        KvStore.INSTANCE.putString("KEY_UID", uid);

        saveShowUid(uid);
    }

    private void saveShowUid(String mUid) {
        String preUid = KvStore.INSTANCE.getString("KEY_SHOW_UID", "");
        LogUtil.logError(TAG, "preUid = " + preUid);
        // Once a display id is stored it is kept, so a later setUid with another uid reuses the
        // old display id, and clearUid does not remove it.
        if (!TextUtils.isEmpty(preUid)) {
            showUid = preUid;
            return;
        }

        String subUid = RandomUtil.randomString(5);
        // For uid "1234" this is the result of RandomUtil.randomString(5) followed by "k1234".
        showUid = subUid + "k" + mUid;

        KvStore.INSTANCE.putString("KEY_SHOW_UID", showUid);
    }

    public String getChannel() {
        return channel;
    }

    public String getShowUid() {
        if (!TextUtils.isEmpty(showUid)) {
            return showUid;
        }
        String savedShowUid = KvStore.INSTANCE.getString("KEY_SHOW_UID", "");

        LogUtil.logError(TAG, "readShowUid uid = " + savedShowUid);
        return savedShowUid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    private String nickname = "";
    private String avatar = "";

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
