/*
 * Holds fixed user-facing words as Base64 literals and decodes each one through Base64Decoder on
 * every call, with no caching, so each call builds a new string. Many getters under different
 * names decode the exact same literal and so return the same text, but changing one literal does
 * not change the others. A few getters join several literals before decoding, and several longer
 * literals begin or end with another getter's literal.
 */
package com.garrilix.common.utils

object LookupKeys {

    /**
     * Same literal as getSubjectWord, getTaskWord, getTaskTitle and getTaskName.
     */
    @JvmStatic
    fun getLookupKey1(): String  {
        return Base64Decoder.decodeBase64Utf8("5Lu75Yqh")
    }
    /**
     * Same literal as getAnyAmountSuffix.
     */
    @JvmStatic
    fun getLookupKey2(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR6aKd")
    }
    @JvmStatic
    fun getLookupKey3(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWR5o2i")
    }
    /**
     * Same literal as getNewUserPlacementWord, getRewardSuffix, getRedPacketWord and primaryTag.
     * It is also the second half of getLookupKey32.
     */
    @JvmStatic
    fun getLookupKey4(): String  {
        return Base64Decoder.decodeBase64Utf8("57qi5YyF")
    }
    @JvmStatic
    fun getLookupKey5(): String  {
        return Base64Decoder.decodeBase64Utf8("5pS255uK")
    }
    @JvmStatic
    fun getLookupKey6(): String  {
        return Base64Decoder.decodeBase64Utf8("5bCP6aKd")
    }
    /**
     * Same literal as getRewardText and getCashText. It is also the trailing part of
     * getLookupKey14 and the leading part of getLookupKey32.
     */
    @JvmStatic
    fun getLookupKey7(): String  {
        return Base64Decoder.decodeBase64Utf8("546w6YeR")
    }
    /**
     * Same literal as getArrivalText.
     */
    @JvmStatic
    fun getLookupKey8(): String  {
        return Base64Decoder.decodeBase64Utf8("5Yiw6LSm")
    }
    @JvmStatic
    fun getLookupKey9(): String  {
        return Base64Decoder.decodeBase64Utf8("6LWE5Lqn")
    }
    @JvmStatic
    fun getLookupKey10(): String {
        return Base64Decoder.decodeBase64Utf8("6LSm5oi3")
    }
    /**
     * Same literal as getMinAmountSuffix, getMoneySuffix, getWithdrawUnit, getTopMoneyArg,
     * getUnitName, moneyUnitText and getMoneyUnit.
     */
    @JvmStatic
    fun getLookupKey11(): String {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun getLookupKey12(): String {
        return Base64Decoder.decodeBase64Utf8("5o+Q5qy+")
    }
    @JvmStatic
    fun getLookupKey13(): String {
        return Base64Decoder.decodeBase64Utf8("6L+b6LSm")
    }
    /**
     * Joining Base64 text before decoding works here because "6LWa" is a full four-character group
     * without padding. The decoded bytes are those of getLookupKey33 followed by those of
     * getLookupKey7.
     */
    @JvmStatic
    fun getLookupKey14(): String {
        return Base64Decoder.decodeBase64Utf8("6LWa"+"546w6YeR")
    }
    /**
     * Same literal as getReceiveVerb, getClaimWord and getReceiveWord, and the first half of
     * getClaimRewardWord.
     */
    @JvmStatic
    fun getLookupKey15(): String {
        return Base64Decoder.decodeBase64Utf8("6aKG5Y+W")
    }
    /**
     * Gives the same bytes as getContinueSuffix, whose literal is these two parts already joined:
     * getLookupKey33 followed by getLookupKey34.
     */
    @JvmStatic
    fun getLookupKey16(): String {
        return Base64Decoder.decodeBase64Utf8("6LWa"+"6ZKx")
    }
    @JvmStatic
    fun getLookupKey17(): String {
        return Base64Decoder.decodeBase64Utf8("5Lit5aWW")
    }
    /**
     * Same literal as getClientNamePrefix, getAlipayPrefix, getZfbPrefix, getAlipayNamePrefix,
     * getPayBrandWord and getWithdrawLookupKey18.
     */
    @JvmStatic
    fun getLookupKey18(): String {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getLookupKey19(): String {
        return Base64Decoder.decodeBase64Utf8("5Y+R5pS+")
    }
    @JvmStatic
    fun getLookupKey20(): String {
        return Base64Decoder.decodeBase64Utf8("57+75YCN")
    }
    /**
     * Same literal as getGreetingName.
     */
    @JvmStatic
    fun getLookupKey21(): String {
        return Base64Decoder.decodeBase64Utf8("5Y+R6LSi")
    }
    @JvmStatic
    fun getLookupKey22(): String {
        return Base64Decoder.decodeBase64Utf8("5pS25qy+")
    }
    /**
     * Same literal as getRewardName, getPlacementWord, getRewardWord and secondaryTag. It is also
     * the tail of getClaimRewardWord and getStepRewardWord.
     */
    @JvmStatic
    fun getLookupKey23(): String {
        return Base64Decoder.decodeBase64Utf8("5aWW5Yqx")
    }
    /**
     * Same literal as getAutoActionWord.
     */
    @JvmStatic
    fun getLookupKey24(): String {
        return Base64Decoder.decodeBase64Utf8("5oq95aWW")
    }
    /**
     * Same literal as getWalletName and getMineSuffix.
     */
    @JvmStatic
    fun getLookupKey25(): String {
        return Base64Decoder.decodeBase64Utf8("6ZKx5YyF")
    }
    @JvmStatic
    fun getLookupKey26(): String {
        return Base64Decoder.decodeBase64Utf8("5ri45oiP")
    }
    @JvmStatic
    fun getLookupKey27(): String {
        return Base64Decoder.decodeBase64Utf8("6K6k6K+B")
    }
    /**
     * Same literal as getMoneyPrefix; MakePaymentDialog appends this text to its default title.
     */
    @JvmStatic
    fun getLookupKey28(): String {
        return Base64Decoder.decodeBase64Utf8("5omT5qy+")
    }
    /**
     * Same literal as getRewardSuffixText and getBalanceName.
     */
    @JvmStatic
    fun getLookupKey29(): String {
        return Base64Decoder.decodeBase64Utf8("5L2Z6aKd")
    }
    /**
     * Same literal as getActionText, getActionWord, getWithdrawText, getMoneyButtonText,
     * getFailDialogWord, getWithdrawWord, getActionName, withdrawText and getWithdrawLookupKey30.
     * It is also the leading part of getSuccessDialogWord.
     */
    @JvmStatic
    fun getLookupKey30(): String {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    /**
     * Same literal as getCoinName, getRewardLabel, getSportSuffix, getCoinWord, getGoldUnit and
     * getBalanceUnit.
     */
    @JvmStatic
    fun getLookupKey31(): String {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    /**
     * Both parts are whole unpadded four-character groups, so the result is the text of
     * getLookupKey7 followed by that of getLookupKey4.
     */
    @JvmStatic
    fun getLookupKey32(): String {
        return Base64Decoder.decodeBase64Utf8("546w6YeR"+"57qi5YyF")
    }

    /**
     * Same literal as getEarnText, and the first part of getLookupKey14 and getLookupKey16.
     */
    @JvmStatic
    fun getLookupKey33(): String {
        return Base64Decoder.decodeBase64Utf8("6LWa")
    }
    @JvmStatic
    fun getLookupKey34(): String {
        return Base64Decoder.decodeBase64Utf8("6ZKx")
    }
    @JvmStatic
    fun getLookupKey35(): String {
        return Base64Decoder.decodeBase64Utf8("6Zu26ZKx")
    }

    @JvmStatic
    fun getWalletName(): String {
        return Base64Decoder.decodeBase64Utf8("6ZKx5YyF")
    }

    @JvmStatic
    fun getRewardName(): String {
        return Base64Decoder.decodeBase64Utf8("5aWW5Yqx")
    }

    @JvmStatic
    fun getPlacementPrefix(): String {
        return Base64Decoder.decodeBase64Utf8("5q+P5pel")
    }

    @JvmStatic
    fun getPlacementWord(): String {
        return Base64Decoder.decodeBase64Utf8("5aWW5Yqx")
    }

    @JvmStatic
    fun getNewUserPlacementWord(): String {
        return Base64Decoder.decodeBase64Utf8("57qi5YyF")
    }

    @JvmStatic
    fun getClientNamePrefix(): String {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getAppName(): String  {
        return Base64Decoder.decodeBase64Utf8("5pif5rKz6L+Q5Yqo")
    }
    @JvmStatic
    fun getAccountSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("6LSm5Y+3")
    }
    @JvmStatic
    fun getActionText(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getLoginLabel(): String  {
        return Base64Decoder.decodeBase64Utf8("55m75b2V")
    }
    @JvmStatic
    fun getActionWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getAlipayPrefix(): String  {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getZfbPrefix(): String  {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getRewardText(): String  {
        return Base64Decoder.decodeBase64Utf8("546w6YeR")
    }
    @JvmStatic
    fun getRewardPrefixText(): String  {
        return Base64Decoder.decodeBase64Utf8("5oKo55qE")
    }
    @JvmStatic
    fun getRewardSuffixText(): String  {
        return Base64Decoder.decodeBase64Utf8("5L2Z6aKd")
    }
    @JvmStatic
    fun getEarnText(): String  {
        return Base64Decoder.decodeBase64Utf8("6LWa")
    }
    @JvmStatic
    fun getRewardSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("57qi5YyF")
    }
    @JvmStatic
    fun getMinAmountSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun getAnyAmountSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR6aKd")
    }
    @JvmStatic
    fun getContinueSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("6LWa6ZKx")
    }
    @JvmStatic
    fun getAlipayNamePrefix(): String  {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getMoneyPrefix(): String  {
        return Base64Decoder.decodeBase64Utf8("5omT5qy+")
    }
    @JvmStatic
    fun getMoneySuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    /**
     * The literal is getTitlePrefix's literal, then getLookupKey4's, then getLookupKey20's, each a
     * whole eight-character group pair. The decoded text is therefore those three joined in that
     * order.
     */
    @JvmStatic
    fun getDoubleTheNewUserRedPackage(): String  {
        return Base64Decoder.decodeBase64Utf8("5paw5Lq657qi5YyF57+75YCN")
    }
    @JvmStatic
    fun getCoinName(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    @JvmStatic
    fun getWithdrawText(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getIdLabel(): String  {
        return Base64Decoder.decodeBase64Utf8("55So5oi3")
    }
    @JvmStatic
    fun getWithdrawUnit(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun getShareText(): String  {
        return Base64Decoder.decodeBase64Utf8("5YiG5Lqr")
    }
    @JvmStatic
    fun getTopMoneyArg(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun getMoneyButtonText(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getGreetingName(): String  {
        return Base64Decoder.decodeBase64Utf8("5Y+R6LSi")
    }
    @JvmStatic
    fun getMineSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("6ZKx5YyF")
    }
    @JvmStatic
    fun getReceiveVerb(): String  {
        return Base64Decoder.decodeBase64Utf8("6aKG5Y+W")
    }
    @JvmStatic
    fun getRedPacketWord(): String  {
        return Base64Decoder.decodeBase64Utf8("57qi5YyF")
    }
    @JvmStatic
    fun getExtraWord(): String  {
        return Base64Decoder.decodeBase64Utf8("6aKd5aSW")
    }
    @JvmStatic
    fun getClaimWord(): String  {
        return Base64Decoder.decodeBase64Utf8("6aKG5Y+W")
    }
    @JvmStatic
    fun getPayBrandWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getReceiveWord(): String  {
        return Base64Decoder.decodeBase64Utf8("6aKG5Y+W")
    }
    @JvmStatic
    fun getRewardWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5aWW5Yqx")
    }
    /**
     * The second half of this literal equals getLookupKey23's, so the text ends with that word.
     */
    @JvmStatic
    fun getStepRewardWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5q2l5pWw5aWW5Yqx")
    }
    @JvmStatic
    fun getSubjectWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5Lu75Yqh")
    }
    @JvmStatic
    fun getTaskWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5Lu75Yqh")
    }
    @JvmStatic
    fun getSmallWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5bCP")
    }
    /**
     * The last eight characters equal getLookupKey4's literal and fall on a four-character
     * boundary, so the text ends with that word.
     */
    @JvmStatic
    fun getTakeRedPacketWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5oqi57qi5YyF")
    }
    /**
     * The literal is getLookupKey15's followed by getLookupKey23's, so the text is those two
     * joined.
     */
    @JvmStatic
    fun getClaimRewardWord(): String  {
        return Base64Decoder.decodeBase64Utf8("6aKG5Y+W5aWW5Yqx")
    }
    @JvmStatic
    fun primaryTag(): String  {
        return Base64Decoder.decodeBase64Utf8("57qi5YyF")
    }
    @JvmStatic
    fun secondaryTag(): String  {
        return Base64Decoder.decodeBase64Utf8("5aWW5Yqx")
    }
    @JvmStatic
    fun getAutoActionWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5oq95aWW")
    }
    @JvmStatic
    fun getBalanceName(): String  {
        return Base64Decoder.decodeBase64Utf8("5L2Z6aKd")
    }
    @JvmStatic
    fun getClaimName(): String  {
        return Base64Decoder.decodeBase64Utf8("56aP5Yip")
    }
    @JvmStatic
    fun getFailDialogWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getPromptName(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q56S6")
    }
    @JvmStatic
    fun getRewardLabel(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    @JvmStatic
    fun getSceneTitle(): String  {
        return Base64Decoder.decodeBase64Utf8("5Lmd5a6r5qC8")
    }
    @JvmStatic
    fun getSportSuffix(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    /**
     * Begins with getLookupKey30's literal on a group boundary, so the text starts with that word.
     */
    @JvmStatic
    fun getSuccessDialogWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w5oiQ5Yqf")
    }
    @JvmStatic
    fun getTaskTitle(): String  {
        return Base64Decoder.decodeBase64Utf8("5Lu75Yqh")
    }
    @JvmStatic
    fun getWithdrawWord(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getCoinWord(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    @JvmStatic
    fun getActionName(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getUnitName(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun withdrawText(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun moneyUnitText(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun getWithdrawLookupKey30(): String  {
        return Base64Decoder.decodeBase64Utf8("5o+Q546w")
    }
    @JvmStatic
    fun getWithdrawLookupKey18(): String  {
        return Base64Decoder.decodeBase64Utf8("5pSv5LuY")
    }
    @JvmStatic
    fun getTitlePrefix(): String  {
        return Base64Decoder.decodeBase64Utf8("5paw5Lq6")
    }
    @JvmStatic
    fun getCashText(): String  {
        return Base64Decoder.decodeBase64Utf8("546w6YeR")
    }
    @JvmStatic
    fun getArrivalText(): String  {
        return Base64Decoder.decodeBase64Utf8("5Yiw6LSm")
    }
    @JvmStatic
    fun getArrivalSeconds(): String  {
        return Base64Decoder.decodeBase64Utf8("Mw==")
    }
    @JvmStatic
    fun getReminderName(): String  {
        return Base64Decoder.decodeBase64Utf8("562+5Yiw")
    }
    @JvmStatic
    fun getGoldUnit(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    @JvmStatic
    fun getBalanceUnit(): String  {
        return Base64Decoder.decodeBase64Utf8("6YeR5biB")
    }
    @JvmStatic
    fun getPageName(): String  {
        return Base64Decoder.decodeBase64Utf8("6aaW")
    }
    @JvmStatic
    fun getMoneyUnit(): String  {
        return Base64Decoder.decodeBase64Utf8("5YWD")
    }
    @JvmStatic
    fun getTaskName(): String  {
        return Base64Decoder.decodeBase64Utf8("5Lu75Yqh")
    }
}
