/*
 * Resolves the app's distribution channel string. It finds the installed APK's path, reads channel
 * data from that file with the Walle ChannelReader, and falls back to UrlConstants values when no
 * channel is stored. getChannel uses the singleton and the application context from
 * AppConfig.instance, so AppConfig must be set up before it is called.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.ChannelFlags;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.app.AppConfig;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.ChannelReader;

import java.io.File;

/**
 * 获取渠道信息
 */
public class ChannelHelper {
    private static final String TAG = "\u12dc";
    private static ChannelHelper instance;

    private ChannelHelper() {
    }

    /**
     * Lazily creates the single shared instance; the method is synchronized, so concurrent first
     * calls still build one object.
     */
    public static synchronized ChannelHelper getInstance() {
        if (null == instance) {
            synchronized (ChannelHelper.class) {
                if (null == instance) {
                    instance = new ChannelHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Prefers ApplicationInfo.sourceDir and uses getPackageResourcePath only when no
     * ApplicationInfo is returned; any Throwable is swallowed and yields null.
     */
    private String getApkPath(Context context) {
        String ret = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            Log.e(TAG, "context.getApplicationInfo() = " + applicationInfo);
            if (applicationInfo == null) {
                Log.e(TAG, "context.getPackageResourcePath() = " + context.getPackageResourcePath());
                ret = context.getPackageResourcePath();
            } else {
                ret = applicationInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }
        return ret;
    }

    /**
     * Returns null without reading any file when no APK path was found; otherwise it returns what
     * ChannelReader.get reports, which getChannel checks for null.
     */
    public ChannelInfo getWalleChannelInfo(Context context) {
        String apkPath = getApkPath(context);
        Log.e(TAG, "apkPath =" + apkPath);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        } else {
            return ChannelReader.get(new File(apkPath));
        }
    }

    /**
     * Fallback table: a debug build with useSpecialChannel gives DEFAULT_CHANNEL, a debug build
     * without it gives DEBUG_CHANNEL, and a release build gives DEFAULT_CHANNEL.
     */
    public String getChannel() {
        String channel;
        ChannelInfo walleChannelInfo = ChannelHelper.getInstance().getWalleChannelInfo(AppConfig.instance.getApplicationContext());
        if (walleChannelInfo != null && !TextUtils.isEmpty(walleChannelInfo.getChannel())) {
            channel = walleChannelInfo.getChannel();
        } else {
            if (AppConfig.instance.isDebug()) {
                if (ChannelFlags.useSpecialChannel) {
                    channel = UrlConstants.DEFAULT_CHANNEL;
                } else {
                    channel = UrlConstants.DEBUG_CHANNEL;
                }
            } else {
                channel = UrlConstants.DEFAULT_CHANNEL;
            }
        }
        // The same table is applied again if the chosen value is empty; the result is then logged
        // and returned.
        if (TextUtils.isEmpty(channel)) {
            if (AppConfig.instance.isDebug()) {
                if (ChannelFlags.useSpecialChannel) {
                    channel = UrlConstants.DEFAULT_CHANNEL;
                } else {
                    channel = UrlConstants.DEBUG_CHANNEL;
                }
            } else {
                channel = UrlConstants.DEFAULT_CHANNEL;
            }
        }
        LogUtil.logDebug("JlAppApplication", "channel = " + channel);
        return channel;
    }
}
