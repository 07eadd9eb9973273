/*
 * Dialog fragment base class that keeps a Handler bound to the main thread's looper.
 */
package com.torrinia.android.app;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    private Handler mHandler = new Handler(Looper.getMainLooper());

}
