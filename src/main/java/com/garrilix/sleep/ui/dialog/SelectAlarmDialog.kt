/*
 * Shows a centred popup with two wheel pickers, one for the hour (00–23) and one for the minute
 * (00–59). Scrolling either wheel updates the selectedHour and selectedMinute fields. Confirming
 * writes both values to KvStore, then runs confirmCallback and closes. Cancel just closes without
 * storing anything.
 */
package com.garrilix.sleep.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.sleep.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.Action
import unnamed.KvStore

class SelectAlarmDialog(context: Context,private val confirmCallback: Action<Unit>) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_alarm
    }


    /**
     * Kept in step with setSelectedItem("08") below, so the stored hour matches what the wheel
     * shows before any scroll.
     */
    private var selectedHour: Int = 8 // 默认小时
    private var selectedMinute: Int = 0 // 默认分钟

    override fun onCreate() {
        super.onCreate()
        val minuteHour=findViewById<TextPickerView>(R.id.pickerViewHour)
        val minuteTimePicker=findViewById<TextPickerView>(R.id.pickerViewMinute)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmClick(it)
        }

        val minutes = (0..59).map { String.format("%02d", it) }
        // 创建小时选择器
        val hours = (0..23).map { String.format("%02d", it) }
        minuteHour.setData(hours)

        minuteHour.setSelectedItem("08")
        // The items are zero-padded numbers stored at matching indices, so toInt() gives 7 whether
        // the listener passes the text "07" or the index 7.
        minuteHour.addOnSelectedItemListener { position ->
            selectedHour= position.toInt()
        }
        minuteTimePicker.setData(minutes)
        minuteTimePicker.addOnSelectedItemListener { position ->
            selectedMinute= position.toInt()
        }
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onConfirmClick(it: View) {
        // Both values are written before confirmCallback runs, so the callback can read the new
        // wake-up time from KvStore.
        KvStore.putInt("WAKEUP_TIME_KEY", selectedHour)
        KvStore.putInt("WAKEUP_TIME_MINUTE_KEY", selectedMinute)
        confirmCallback()
        dismiss()
    }
}
