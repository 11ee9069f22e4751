package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The "mine" page of DspTool/commonCenterMyTool: the user's name and avatar, the SDK-list and
 * account-deletion pages, and three lists of rows.
 */
public class SettingItems {
    private String sdkList;
    private String destroyAccount;
    private String avatarUrl;
    private String nickname;
    private List<SettingItem> accountItems;
    private List<SettingItem> settingItems;
    private List<SettingItem> otherItems;

    public String getSdkList() { return sdkList; }

    public String getDestroyAccount() { return destroyAccount; }

    public String getAvatarUrl() { return avatarUrl; }

    public String getNickname() { return nickname; }

    public List<SettingItem> getAccountItems() { return accountItems; }

    public List<SettingItem> getSettingItems() { return settingItems; }

    public List<SettingItem> getOtherItems() { return otherItems; }

    /** One row: its title (and name), the page it opens, its icon and its badge text. */
    public static class SettingItem implements Serializable {
        private String title;
        private String name;
        private String url;
        private String iconUrl;
        private String badge;

        public String getTitle() { return title; }

        public String getName() { return name; }

        public String getUrl() { return url; }

        public String getIconUrl() { return iconUrl; }

        public String getBadge() { return badge; }
    }
}
