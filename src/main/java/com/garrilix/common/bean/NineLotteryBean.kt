/*
 * Kotlin holders for the nine-grid lottery and its payout. Every property is nullable or has a
 * default, so a JSON reader can leave any of them unset, and readers must handle null.
 */
package com.garrilix.common.bean

/**
 * The nine-grid lottery: the cells (cjData), the reward videos to watch (jlspNum), and for a draw
 * the cell won (index, 1-based), the withdrawal it gives (tixian) and the draws left.
 */
class NineLotteryBean {
    var jlspNum: String? = null
    var cjData: List<LotteryData>? = null
    /**
     * Starts as an empty list rather than null, unlike cjData, so items can be added at once.
     * Nothing here copies cjData into it.
     */
    var dataList: ArrayList<LotteryData>? = ArrayList()
    /**
     * Starts at 0, which is no cell at all because index is 1-based.
     */
    var index: Int? = 0
    var tixian: WithdrawData? = null
    var remainNum: Int? = 0
    var go_type: String? = null
}

/** The withdrawal a draw gives and what it needs first: the bound accounts and the checks. */
class WithdrawData {
    var money: Float? = 0f
    var withdrawId: String? = null
    var type: String? = null
    var bindWx: Boolean? = false
    var bindZfb: Boolean? = false
    var isVerifyCaptcha: Boolean? = false
    var isVerifyPhone: Boolean? = false
    /**
     * Non-null with empty-string defaults, unlike the nullable fields around it.
     */
    var captchaId: String = ""
    var verifyMode: String = ""
}

/** The nine-grid's red envelope: its amount and the balance after it. */
class RedBean {
    var hongbaoMoneyStr: String? = null
    var userMoney: String? = null
}

class WithdrawRedBean {
    var data: RedBean? = null
}
