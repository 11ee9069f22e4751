/*
 * Builds a scrolling list screen and keeps it in step with loaded data and app events.
 * onCreateView builds the view tree and a MultiTypeAdapter whose binders map each item class to a
 * row type, schedules a first refresh and registers for EventBus events. Refreshes go to the
 * HomeMePresenter, and showItems and showError take in loaded results and failures. showItems
 * replaces the shared items list, moves most feature entries into a separate features list that
 * openSettings hands to the settings screen, then redraws. Event handlers patch the user-info
 * row's gold in place or set a flag that onResumeRefresh turns into a single refresh.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.setting.ui.fragment.ToolSettingFragment;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.FormatUtils;
import com.garrilix.walk.widget.PullRefreshLayout;
import com.garrilix.walk.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A plain controller object rather than an Android Fragment: the host drives it by calling
 * onCreateView, onResumeRefresh and unregister itself.
 */
public class HomeMeFragment implements PullRefreshLayout.OnRefreshListener {


    private final static String TAG = "\u1dbb";

    private HomeMePresenter dataLoader;
    private ItemClickListener2 userInfoCallback;
    private Context context;
    private View rootView;

    private RecyclerView recyclerView;
    private TextView emptyView;
    private RelativeLayout gamesCenterView;
    private ProgressBar loadingBar;
    private PullRefreshLayout refreshLayout;

    private MultiTypeAdapter multiTypeAdapter;
    private XLinearLayoutManager layoutManager;

    /**
     * onRefresh resets this to 1 and each non-empty showItems increments it, so it is 2 after a
     * first successful load; only the value 1 is ever sent to dataLoader.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter through setItems, so showItems mutates it in
     * place before notifying.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Holds the feature rows that filterFeatures pulled out of items; it is created in
     * onCreateView and passed on by openSettings.
     */
    private List<HomeMeFeatures.DataBean.ListBean> features;

    /**
     * A WeChat sync event sets this flag and onResumeRefresh consumes it.
     */
    private boolean synWeChatPending;


    public HomeMeFragment(Context context, HomeMePresenter dataLoader,ItemClickListener2 itemClickListener) {
        this.context = context;
        this.dataLoader = dataLoader;
        this.userInfoCallback = itemClickListener;
    }


