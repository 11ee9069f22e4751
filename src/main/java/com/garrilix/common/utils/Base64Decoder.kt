/*
 * Turns Base64 text into a UTF-8 string, giving an empty string for null input or when
 * Base64.decode throws.
 */
package com.garrilix.common.utils

import android.util.Base64

object Base64Decoder {

    /** 把 Base64 字符串解码成 UTF-8 字符串 */
    fun decodeBase64Utf8(base64Str: String?): String {
        if (base64Str == null) return ""
        return try {
            val decodedBytes = Base64.decode(base64Str, Base64.DEFAULT)
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
