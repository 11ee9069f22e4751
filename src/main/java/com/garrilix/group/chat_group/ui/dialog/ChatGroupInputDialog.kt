/*
 * A bottom popup with a text field for composing a chat message, opened through the companion
 * show. onCreate binds the layout and then initEvent wires the listeners. Each edit is reported to
 * the text callback. The button or the keyboard's send action passes trimmed, non-blank text to
 * the send callback, then clears the field and closes the popup. A global-layout listener on the
 * host window closes the popup once the keyboard has been seen and then hides. onDestroy removes
 * that listener.
 */
package com.garrilix.group.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.group.R
import com.garrilix.group.databinding.ChatGroupDialogInputBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import unnamed.DensityUtils
import unnamed.LogUtil

@SuppressLint("ViewConstructor")
class ChatGroupInputDialog private constructor(
    private val hostActivity: Activity,
    private val textChangedListener: (String) -> Unit,
    private val sendListener: (String) -> Unit
) : BottomPopupView(hostActivity) {
    /**
     * Stays null until onCreate binds popupImplView, so the ?. calls before that do nothing.
     */
    private var binding: ChatGroupDialogInputBinding? = null
    /**
     * Becomes true only after the keyboard has measured at least 100dp. Until then, a layout pass
     * with no keyboard showing, such as one before it opens, won't close the popup.
     */
    private var keyboardShown = false
    /**
     * Kept in a field so onDestroy can remove this same instance; a new lambda there would not
     * match.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    private fun initEvent() {
        binding?.run {
            editInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Tests the untrimmed text, so spaces alone light the button even though
                    // trySend rejects them.
                    binding?.submitButton?.isActivated = !TextUtils.isEmpty(editable)
                    textChangedListener.invoke(editable.toString())
                }
            })
            editInput.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
            submitButton.setOnClickListener { trySend() }
        }

        // Watches the host activity's decor view, whose visible frame shrinks while the keyboard
        // covers it.
        hostActivity.window.decorView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    // Dismisses the dialog once the soft keyboard is no longer shown
    private fun onGlobalLayout() {
        val rect = Rect()
        hostActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = hostActivity.window.decorView.height
        // Height hidden from the visible frame, e.g. decor 2000px with a frame from 0 to 1200
        // gives 800px.
        val keyboardHeight = screenHeight - (rect.bottom - rect.top)
        val keyboardHeightDp = DensityUtils.pxToDp(keyboardHeight)

        if (keyboardHeightDp >= 100) keyboardShown = true else if (keyboardShown) dismiss()
    }

    private fun trySend() {
        // With no binding this falls back to "", which takes the empty path below.
        val inputText = binding?.getInputText()?.trim() ?: ""
        if (TextUtils.isEmpty(inputText)) {
            ToastHelper.showShort(context.getString(R.string.chat_group_what_you_say))
            return
        }

        // The callback gets the text before the field is cleared and the popup closed.
        sendListener.invoke(inputText)
        binding?.setInputText("")
        dismiss()
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        LogUtil.logDebug(TAG, "actionId_is_$actionId")
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                trySend()
                return true
            }
        }
        // False leaves every other editor action to the default handling.
        return false
    }

    override fun getImplLayoutId(): Int = R.layout.chat_group_dialog_input

    override fun onDismiss() {
        super.onDismiss()
        // Clears the shared reference only when it still points here, so a popup closed after a
        // newer one was shown can't drop the newer one.
        if (currentPopup === this) {
            currentPopup = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        hostActivity.window.decorView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        private const val TAG = "ChatGroupInputDialog"

        /**
         * The popup opened by the latest show call, used to close it before opening another.
         */
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            afterTextChangedListener: (String) -> Unit,
            sendListener: (String) -> Unit
        ): BasePopupView {
            // Closes a popup from an earlier call that is still showing.
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }

            val builder = XPopup.Builder(activity)
                .hasStatusBarShadow(false)
                .hasStatusBar(true)
                .isDestroyOnDismiss(true)
                .isLightStatusBar(false)
                .isLightNavigationBar(false)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
            // Throws if activity is null.
            val dialog = ChatGroupInputDialog(activity!!, {
                afterTextChangedListener.invoke(it)
            }, {
                sendListener.invoke(it)
            })
            // Applies the builder's options to this dialog before it is shown.
            builder.asCustom(dialog)
            currentPopup = dialog
            currentPopup?.show()
            return currentPopup!!
        }
    }
}
