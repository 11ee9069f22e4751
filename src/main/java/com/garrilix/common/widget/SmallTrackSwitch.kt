/*
 * Switch whose measured width is forced down to switchMinWidth. After the normal measure,
 * reflection writes switchMinWidth into the private Switch field mSwitchWidth, then resets the
 * measured width while keeping the measured height.
 */
package com.garrilix.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import java.lang.reflect.Field

@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch : Switch {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            //通过反射修改默认的宽度
            val clazz = Class.forName(Switch::class.java.getName())
            // getDeclaredField throws NoSuchFieldException rather than returning null. Only the
            // three caught exception types are swallowed, and in that case the width from
            // super.onMeasure stays.
            val switchWidth: Field? = clazz.getDeclaredField("mSwitchWidth")

            if (switchWidth != null) {
                switchWidth.isAccessible = true
                switchWidth[this] = switchMinWidth

                //修改所在view的宽度
                setMeasuredDimension(switchMinWidth, measuredHeight)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
