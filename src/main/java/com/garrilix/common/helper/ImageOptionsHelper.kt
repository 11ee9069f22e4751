/*
 * Builds Glide request options that use one default image while loading, on failure and for a null
 * source.
 */
package com.garrilix.common.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions

object ImageOptionsHelper {
    @JvmStatic
    fun getOptions(defaultImg: Any?): RequestOptions {
        val options = RequestOptions()
        // A Drawable or an Int resource id fills all three slots. Any other type, null included,
        // returns plain options.
        return when (defaultImg) {
            is Drawable -> options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg)
            is Int -> options.placeholder(defaultImg).error(defaultImg).fallback(defaultImg)
            else -> options
        }
    }
}
