package com.torrinia.android.animation;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the reservation edit list.
 */
public class EditReservationAnimator extends DefaultItemAnimator {
    public EditReservationAnimator(Context context) {
    }
}
