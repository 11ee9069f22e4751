// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: only the members this app calls.
package com.anythink.splashad.api;

/** Passed with a dismiss; the app reads nothing from it. */
public class ATSplashAdExtraInfo {
}
