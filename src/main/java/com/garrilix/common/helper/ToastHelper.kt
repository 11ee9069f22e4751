package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils2

/** Short toasts (ToastUtils2). */
object ToastHelper {
    fun showToast(msg: String) = ToastUtils2.showShort(msg)

    fun showShort(msg: String) = ToastUtils2.showShort(msg)
}
