/*
 * Holds one MMKV store, opened by ID in single-process mode with an encryption key. It exposes
 * static typed put and get calls that encode or decode by key, and a get returns the given default
 * when the key is absent.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KvStore {
    /**
     * The store is opened when KvStore is first touched, so MMKV has to be initialised before any
     * call here.
     */
    private var mmkv = MMKV.mmkvWithID(
        "MyID", MMKV.SINGLE_PROCESS_MODE,
        "CRYPT_KEY_PLACEHOLDER"
    )

    /*
     * 获取整型数据
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    /**
     * 保存布尔类型数据
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /*
     * 获取布尔类型数据
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    /*
     * 保存字符串
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /*
     * 获取字符串数据
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return (mmkv.decodeString(key, defaultValue) as String?).toString()
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        if (mmkv == null) return
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        mmkv?.run {
            encode(key, value);
        }
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    /**
     * 清除键值对
     */
    @JvmStatic
    fun clear() {
        // Removes every key in this store, whatever type was written.
        mmkv.clear()
    }
}
