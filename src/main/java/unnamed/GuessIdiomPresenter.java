/*
 * Sits between a GuessIdiomView, which it creates, and a NetworkRequestHandler. Lifecycle calls go
 * to the view and user actions go to the handler, whose results return through showData and
 * showError. The refreshQuestion flag records that a question is already loaded. While it is set,
 * requestQuestion only reloads that question in the view; submitAnswer and showError clear it, so
 * the next request goes to the network.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.GIAnswerBean;
import com.garrilix.common.bean.walk.GIPageBean;
import com.garrilix.common.bean.walk.GIQuestionBean;
import com.garrilix.walk.plays.view.GuessIdiomView;

public class GuessIdiomPresenter {
    private Activity activity;
    private GuessIdiomView view;
    /**
     * True from the moment a GIQuestionBean is shown until an answer is submitted or an error
     * arrives.
     */
    private boolean refreshQuestion = false;
    private NetworkRequestHandler presenter;

    public GuessIdiomPresenter(Activity activity, GuessIdiomMode mode, boolean canHint) {
        this.activity = activity;
        view = new GuessIdiomView(activity, this, mode, canHint);
        presenter = new NetworkRequestHandler(this);
    }

    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
    }

    public void requestQuestion() {
        if (activity == null) return;
        if (refreshQuestion) {
            if (view != null) view.loadQuestion();
            return;
        }
        String uuId = UserManager.getInstance().getUid();
        presenter.fetchById(uuId);
    }

    public void onPause() {
        if (view != null) view.onPause();
    }

    public void onResume() {
        if (view != null) view.onResume();
    }

    /**
     * Dispatches on runtime type to the matching view method for page, question or answer beans;
     * any other object, including null, is ignored.
     */
    public void showData(Object object) {
        if (view == null) return;
        if (object instanceof GIPageBean) view.showPage((GIPageBean) object);
        else if (object instanceof GIQuestionBean) {
            refreshQuestion = true;
            GIQuestionBean questionBean = (GIQuestionBean) object;
            view.showQuestion(questionBean);
        } else if (object instanceof GIAnswerBean) {
            view.showAnswer((GIAnswerBean) object);
        }
    }

    public void onStart() {
        if (view != null) view.onStart();
    }

    /**
     * Releases the view and cancels the handler's requests; onDestroy, by contrast, only forwards
     * to the view.
     */
    public void release() {
        if (view != null) view.release();
        if (presenter != null) presenter.cancel();
    }

    public void restoreState(Bundle savedInstanceState) {
        view.restoreState(savedInstanceState);
    }

    public View getContentView() {
        if (view != null) return view.getContentView();
        return null;
    }

    public void submitAnswer(String questionId, String answer) {
        if (activity == null) return;
        String uuId = UserManager.getInstance().getUid();
        refreshQuestion = false;
        presenter.submitData(uuId, questionId, answer);
    }

    /**
     * When isLastCount is true this acts like requestQuestion; otherwise it fetches by key only
     * while no question is loaded, so a loaded question is kept.
     */
    public void handleLastCount(boolean isLastCount) {
        if (activity == null) return;
        LogUtil.logError("GuessIdiomPresenter", "isLastCount = " + isLastCount + " isRefreshQuestion = " + refreshQuestion);
        String uuId = UserManager.getInstance().getUid();
        if (isLastCount) requestQuestion();
        else if (!refreshQuestion) presenter.fetchByKey(uuId);
    }

    public void showError(int code, String msg) {
        refreshQuestion = false;
        if (view == null) return;
        view.showError(code, msg);
    }
}
