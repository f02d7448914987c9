package com.quasanex.app.huov7.util

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the not-apply confirm dialog: the back key is swallowed, so the dialog closes
 * only through its agree and deny buttons. Other keys go on as usual.
 */
object NotApplyKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // True for both the down and up events of back, so neither reaches the dialog's own cancel
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
