package unnamed;

/**
 * Values about the user that the home pages and reports share.
 */
public class HomeConstants {

    /** Whether the app config called this user an old one (stored when the config is applied). */
    public static boolean isOldUser() {
        return KvStore.getBoolean("KEY_IS_OLD_USER", false);
    }
}
