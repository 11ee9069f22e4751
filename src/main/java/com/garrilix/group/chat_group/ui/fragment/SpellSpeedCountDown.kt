/*
 * Counts a shared expiry down once per second, storing each value in the shared envelope bean on
 * the main thread and reporting status 4 once it reaches zero or below, else 1.
 */
package com.garrilix.group.chat_group.ui.fragment

import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class SpellSpeedCountDown(
    private val expire: Ref.IntRef,
    private val canTakeRedEnvelopeBean: Ref.ObjectRef<MessageLeftRedEnvelopeBean>,
    private val fragment: ChatGroupFragment
) {
    suspend fun CoroutineScope.countDown() {
        if (expire.element < 0 || !isActive) return
        delay(1000) // Ensure the first iteration delays
        while (true) {
            expire.element--
            withContext(Dispatchers.Main) {
                canTakeRedEnvelopeBean.element.expire = expire.element
                if (expire.element <= 0)
                    fragment.updateRedEnvelopeStatus(canTakeRedEnvelopeBean.element, 4)
                else
                    fragment.updateRedEnvelopeStatus(canTakeRedEnvelopeBean.element, 1)
            }
            // Example: from expire 2, the ticks give 1 (status 1), 0 (status 4), then -1 (status
            // 4), and the loop ends.
            if (expire.element < 0 || !isActive) break
            delay(1000)
        }
    }
}
