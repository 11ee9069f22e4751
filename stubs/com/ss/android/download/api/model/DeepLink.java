// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.ss.android.download.api.model;

public class DeepLink {
}
