/*
 * Splits an auth answer map into its status, its memo and the key=value pairs of its result
 * string. A few of those fields are exposed, with an empty string for anything absent, including a
 * null map.
 */
package com.garrilix.walk.utils.ali

/**
 * The answer of AuthTask.authV2: resultStatus, memo, and the fields of its result
 * ("key=value&key=value"). With trimQuotes, a value's surrounding quotes are dropped.
 */
class AuthResult(answer: Map<String, String>?, trimQuotes: Boolean) {

    private val status = answer?.get("resultStatus").orEmpty()
    private val memo = answer?.get("memo").orEmpty()
    private val fields = answer?.get("result").orEmpty().split("&")
        .filter { it.contains("=") }
        .associate {
            // Splits at the first = only, so a value may contain further = signs. A repeated key
            // keeps its last value.
            val value = it.substringAfter("=")
            it.substringBefore("=") to if (trimQuotes) value.removeSurrounding("\"") else value
        }

    fun resultStatus() = status

    fun resultCode() = fields["result_code"].orEmpty()

    fun userId() = fields["user_id"].orEmpty()

    fun alipayOpenId() = fields["alipay_open_id"].orEmpty()

    fun authCode() = fields["auth_code"].orEmpty()

    override fun toString() = "resultStatus=$status, memo=$memo, result=$fields"
}
