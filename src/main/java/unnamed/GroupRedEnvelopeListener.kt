/*
 * Callback that hands the tapped row's red envelope bean to the code that opens it.
 */
package unnamed

import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean

/** Told when a red envelope row of a chat group is tapped. */
interface GroupRedEnvelopeListener {
    fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean)
}
