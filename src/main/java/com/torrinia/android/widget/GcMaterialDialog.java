/*
 * MaterialDialog subclass that lets at most one of its dialogs be shown at a time, tracked by a
 * static showCount shared by all instances. show does nothing while the count is 1 or more.
 * dismiss and window detachment lower the count, and the counted flag stops detachment from
 * lowering it again after dismiss.
 */
package com.torrinia.android.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

public class GcMaterialDialog extends MaterialDialog {

    private static int showCount;

    /** Whether this instance currently holds a share of showCount. */
    private boolean counted;

    protected GcMaterialDialog(GcMaterialDialog.Builder builder) {
        super(builder);
    }

    @Override
    public void dismiss() {
        counted = false;
        if (showCount > 0) {
            // Kept from going below zero, for example when dismiss is called on a dialog that was
            // never shown.
            showCount--;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (showCount < 1) {
            super.show();
            showCount++;
            counted = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The window can be removed without dismiss(), e.g. when the owning screen finishes.
        if (counted) {
            counted = false;
            if (showCount > 0) {
                showCount--;
            }
        }
        super.onDetachedFromWindow();
    }

    public static class Builder extends MaterialDialog.Builder {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public MaterialDialog build() {
            // Makes the builder produce this subclass, so show goes through the one-at-a-time
            // limit.
            return new GcMaterialDialog(this);
        }
    }
}
