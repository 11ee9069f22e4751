/*
 * Supplies a new Gson instance with default settings on each invocation.
 */
package com.garrilix.group.chat_group.ui.fragment

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = Gson()
}
