/*
 * Sets up setting lists in a RecyclerView backed by a ToolUserAdapter and routes item clicks by
 * the item's title. setupSettingsList and setupAccountList first store the url of the log-out item
 * under the KvStore key "注销". They then attach a linear layout manager, the adapter and a click
 * listener. Known titles trigger SettingUtil actions, and any other title opens its url in
 * WebViewActivity. The two setups recognise the log-out item differently: any title containing
 * "注销" in the first, and an exact title built from LookupKeys.getAccountSuffix() in the second.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.setting.R
import com.common.setting.ui.adapter.ToolUserAdapter
import com.game.home.utils.SettingUtil
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.webview.WebViewActivity
import unnamed.SettingItems.SettingItem

object UserSettingHelper {

    /**
     * 统一处理设置项点击事件
     */
    private fun handleSettingClick(
        userSettingAdapter: ToolUserAdapter,
        fragment: Fragment,
        activity: AppCompatActivity,
        aboutUsList: MutableList<SettingItem>,
        settingList: MutableList<SettingItem>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Matching uses the whole title text, so any other wording falls through to the else
        // branch and opens as a web page. Two different titles lead to the version check, and two
        // others lead to log-out.
        when (userSettingAdapter.data[i].title) {
            "版本更新" -> {
                SettingUtil.checkNewVersion(fragment)
            }

            "更新版本" -> {
                SettingUtil.checkNewVersion(fragment)
            }

            "注销账号" -> {
                SettingUtil.showLogOut(activity)
            }

            "注销账户" -> {
                SettingUtil.showLogOut(activity)
            }

            "关于我们" -> {
                SettingUtil.showAboutUs(activity, aboutUsList)
            }

            "清除缓存" -> {
                // tv_cache is looked up inside the clicked row's own view.
                SettingUtil.clearCache(activity, view.findViewById(R.id.tv_cache))
            }

            "设置" -> {
                SettingUtil.showToolSetting(activity, settingList)
            }

            "撤回隐私协议授权" -> {
                SettingUtil.showPrivacyDialog(activity)
            }

            else -> {
                // This is the fallback for every unmatched title. It passes the item's url and
                // title to the web page along with a fixed true flag.
                WebViewActivity.start(
                    activity,
                    userSettingAdapter.data[i].url,
                    userSettingAdapter.data[i].title,
                    true
                )
            }
        }
    }

    /**
     * Before wiring the list, the three lists are scanned in the order dataList, aboutUsList,
     * settingList. Every title containing "注销" writes its url to the same key, in that order. Only
     * dataList is displayed; the other two lists are handed to the about and setting actions on
     * click.
     */
    fun setupSettingsList(
        fragment: Fragment,
        activity: AppCompatActivity,
        recyclerView: RecyclerView,
        dataList: List<SettingItem>,
        aboutUsList: MutableList<SettingItem>,
        settingList: MutableList<SettingItem>
    ) {
        dataList.forEach {
            if (it.title.contains("注销")) {
                KvStore.putString(
                    "注销", it.url
                )
            }
        }
        aboutUsList.forEach {
            if (it.title.contains("注销")) {
                KvStore.putString(
                    "注销", it.url
                )
            }
        }
        settingList.forEach {
            if (it.title.contains("注销")) {
                KvStore.putString(
                    "注销", it.url
                )
            }
        }
        val userSettingAdapter = ToolUserAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = userSettingAdapter
        // An empty dataList leaves the adapter without any list set.
        if (dataList.isNotEmpty()) {
            userSettingAdapter.setList(dataList)
        }
        // The listener captures aboutUsList and settingList by reference, so changes made to them
        // before a click reach SettingUtil.
        userSettingAdapter.setOnItemClickListener { adapter, view, i ->
            handleSettingClick(
                userSettingAdapter,
                fragment,
                activity,
                aboutUsList,
                settingList,
                adapter,
                view,
                i
            )
        }
    }

    /**
     * 统一处理用户账号设置项点击事件
     */
    private fun handleUserSettingClick(
        userSettingAdapter: ToolUserAdapter,
        fragment: Fragment,
        activity: AppCompatActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Unlike handleSettingClick, the about action here takes no list, and there is no "设置"
        // case, so that title opens as a web page.
        when (userSettingAdapter.data[i].title) {
            "版本更新" -> {
                SettingUtil.checkNewVersion(fragment)
            }

            "更新版本" -> {
                SettingUtil.checkNewVersion(fragment)
            }

            "关于我们" -> {
                SettingUtil.showAboutUs(activity)
            }

            "注销${LookupKeys.getAccountSuffix()}" -> {
                // The title is built from the same expression setupAccountList uses when choosing
                // which url to store.
                SettingUtil.showLogOut(activity)
            }

            "撤回隐私协议授权" -> {
                SettingUtil.showPrivacyDialog(activity)
            }

            "清除缓存" -> {
                SettingUtil.clearCache(activity, view.findViewById(R.id.tv_cache))
            }

            else -> {
                WebViewActivity.start(
                    activity,
                    userSettingAdapter.data[i].url,
                    userSettingAdapter.data[i].title,
                    true
                )
            }
        }
    }

    fun setupAccountList(
        fragment: Fragment,
        activity: AppCompatActivity,
        dataList: List<SettingItem>,
        recyclerView: RecyclerView
    ) {
        // Only an exact match is stored, meaning "注销" followed by the account suffix; a title with
        // any extra text is skipped.
        dataList.forEach {
            if (it.title == "注销${LookupKeys.getAccountSuffix()}") {
                KvStore.putString(
                    "注销", it.url
                )
            }
        }
        val userSettingAdapter = ToolUserAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = userSettingAdapter
        // Unlike setupSettingsList, setList is called here even when the list is empty.
        userSettingAdapter.setList(dataList)
        userSettingAdapter.setOnItemClickListener { adapter, view, i ->
            handleUserSettingClick(userSettingAdapter, fragment, activity, adapter, view, i)
        }
    }

}
