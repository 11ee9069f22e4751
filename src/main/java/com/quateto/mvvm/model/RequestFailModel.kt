package com.quateto.mvvm.model

/**
 * Description: 用来封装网络请求异常信息
 */
data class RequestFailModel(
    var serverError: Boolean = false,//是否是服务器错误
    var errCode: Int = 0,
    var errMsg: String = ""
)
