// Stand-in for NetEase YiDun one-click login (com.netease.nis.quicklogin), not served: the listener of
// a custom view on the auth page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
