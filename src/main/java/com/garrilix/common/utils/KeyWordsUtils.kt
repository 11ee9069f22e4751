package com.garrilix.common.utils

/** The words of the chat-group tips, kept in LookupKeys. */
object KeyWordsUtils {
    fun redPacket(): String = LookupKeys.getRedPacketWord()
    fun receive(): String = LookupKeys.getReceiveVerb()
    fun withdraw(): String = LookupKeys.getMoneyButtonText()
    fun extra(): String = LookupKeys.getExtraWord()
    fun task(): String = LookupKeys.getTaskWord()
    fun small(): String = LookupKeys.getSmallWord()
    fun takeRedPacket(): String = LookupKeys.getTakeRedPacketWord()
    fun claimReward(): String = LookupKeys.getClaimRewardWord()
}
