/*
 * Sends an account-binding request for a device, built from a user profile bean, through
 * NetworkClient, and passes the server's answer on to a BindResultListener. The model itself is
 * the request callback, so the status and message arrive in onServerError or onSuccess.
 */
package unnamed;

import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.network.NetworkClient;

public class WechatBindModel implements NetworkClient.RequestCallback{


    private  BindResultListener listener;
    private NetworkClient client;

    public WechatBindModel(BindResultListener listener){
        this.listener = listener;
        client = new NetworkClient();
    }


    /**
     * Server errors go to listener.onFail. Answers go to listener.onSuccess with their code. A null
     * listener only drops the callback, and the error is still logged.
     */
    @Override
    public void onServerError(boolean hasNetwork, int status, String msg) {
        if (listener != null){
            listener.onFail(status,msg);
        }
        LogUtil.logError("BindWXModel","serverError = " + hasNetwork + " errCode = " + status +" errMsg = " + msg);

    }

    @Override
    public void onSuccess(Object reqTag, int status, String msg) {
        // Successful answers are logged through logError as well, before the listener is told.
        LogUtil.logError("BindWXModel","status = " + status +" msg = " + msg);
        if (listener != null){
            listener.onSuccess(status,msg);
        }
    }

    public  void bindWechat(String deviceId,WechatBean wechatBean){
        if(client != null){
            // wechatBean must be non-null, since its getters are called directly. Sex code 2 is
            // sent as "女" and every other value, including unset ones, as "男".
            client.bindWechat(deviceId, wechatBean.getUnionid(), wechatBean.getOpenid(),
                    wechatBean.getNickname(),wechatBean.getHeadimgurl(),wechatBean.getSex() != 2 ?"男":"女",
                    wechatBean.getProvince(),wechatBean.getCity(),this);
        }
    }


}
