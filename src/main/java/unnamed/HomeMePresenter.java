/*
 * Connects the personal-page widget with two models: the constructor builds a HomeMeFragment, a
 * StarModel and a WalkHomeModel, and the host's lifecycle calls are then forwarded to them.
 * StarModel reports back through the ListView callbacks bindList and onError, which push items or
 * an error message into the widget. WalkHomeModel results go straight to the callback passed in
 * and do not pass through this class.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.StarModel;
import com.garrilix.walk.home.model.WalkHomeModel;

import java.util.List;

public class HomeMePresenter implements StarModel.ListView {

    private Context context;


    private HomeMeFragment mineWidget;

    private StarModel starModel;

    private WalkHomeModel trimModel;

    public HomeMePresenter(Context context, ItemClickListener2 adapterListener, GoldRequestCallback userModuleCallback) {
        this.context = context;

        // The widget receives this presenter and the item click listener. It is created before the
        // models, so by the time StarModel can call bindList or onError the widget field is set.
        mineWidget = new HomeMeFragment(context, this, adapterListener);

        starModel = new StarModel(this);

        trimModel = new WalkHomeModel(userModuleCallback);

    }

    public void onCreate(Bundle savedInstanceState) {
        mineWidget.onCreateView(savedInstanceState);
        starModel.onCreate(savedInstanceState);
        trimModel.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        if (mineWidget != null) {
            mineWidget.unregister();
        }
        if (starModel!=null){
            starModel.onDestroy();
        }
        if (trimModel!=null){
            trimModel.onDestroy();
        }
    }

    public void onDetach() {

    }

    public void onError(String errMsg, int code) {
        mineWidget.showError(errMsg);
    }

    public void sendUpdate(String startTime) {
        String uid = UserManager.getInstance().getUid();
        // No update is sent when neither memory nor the store holds a uid.
        if (trimModel == null || TextUtils.isEmpty(uid)) return;
        trimModel.requestUpdate(uid, startTime);

    }

    public void onResume() {
        if (mineWidget != null) {
            mineWidget.onDestroy();
        }
        if (starModel != null) {
            starModel.onResume();
        }

        if (trimModel != null) {
            trimModel.onResume();
        }
    }

    public void onStart() {
        if (mineWidget != null) {
            mineWidget.onResumeRefresh();

        }
    }

    public void openSettings() {
        if (mineWidget != null) {
            mineWidget.openSettings();
        }
    }

    public void onRefresh(int currentPage) {
        if (context == null) return;
        LogUtil.logError("HomeMePresenter", "onRefresh  currentPage = " + currentPage);
        String uid = UserManager.getInstance().getUid();
        // The page number is only logged; each refresh asks StarModel for the same "mine" list
        // with argument 2.
        starModel.loadData(uid, "mine", 2);
    }

    public void bindList(List<Object> dataList, int total) {
        // total is not used; the widget is given only the items.
        mineWidget.showItems(dataList);
    }

    public View getView() {
        if (mineWidget != null) return mineWidget.getGamesCenterView();
        return null;
    }
}
