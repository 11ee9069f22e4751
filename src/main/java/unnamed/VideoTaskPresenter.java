/*
 * Presenter that creates a PlaysView and a HongBaoModel, passing itself as the callback to both.
 * It forwards resume, pause and state restore to the view, and starts model fetches. Results come
 * back through onSuccess, which casts the response to HongBaoBeanList and shows a red packet for
 * the task id, or through onError, which hands the response text to the view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.walk.HongBaoBeanList;
import com.garrilix.walk.plays.view.PlaysView;

public class VideoTaskPresenter implements ResultCallback2 {

    private PlaysView playsView;
    private HongBaoModel hongBaoModel;

    public VideoTaskPresenter(FragmentActivity fragmentActivity, PlaysViewListener listener) {
        playsView = new PlaysView(fragmentActivity, this, listener);
        hongBaoModel = new HongBaoModel(this);
    }

    /**
     * Refetches by the timed-out task's id through fetchHongBaoByType.
     */
    public void onTaskTimeout(int taskId) {
        if (hongBaoModel != null) {
            hongBaoModel.fetchHongBaoByType(taskId);
        }
    }

    @Override
    public void onError(String response, int taskId) {
        if (playsView != null) {
            playsView.onResult(taskId, response);
        }
    }

    public void onResume() {
        if (playsView != null) {
            playsView.onResume();
        }
    }

    public void onPause() {
        if (playsView != null) {
            playsView.onPause();
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        if (playsView != null) {
            playsView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSuccess(Object response, int taskId) {
        if (response != null) {
            playsView.showRedPacket((HongBaoBeanList) response, taskId);
        }
    }

    public View getView() {
        return playsView.getView();
    }

    public void loadHongBaoList() {
        if (hongBaoModel != null) {
            // Requests the list with the fixed type code 102.
            hongBaoModel.fetchHongBaoList(102);
        }
    }
}
