/*
 * Sends the SMS-code requests through Retrofit with the shared header and posted params, and turns
 * each answer into presenter calls through a single Listener class. The Listener's hint and
 * closeOnSuccess flag tell the two flows apart, and only a successful login posts the event and
 * closes the presenter. Both flows hide the presenter's loading state first, whatever the answer
 * is.
 */
package unnamed;

import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.network.NetworkParams;
import com.zzxy.httplibrary.QdResponse;
import com.zzxy.httplibrary.RetrofitManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The SMS-code calls of MessageAuthPresenter: sending a code to a phone, and verifying the phone with
 * that code. Each answer goes back to the presenter on the main thread; a verified phone is also posted
 * as a UserVerityEvent, which the waiting withdrawal goes on from.
 */
public class AuthRequester extends UserRepository {

    /**
     * This is the Retrofit proxy interface: both calls post form fields and send the request
     * header under the name HEADER.
     */
    public interface AuthApi {
        @FormUrlEncoded
        @POST("Users/smsCode")
        Call<QdResponse<Object>> sendCode(@Header("HEADER") String header, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Users/smsLogin")
        Call<QdResponse<Object>> login(@Header("HEADER") String header, @FieldMap Map<String, String> params);
    }

    private final MessageAuthPresenter presenter;

    public AuthRequester(MessageAuthPresenter presenter) {
        this.presenter = presenter;
    }

    public void login(String uid, String phone, String code) {
        // TreeMap keeps its keys sorted, so getPostData receives code, phone and uid in that order
        // whatever the insertion order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", uid);
        params.put("phone", phone);
        params.put("code", code);
        enqueueRequest(api().login(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)),
                new Listener("验证成功", true));
    }

    public void requestVerifyCode(String uid, String phone) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", uid);
        params.put("phone", phone);
        enqueueRequest(api().sendCode(NetworkParams.makeHeader(true, false), NetworkParams.getPostData(params)),
                new Listener("验证码已发送", false));
    }

    /**
     * Asks RetrofitManager for an AuthApi proxy on every request instead of caching one.
     */
    private static AuthApi api() {
        return RetrofitManager.getInstance().create(AuthApi.class);
    }

    private class Listener implements ResultListener<Object> {
        private final String hint;
        private final boolean closeOnSuccess;

        Listener(String hint, boolean closeOnSuccess) {
            this.hint = hint;
            this.closeOnSuccess = closeOnSuccess;
        }

        @Override
        public void onSuccess(Object result, int status, String msg) {
            presenter.hideLoading();
            presenter.showHint(hint);
            // Only the login listener sets closeOnSuccess, and it posts the event before calling
            // close, so subscribers learn of the verification before the presenter closes.
            if (closeOnSuccess) {
                EventBus.getDefault().post(new UserVerityEvent());
                presenter.close();
            }
        }

        @Override
        public void onFailure(boolean result, int status, String msg) {
            // On failure the server's message is shown and the presenter is not closed.
            presenter.hideLoading();
            presenter.showMessage(msg);
        }
    }
}