    private void showEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (loadingBar != null) loadingBar.setVisibility(View.GONE);
    }

    private void filterFeatures() {
        if (items != null && !items.isEmpty()) {
            features.clear();
            // Iterating a snapshot lets the loop remove from items without the ArrayList iterator
            // throwing ConcurrentModificationException.
            List<Object> copies = new CopyOnWriteArrayList<>(items);
            for (Object o : copies) {
                if (o instanceof HomeMeFeatures.DataBean.ListBean) {
                    HomeMeFeatures.DataBean.ListBean features = (HomeMeFeatures.DataBean.ListBean) o;
                    // Rows labelled user agreement, privacy policy, about us, version update or
                    // contact service stay in the displayed list, and only the user agreement row
                    // is marked as first.
                    if ("用户协议".equals(features.getText()) ||
                            "隐私政策".equals(features.getText()) ||
                            "关于我们".equals(features.getText()) ||
                            "版本更新".equals(features.getText()) ||
                            "联系客服".equals(features.getText())) {
                        if ("用户协议".equals(features.getText()))features.setFirst(true);
                        continue;
                    }
                    // Every other feature row is moved out: for example, [userInfo, A, 用户协议, B]
                    // leaves items as [userInfo, 用户协议] and features as [A, B].
                    this.features.add(features);
                    items.remove(o);
                }
            }
        }

    }

    private void hideEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }


    /**
     * This handler patches only the first row, and only when that row is a HomeMeUserInfo; the
     * gold value comes from KvStore key KEY_USER_GOLD, falling back to "0", not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event != null) {
            if (items != null && !items.isEmpty()) {
                Object o = items.get(0);
                if (o instanceof HomeMeUserInfo) {
                    HomeMeUserInfo.DataBean dataBean = ((HomeMeUserInfo) o).getData();
                    if (dataBean != null) {
                        dataBean.setGold(FormatUtils.parseGold(KvStore.getString("KEY_USER_GOLD", "0")));
                        if (multiTypeAdapter != null) {
                            // Redrawing just position 0 avoids rebinding the whole list.
                            multiTypeAdapter.notifyItemChanged(0);
                        }
                    }
                }
            }
        }
    }


    /**
     * This always restarts from page 1, and it returns before posting TabConfigEvent when there is
     * no dataLoader.
     */
    @Override
    public void onRefresh() {
        page = 1;
        hideLoading();
        hideEmptyView();
        if (dataLoader == null) return;
        dataLoader.onRefresh(page);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    /**
     * This only records the sync; the refresh itself waits for the next onResumeRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        if (event != null && event.isSynWeChat()) {
            synWeChatPending = true;
            LogUtil.logInfo(TAG, "onSynWeChatEvent");
        }
    }


    /**
     * A non-empty result replaces the whole list instead of appending. A null or empty result
     * keeps whatever is shown and shows the empty view only when the adapter holds no rows.
     * Nothing happens to the list before onCreateView has created the adapter.
     */
    public void showItems(List<Object> results) {
        hideLoading();
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (multiTypeAdapter != null) {
            if (results != null && !results.isEmpty()) {
                // Because the adapter holds this same list, clear and addAll must be followed by
                // the notifyDataSetChanged below.
                items.clear();
                items.addAll(results);
                // Filtering runs after addAll and before setItems, so the moved feature rows are
                // never displayed.
                filterFeatures();
                AppConfig.onMeDataLoaded();
                hideEmptyView();
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
                page++;
            } else {
                if (multiTypeAdapter.getItems() != null && multiTypeAdapter.getItems().isEmpty())
                    showEmptyView();
            }
        }
    }


    /**
     * Refreshes once if a WeChat sync was reported.
     */
    public void onResumeRefresh(){
        // The flag is cleared before refreshing, so repeated resumes after one sync trigger just
        // one refresh.
        if (synWeChatPending) {
            synWeChatPending = false;
            onRefresh();
        }
    }

    /**
     * context must be an Activity or the cast throws ClassCastException; features is empty until
     * the first load has been filtered.
     */
    public void openSettings() {
        BaseReplaceFragmentActivity.replace(new ToolSettingFragment(features), (Activity) context);
    }

    /**
     * On failure, rows that are already loaded stay visible, the empty view appears only when
     * there are none, and the message is only logged.
     */
    public void showError(String message) {
        hideLoading();
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        if (multiTypeAdapter != null) {
            if (multiTypeAdapter.getItems() != null && !multiTypeAdapter.getItems().isEmpty())
                hideEmptyView();
            else
                showEmptyView();
        }
        LogUtil.logDebug(TAG, message);
    }

    /**
     * This undoes the registration made at the end of onCreateView; without it EventBus keeps
     * delivering events to this object.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }





    public View getGamesCenterView() {
        return gamesCenterView;
    }

    /**
     * This does nothing when the context is null. Otherwise it creates features, the adapter and
     * every view reference that the other methods check for or use.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (context == null) return;
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        features = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter();
        // Each row class gets its own binder, and both image task classes share the same binder
        // type.
        multiTypeAdapter.register(HomeMeUserInfo.class, new UserInfoItemViewBinder(userInfoCallback));
        multiTypeAdapter.register(HomeBannerInfo.class, new BannerViewBinder());
        multiTypeAdapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(EventConstants.ME_TASK_TYPE, 1));
        multiTypeAdapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeMeFeatureBinder());
        multiTypeAdapter.register(HomeMeDivider.class, new HomeMeDividerViewBinder());
        multiTypeAdapter.register(HomeMeCompany.class, new HomeMeCompanyAdapter());
        multiTypeAdapter.register(HomeImageTask.class, new HomeImageItemViewBinder());
        multiTypeAdapter.register(HomeImageAdTask.class, new HomeImageItemViewBinder());

        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(multiTypeAdapter);
        // With no item animator, the notifyItemChanged(0) from gold updates redraws the row
        // without a change animation.
        recyclerView.setItemAnimator(null);
        refreshLayout.setOnRefreshListener(this);
        // The first refresh is posted on the root view's queue and runs 200 ms later, not during
        // onCreateView.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        }, 200);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the empty view retry the load, and ClickThrottle decides whether a tap
                // is allowed through.
                if (ClickThrottle.canClickDialogOpen()) {
                    onRefresh();
                }
            }
        });
        // Registration comes last, so subscriber methods can only fire once the adapter and views
        // exist.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {

    }

}
