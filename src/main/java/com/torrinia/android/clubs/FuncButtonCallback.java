/*
 * Adapts an RxJava Func0 to a dialog button callback: every button click calls func, which must be
 * set before the dialog is clicked.
 */
package com.torrinia.android.clubs;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import rx.functions.Func0;

class FuncButtonCallback implements MaterialDialog.SingleButtonCallback {
    Func0 func;

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.func.call();
    }
}
