package unnamed;

import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.event.GoldRefreshEvent;
import com.garrilix.walk.home.model.HomeMainHeaderTaskModel;
import com.garrilix.walk.home.model.StarModel;
import com.garrilix.walk.home.model.WalkHomeModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The home list's presenter: loads the list (StarModel, page "home"), then the header tasks, and the
 * gold when asked (GoldRefreshEvent), and hands them to the HomeStepView attached.
 */
public class HomeStepPresenter implements StarModel.ListView, ListCallback {
    public boolean targetUserCalled;
    public int targetUserState;
    private final StarModel starModel = new StarModel(this);
    private final HomeMainHeaderTaskModel headerTaskModel = new HomeMainHeaderTaskModel(this);
    private WalkHomeModel walkHomeModel;
    private HomeStepView view;

    public void attach(HomeStepView view) {
        this.view = view;
        walkHomeModel = new WalkHomeModel(view);
        EventBus.getDefault().register(this);
    }

    /** mode: 1 pulled to refresh, 2 loaded again. */
    public void loadData(int mode) {
        starModel.loadData(UserManager.getInstance().getUid(), "home", mode);
    }

    public void onEventRefresh() {
        loadData(2);
    }

    public void callTargetUser() {
        view.checkRtaTarget();
    }

    @Override
    public void bindList(List<Object> dataList, int total) {
        view.onDataLoaded(dataList);
        headerTaskModel.requestMainHeaderTasks(UserManager.getInstance().getUid());
    }

    @Override
    public void onError(String errMsg, int code) {
        view.onLoadError(errMsg);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(List list, String msg) {
        view.onHeaderTasksLoaded((List<MainHeaderTaskBean>) list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldRefresh(GoldRefreshEvent event) {
        if (event.isRefresh()) walkHomeModel.sync(UserManager.getInstance().getUid(), "home");
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        starModel.onDestroy();
        headerTaskModel.cancelRequests();
        walkHomeModel.onDestroy();
    }
}
