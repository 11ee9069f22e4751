// Stand-in for NetEase YiDun one-click login (com.netease.nis.quicklogin), not served: the one-pass
// listener this app implements.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);

    void onCancelGetToken();
}
