package unnamed;

import android.content.Context;

/**
 * 设备ID工具类
 */
public class DeviceIdHelper2 {

    /**
     * 获取设备ID
     *
     * @param context Context
     * @return 设备ID，获取不到时返回全 f 的占位值
     */
    public static String getDeviceId(Context context) {
        DeviceInfo deviceInfo = DeviceInfoHelper.getDeviceInfo(context);
        // A null info object and an empty ID both fall back to the fixed all-f placeholder, so
        // callers never receive null or empty.
        if (deviceInfo != null && !CommonUtils.isEmpty(deviceInfo.getDeviceId())) {
            return deviceInfo.getDeviceId();
        } else {
            return "ffffffffffffffffffffffff";
        }
    }


    /**
     * 获取设备ID（与 getDeviceId 相同）
     *
     * @deprecated 直接使用 getDeviceId 方法
     */
    @Deprecated
    public static String getDeviceIdCompat(Context context) {
        return getDeviceId(context);
    }
}
