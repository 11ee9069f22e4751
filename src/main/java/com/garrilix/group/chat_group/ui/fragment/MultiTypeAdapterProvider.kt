/*
 * Supplies a new, empty MultiTypeAdapter each time it is invoked.
 */
package com.garrilix.group.chat_group.ui.fragment

import me.drakeet.multitype.MultiTypeAdapter

internal object MultiTypeAdapterProvider : () -> MultiTypeAdapter {
    override fun invoke() = MultiTypeAdapter()
}
