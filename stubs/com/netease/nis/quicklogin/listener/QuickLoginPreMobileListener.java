// Stand-in for NetEase YiDun one-click login (com.netease.nis.quicklogin), not served: the prefetch
// listener this app implements.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
