// Stand-in for the GDT (Tencent) ad SDK, which is not served: only the members this app calls.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
