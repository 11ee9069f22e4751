/*
 * Hands out display words, each read from LookupKeys on every call. Nothing is cached here, so any
 * change in LookupKeys shows on the next call.
 */
package com.garrilix.common.utils;

/**
 * The words the home's texts are made of.
 */
public class KeyWordsUtils {

    public static String taskWord() {
        return LookupKeys.getTaskWord();
    }

    public static String withdrawWord() {
        return LookupKeys.getWithdrawWord();
    }

    public static String coinWord() {
        return LookupKeys.getCoinWord();
    }

    public static String rewardWord() {
        return LookupKeys.getRewardWord();
    }

    /**
     * Returns the same word as rewardWord; task likewise matches taskWord.
     */
    public static String reward() {
        return LookupKeys.getRewardWord();
    }

    public static String redPacket() {
        return LookupKeys.getRedPacketWord();
    }

    public static String receive() {
        return LookupKeys.getReceiveVerb();
    }

    /**
     * Reads the money button text, not getWithdrawWord, so it need not equal withdrawWord.
     */
    public static String withdraw() {
        return LookupKeys.getMoneyButtonText();
    }

    public static String extra() {
        return LookupKeys.getExtraWord();
    }

    public static String task() {
        return LookupKeys.getTaskWord();
    }

    public static String small() {
        return LookupKeys.getSmallWord();
    }

    public static String takeRedPacket() {
        return LookupKeys.getTakeRedPacketWord();
    }

    public static String claimReward() {
        return LookupKeys.getClaimRewardWord();
    }
}
