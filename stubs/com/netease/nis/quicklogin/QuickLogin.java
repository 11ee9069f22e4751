// Stand-in for NetEase YiDun one-click login (com.netease.nis.quicklogin), a sign-in service that no
// registry serves: only the members this app calls. There is no SIM or operator here, so the answers
// come from state a test may set: QuickLogin.failure (null: each prefetch and onePass succeeds; else
// each fails with this message) and QuickLogin.maskedNumber (the number a prefetch answers). No auth
// page is shown; the listeners are called on the main thread, after the call returns, as the SDK does.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * A token is derived from the business id and a counter ("YD" + n + "-" + businessId), the access
 * code of onePass likewise ("AC" + n + "-" + businessId). Without a business id every call fails.
 */
public class QuickLogin {
    public static volatile String failure;
    public static volatile String maskedNumber = "138****0000";

    private static QuickLogin instance;

    private Context context;
    private String businessId = "";
    private UnifyUiConfig uiConfig;
    private int count;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.context = context;
        this.businessId = businessId == null ? "" : businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String error = error();
        String token = nextToken();
        String number = maskedNumber;
        post(() -> {
            if (error == null) {
                listener.onGetMobileNumberSuccess(token, number);
            } else {
                listener.onGetMobileNumberError(token, error);
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        String error = error();
        String token = nextToken();
        String accessCode = "AC" + count + "-" + businessId;
        post(() -> {
            if (error == null) {
                listener.onGetTokenSuccess(token, accessCode);
            } else {
                listener.onGetTokenError(token, error);
            }
        });
    }

    /** Closes the auth page; this stand-in shows none. */
    public void quitActivity() {
    }

    private String error() {
        if (failure != null) {
            return failure;
        }
        return TextUtils.isEmpty(businessId) ? "businessId is empty" : null;
    }

    private synchronized String nextToken() {
        count++;
        return "YD" + count + "-" + businessId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
