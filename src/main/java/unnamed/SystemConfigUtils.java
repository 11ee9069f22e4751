/*
 * Reads a config value from a Java system property, and when that is missing or empty reads a file
 * named after the key under the .SystemConfig directory instead.
 */
package unnamed;

import java.io.File;

/**
 * 系统配置工具类
 *
 */

public final class SystemConfigUtils {

    /**
     * 获取系统配置参数，系统属性为空时从配置文件读取
     *
     * @param configKey 配置key
     * @return value
     */
    public static String getSystemConfigValue(String configKey) {
        String value = "";
        try {
            // Any throwable from the lookup is swallowed so the file fallback still runs.
            value = System.getProperty(configKey);
        } catch (Throwable tt) {
        }
        if (CommonUtils.isEmpty(value)) {
            // The path is relative, e.g. key timeout reads .SystemConfig/timeout on Android.
            String filePath = ".SystemConfig" + File.separator + configKey;
            value = FileUtils.readFile(filePath);
        }
        return value;

    }

}
