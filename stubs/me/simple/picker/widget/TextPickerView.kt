// Stand-in for SimplePickerView / PickerLayoutManager (me.simple.picker, simplepeng, JitPack), which no registry serves: only the members this app calls.
package me.simple.picker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A scrolling column of texts. Tapping a text, or [setSelectedItem], selects it and tells every
 * selected-item listener its position.
 */
open class TextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val items = mutableListOf<String>()
    private val listeners = mutableListOf<(position: Int) -> Unit>()
    private var selectedPosition = -1

    init {
        addView(column)
    }

    fun setData(data: List<String>) {
        items.clear()
        items.addAll(data)
        column.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        items.forEachIndexed { position, text ->
            column.addView(TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding)
                setOnClickListener { select(position) }
            })
        }
        selectedPosition = -1
        if (items.isNotEmpty()) select(0)
    }

    fun setSelectedItem(item: String) {
        val position = items.indexOf(item)
        if (position >= 0) select(position)
    }

    fun addOnSelectedItemListener(listener: (position: Int) -> Unit) {
        listeners.add(listener)
    }

    private fun select(position: Int) {
        selectedPosition = position
        for (index in 0 until column.childCount) {
            val child = column.getChildAt(index) as TextView
            child.isSelected = index == position
            child.setTextColor(if (index == position) Color.BLACK else Color.GRAY)
        }
        val selected = column.getChildAt(position)
        post { scrollTo(0, selected.top) }
        listeners.forEach { it(position) }
    }
}
