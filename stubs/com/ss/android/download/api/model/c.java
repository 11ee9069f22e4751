// Stand-in for the Pangle (CSJ) ad SDK, which is not served: only the members this app calls.
package com.ss.android.download.api.model;

/** The quick-app model of a download; the app only passes it on. */
public class c {
}
