/*
 * Enumerates the kinds of model request, each constant naming one request: tasks, step rewards and
 * sped-up time, data-flow wallet, exchange, sign-in and claims, withdrawals, verification, user
 * auth, reminders and an activity. The constants carry no values of their own.
 */
package com.garrilix.common.contant

/**
 * Each constant's ordinal follows its place in this list, so reordering changes any ordinal-based
 * value.
 */
enum class ModelRequestType {
    /**
     * 小时通天塔任务
     */
    NEW_HEADER_TASK_MODEL_DATA,
    /**
     * 首页走路加金币
     */
    NEW_HOME_STEP_MODEL_DATA,

    /**
     * 加速时间
     */
    NEW_HOME_STEP_MODEL_TIME,


    /**
     *  可以兑换的流量钱包
     */
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,

    /**
     *  兑换流量
     */
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,

    /**
     * 签到
     */
    NEW_NET_FLOW_MODEL_SIGN,

    /**
     * 流量领取
     */
    NEW_NET_FLOW_MODEL_FLOW_REWARD,

    NEW_RANDOM_TX_MODEL,

    /**
     * 可提现设置
     */
    NEW_WITHDRAW_MONEY_MODEL,

    /**
     * 易盾获取 static_token
     */
    NEW_YI_DUN_VERIFY_MODEL,

    /**
     * 易盾验证失败的风控接口
     */
    NEW_YI_DUN_VERIFY_ERROR_MODEL,

    /**
     * 用户认证接口
     */
    NEW_USER_AUTH_MODEL,

    /**
     * 提现接口
     */
    NEW_TI_XIAN_MODEL,

    /**
     * 流量提现-微信 支付宝
     */
    NEW_MONEY_TI_XIAN_MODEL,

    /**
     * 签到提醒底部补贴
     */
    SIGN_REMIND_SUBSIDY_MODEL,

    /**
     * 百元活动
     */
    BAI_YUAN_HUO_DONG_MODEL,
}
