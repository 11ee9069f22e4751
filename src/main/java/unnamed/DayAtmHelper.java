/*
 * Links a DayAtmFragment with a DayAtmPresenter that is created with a reference to this helper.
 * onResult routes by type: a DayAtmBean is handed to the fragment to display, while an
 * AtmRewardBean schedules a new reward request for the current user's uid after 200 ms through
 * MainThreadPoster. onDestroy passes teardown on to the presenter.
 */
package unnamed;

import android.content.Context;

import com.garrilix.common.bean.walk.AtmRewardBean;
import com.garrilix.common.bean.walk.DayAtmBean;
import com.garrilix.walk.plays.fragment.DayAtmFragment;

/**
 * Description: 日常赚钱
 */
public class DayAtmHelper {

    private DayAtmPresenter presenter;
    private DayAtmFragment fragment;

    public DayAtmHelper(Context context,DayAtmFragment fragment) {
        this.fragment = fragment;
        this.presenter = new DayAtmPresenter(this);

    }

    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Every message becomes a toast, shown only while a fragment is set.
     */
    public void showMessage(String msg,int requestTag) {
        if (null != fragment) {
            fragment.showToast(msg);
        }
    }

    public void onResult(Object data) {
        if (data instanceof DayAtmBean) {
            DayAtmBean bean = (DayAtmBean) data;
            if (null != fragment) {
                fragment.showData(bean);
            }
        } else if (data instanceof AtmRewardBean) {
            // The reward request is delayed by 200 ms rather than issued inside this callback.
            MainThreadPoster.postDelayed(new TaskRunnable(){
                @Override
                public void run() {
                    requestRewardData();
                }
            },200);
        }
    }

    public void requestRewardData() {
        String uid = UserManager.getInstance().getUid();
        if (null != presenter) {
            presenter.requestRewardData(uid);
        }
    }
}
