/*
 * Loads images into an ImageView with Glide using a few fixed option sets: a gray placeholder,
 * error and fallback image, a centre crop with rounded corners, a circle crop, or no options.
 * Every method does nothing when the context is null.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object GlideLoader {
    /**
     * Shared by loadRoundedUrl and loadDefaultUrl, so both show gray while loading, on error, and
     * for a null model.
     */
    private val defaultOptions =
        RequestOptions().placeholder(R.color.gray).error(R.color.gray).fallback(R.color.gray)

    /**
     * i is the corner radius passed straight to RoundedCorners, in pixels; CenterCrop runs first,
     * so the corners are cut from the already cropped image.
     */
    fun loadRoundedUrl(context: Context?, url: Any, imageView: ImageView, i: Int) {
        context?.run {
            Glide.with(this).load(url).apply(defaultOptions)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(i)))
                .into(imageView)
        }

    }

    /**
     * Circle crop only, with no placeholder or error image, unlike the default options.
     */
    fun loadCircleUrl(context: Context?, url: Any, imageView: ImageView) {
        context?.run {
            Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(imageView)
        }
    }

    fun loadDefaultUrl(context: Context?, url: Any, imageView: ImageView) {
        context?.run {
            Glide.with(this).load(url).apply(defaultOptions)
                .into(imageView)
        }
    }

    /**
     * No options are applied, so Glide's own defaults hold.
     */
    fun loadPlainUrl(context: Context?, url: Any, imageView: ImageView) {
        context?.run {
            Glide.with(this).load(url)
                .into(imageView)
        }
    }

    /**
     * Same rounded crop as loadRoundedUrl, but it uses the sound-type drawable as the placeholder,
     * error and fallback image instead of gray.
     */
    fun loadDefaultSoundUrl(context: Context?, url: Any, imageView: ImageView, i: Int) {
        context?.run {
            Glide.with(this).load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_default_sound_type)
                        .error(R.drawable.ic_default_sound_type)
                        .fallback(R.drawable.ic_default_sound_type)
                ).transform(MultiTransformation(CenterCrop(), RoundedCorners(i)))
                .into(imageView)
        }
    }


}
