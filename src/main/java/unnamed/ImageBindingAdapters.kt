/*
 * Data-binding adapters that put images into ImageView attributes. They cover a circle-cropped url
 * with an optional default drawable, a resource id with a drawable used when the id is 0, and a
 * rounded image whose String urls ending in .gif load as animated GIFs. The first and last
 * adapters go through Glide.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garrilix.common.helper.ImageOptionsHelper
import unnamed.DensityUtils.dpToPx

object ImageBindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["circleImg", "defaultCircleImg"])
    fun loadCircleImage(img: ImageView, url: Any?, res: Drawable?) {
        // With a url, a given default drawable serves as the placeholder, error and fallback
        // image; without one, only the circle crop is applied.
        if (url != null) {
            Glide.with(img.context)
                .load(url)
                .apply(if (res == null) RequestOptions().circleCrop() else RequestOptions()
                    .placeholder(res)
                    .error(res)
                    .fallback(res)
                    .circleCrop()
                )
                .into(img)
        } else {
            // With no url, the default drawable itself is loaded through Glide so it still gets
            // the circle crop.
            Glide.with(img)
                .asDrawable()
                .load(res)
                .apply(RequestOptions().circleCrop())
                .into(img)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["loadLocalImage", "drawableImg"])
    fun loadLocalImage(img: ImageView, @DrawableRes resId: Int, drawableImg: Drawable) {

        // A resId of 0 means no resource is given, so the drawable attribute is shown instead.
        if (resId != 0) {
            img.setImageResource(resId)
        } else {
            img.setImageDrawable(drawableImg)
        }
    }

    /**
     * Loads an image with rounded corners.
     *
     *  * The DiskCacheStrategy tells Glide whether to cache
     *       different versions of images in the file cache or not.
     *  * An image in gif format has a URL ending in .gif ,
     *       so such URLs are loaded as GIFs.
     *
     */
    @JvmStatic
    @BindingAdapter(value = ["loadRoundedImg", "defaultImg", "roundingRadius"], requireAll = false)
    fun loadRoundedImage(img: ImageView, url: Any?, @SuppressLint("UseCompatLoadingForDrawables") defaultImg: Any?, @Dimension(unit = Dimension.DP) radius: Int?) {
        // Only String urls take the GIF check, and it is case-sensitive: "a.gif" loads as a GIF,
        // but "a.GIF" or a Uri pointing at a GIF falls through to the static load below.
        if (url is String) {
            val urlString = url as String?
            if (urlString!!.endsWith(".gif")) {
                // The GIF load caches only the decoded resource on disk and applies no
                // rounded-corner transform.
                Glide.with(img)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(url)
                    .apply(ImageOptionsHelper.getOptions(defaultImg))
                    .into(img)

                // Returning here keeps the static request below from replacing the GIF request on
                // the same view.
                return
            }
        }

        // The static load caches both source and decoded data and rounds the corners. The radius
        // attribute is in dp and is converted to px, with 5 dp used when the attribute is absent,
        // which requireAll = false allows.
        Glide.with(img)
            .load(url)
            .apply(ImageOptionsHelper.getOptions(defaultImg))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(dpToPx(radius ?: 5))))
            .into(img)

    }

}
