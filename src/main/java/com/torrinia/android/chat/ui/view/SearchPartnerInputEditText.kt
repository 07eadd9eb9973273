package com.torrinia.android.chat.ui.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

/**
 * Partner search field of the chip row. Soft keyboards delete text without key events, so a
 * one-character delete is passed on as a backspace key, which the row's key listener handles.
 */
class SearchPartnerInputEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun getText(): Editable = super.getText()!!

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? =
        super.onCreateInputConnection(outAttrs)?.let { target ->
            object : InputConnectionWrapper(target, true) {
                override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean =
                    if (beforeLength == 1 && afterLength == 0)
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                                && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                    else super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
}
