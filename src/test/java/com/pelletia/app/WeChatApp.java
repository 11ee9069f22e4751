/*
 * Plays the WeChat side for tests. install() registers a package and its message entry activity
 * with Robolectric's package manager, so the SDK finds WeChat present. answer() sends a successful
 * sign-in response through the SDK's own sender, as if it came from WeChat.
 */
package com.pelletia.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.garrilix.common.UrlConstants;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import static org.robolectric.Shadows.shadowOf;

/** The WeChat app as the tests play it: installed with its entry activity, answering a sign-in. */
public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";

    public static void install(Application app) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = PACKAGE;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = PACKAGE;
        // Registers the package, so package-manager lookups of PACKAGE succeed; the entry activity
        // is added next.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(PACKAGE, MMessageActV2.MM_MSG_ENTRY_CLASS_NAME));
    }

    /** WeChat's answer to a sign-in: a SendAuth.Resp sent to the asking app's entry activity. */
    public static void answer(Application app, String appPackage, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        // errCode 0 marks the response as successful.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        args.content = "weixin://sendresp?appid=" + UrlConstants.appId;
        args.bundle = bundle;
        // Only getPackageName is overridden, so the SDK's send reports WeChat's package as the
        // sender while every other call goes to the app's context.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.send(weChat, args);
    }

    private WeChatApp() {
    }
}
