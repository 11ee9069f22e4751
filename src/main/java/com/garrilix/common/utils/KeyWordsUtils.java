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

    public static String reward() {
        return LookupKeys.getRewardWord();
    }
}
