/*
 * Receives WeChat's callback intent, hands it to the SDK handler for dispatch to onReq or onResp,
 * then finishes at once. Sign-in answers are forwarded as events to whatever subscribes on the
 * default event bus.
 */
package com.weldeza.home.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garrilix.common.UrlConstants;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity WeChat answers the app through: a sign-in answer goes on as a BindWXEvent whose
 * position is what the request put after "wechat_sdk_bind_" in its state.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String STATE_PREFIX = "wechat_sdk_bind_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, UrlConstants.appId, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            String state = auth.state == null ? "" : auth.state;
            // E.g. the state wechat_sdk_bind_3 gives 3. A state without the prefix passes through
            // whole, and a null state gives an empty position.
            String position = state.startsWith(STATE_PREFIX) ? state.substring(STATE_PREFIX.length()) : state;
            // The code is forwarded even when errCode reports a failure, so subscribers must check
            // errCode themselves.
            EventBus.getDefault().post(new BindWXEvent(auth.code, position, auth.errCode));
        }
    }
}
