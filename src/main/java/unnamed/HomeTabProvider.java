/*
 * Supplies the home screen's tab titles, normal and selected icons, and fragments from the
 * tabConfig inherited from BaseTabProvider. When that config is null or its list is empty, each
 * method returns a fixed three-tab set whose positions line up across the methods. Otherwise the
 * arrays are sized to the config list and filled by position, while config handling itself stays
 * in the base class.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.common.setting.ui.fragment.ToolMineFragment;
import com.garrilix.common.bean.walk.TabBean;
import com.garrilix.common.bean.walk.TabConfigList;
import com.garrilix.jxjb.R;
import com.garrilix.jxjb.fragment.HToolSportsFragment;
import com.garrilix.jxjb.sport.fragment.ToolSportFragmentNew;
import com.garrilix.walk.home.view.tab.BaseTabProvider;

import java.util.ArrayList;
import java.util.List;

public class HomeTabProvider extends BaseTabProvider {
    public String[] getTabTitles() {
        // Default titles; index i here must match default icon and fragment index i below.
        if (tabConfig == null || tabConfig.getList() == null || tabConfig.getList().isEmpty()) {
            String[] mTabTitle = new String[3];
            mTabTitle[0] = "健身";
            mTabTitle[1] = "计步";
            mTabTitle[2] = "我的";
            Log.e(logTag, "mTabText 1 size = " + mTabTitle.length);
            return mTabTitle;
        } else {
            // Slots are filled by list index, so a null entry or blank name leaves a null title at
            // that position rather than shifting later titles; with three entries and a blank
            // second name the result is {name0, null, name2}.
            String[] mTabText = new String[tabConfig.getList().size()];
            for (int i = 0; i < tabConfig.getList().size(); i++) {
                TabBean bean = tabConfig.getList().get(i);
                if (bean == null) {
                    continue;
                }
                String title = bean.getName();
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                mTabText[i] = title;
                Log.e(logTag, "mTabText title = " + title);
            }
            Log.e(logTag, "mTabText 2 size = " + mTabText.length);
            return mTabText;
        }
    }

    public int[] getNormalIcons() {
        if (tabConfig == null || tabConfig.getList() == null || tabConfig.getList().isEmpty()) {
            int[] mNormalIcon = new int[3];
            mNormalIcon[0] = R.mipmap.tab_tool_js;
            mNormalIcon[1] = R.mipmap.tab_tool_jb;
            mNormalIcon[2] = R.mipmap.tab_tool_wd;
            Log.e(logTag, "mNormalIcon 1 size = " + mNormalIcon.length);
            return mNormalIcon;
        } else {
            // Every non-null config entry gets the same shape drawable whatever its content; a
            // null entry leaves the slot at 0.
            int[] mNormalIcon = new int[tabConfig.getList().size()];
            for (int i = 0; i < tabConfig.getList().size(); i++) {
                TabBean bean = tabConfig.getList().get(i);
                if (bean == null) {
                    continue;
                }
                mNormalIcon[i] = R.drawable.bg_shape_tool_tab_def;
            }
            Log.e(logTag, "mNormalIcon 2 size = " + mNormalIcon.length);
            return mNormalIcon;
        }
    }

    public int[] getSelectIcons() {
        if (tabConfig == null || tabConfig.getList() == null || tabConfig.getList().isEmpty()) {
            int[] mSelectIcon = new int[3];
            mSelectIcon[0] = R.mipmap.tab_tool_js_pre;
            mSelectIcon[1] = R.mipmap.tab_tool_jb_pre;
            mSelectIcon[2] = R.mipmap.tab_tool_wd_pre;
            return mSelectIcon;
        } else {
            // Same filling rule as getNormalIcons, using the selected-state drawable.
            int[] mSelectIcon = new int[tabConfig.getList().size()];

            for (int i = 0; i < tabConfig.getList().size(); i++) {
                TabBean bean = tabConfig.getList().get(i);
                if (bean == null) {
                    continue;
                }
                mSelectIcon[i] = R.drawable.bg_shape_tool_tab_select;
            }

            Log.e(logTag, "mSelectIcon 2 size = " + mSelectIcon.length);
            return mSelectIcon;
        }
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();

        // Fragments are created only for the default three tabs; with a usable config the returned
        // list is empty, so its size differs from the title and icon arrays.
        if (tabConfig == null || tabConfig.getList() == null || tabConfig.getList().isEmpty()) {
            fragments.add(new HToolSportsFragment());
            fragments.add(new ToolSportFragmentNew());
            fragments.add(new ToolMineFragment());
        }

        Log.e(logTag, "fragments size = " + fragments.size());
        return fragments;
    }

    /**
     * Both overrides only delegate to BaseTabProvider.
     */
    @Override
    public boolean isConfigValid(TabConfigList tabConfig) {
        return super.isConfigValid(tabConfig);
    }

    @Override
    public void updateTabConfig(TabConfigList tabConfig) {
        super.updateTabConfig(tabConfig);
    }
}
