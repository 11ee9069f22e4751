// Stand-in for the Baidu Mobads ad SDK, which is not served: only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
