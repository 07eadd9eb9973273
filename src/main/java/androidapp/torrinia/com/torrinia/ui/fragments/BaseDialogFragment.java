/*
 * Supplies shared behaviour for the app's full-screen dialogs: a title-less translucent theme, a
 * fade window animation, and two hooks that subclasses override. The activity is kept from
 * onAttach, and subclasses assign mRootView in onCreateView. onViewCreated then hands that view to
 * animateEntry. Back presses and subclass close buttons go through closeDialog, which by default
 * just dismisses.
 */
package androidapp.torrinia.com.torrinia.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.torrinia.torrinia.R;

public class BaseDialogFragment extends DialogFragment {

    protected boolean mExitAnimatioRunning = false;
    private boolean disableAnimations = false;
    protected Activity mActivity;
    protected View mRootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (!disableAnimations) {
                    // Ignore back presses while the exit animation is running
                    if (!mExitAnimatioRunning) {
                        closeDialog();
                    }
                } else {
                    dismiss();
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!disableAnimations) {
            // mRootView must already be set by the subclass's onCreateView, because this passes
            // that field rather than the view argument.
            animateEntry(mRootView);
        }
    }

    protected void animateEntry(View view) {

    }

    /**
     * Back presses and subclass close buttons call this hook; override it to run extra steps
     * before dismissing.
     */
    protected void closeDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing to animate without a dialog
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }
}
