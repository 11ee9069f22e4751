// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
