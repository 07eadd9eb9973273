/*
 * Shows a rating dialog whose image, title, text and main button depend on the type argument. A
 * like sends the user to the store review page, and any other value swaps the dialog to an inline
 * feedback panel. onCreateView binds the views, fills them by type and wires the main and later
 * buttons. The feedback panel's send and cancel buttons only get listeners once writeFeedback
 * runs. Both of those buttons toggle the keyboard that writeFeedback forced open, then dismiss the
 * dialog.
 */
package com.torrinia.android.profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.torrinia.torrinia.R;

public class RatingDialog extends DialogFragment {

    /**
     * Argument key and its two values. onCreateView only tests for TYPE_LIKE, so any other value,
     * TYPE_DISLIKE included, gets the feedback variant.
     */
    public static final String ARG_TYPE =  "type";
    public static final String TYPE_LIKE =  "like";
    public static final String TYPE_DISLIKE =  "dislike";


    ScrollView mRootLayout;
    ImageView mIvTitle;
    TextView mTvTitle;
    TextView mTvDescription;
    Button mBtnRate;
    Button mBtnLater;
    EditText mEtFeedback;

    /**
     * writeFeedback hides mLlFeedback and shows mRlSendMessage, switching which of the two panels
     * is visible.
     */
    LinearLayout mLlFeedback;
    RelativeLayout mRlSendMessage;

    Button mBtnSend;
    Button mBtnCancel;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rating_fragment, container, false);

        migrateToView(v);
        // The fragment must be created with arguments holding ARG_TYPE, because a missing bundle
        // or value makes the equals calls below throw.
        String type = getArguments().getString(ARG_TYPE);

        mIvTitle.setImageDrawable(type.equals(TYPE_LIKE) ?
                ContextCompat.getDrawable(getActivity(), R.drawable.positive_feedback_image) :
                ContextCompat.getDrawable(getActivity(), R.drawable.negative_feedback_image));
        mTvTitle.setText(type.equals(TYPE_LIKE) ?
                R.string.positive_feedback_header :
                R.string.negative_feedback_header);

        mTvDescription.setText(type.equals(TYPE_LIKE) ?
                R.string.positive_feedback_text :
                R.string.negative_feedback_text);

        mBtnRate.setText(type.equals(TYPE_LIKE) ?
                R.string.write_review :
                R.string.send_feedback);

        mBtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This literal is the same value as TYPE_LIKE, so this branch matches the header
                // and text chosen above.
                if(type.equals("like")){
                    writeReview();
                } else {
                    writeFeedback();
                }

            }
        });
        // The feedback field is hidden for a like, since that path opens the store instead of
        // collecting text.
        mEtFeedback.setVisibility(type.equals(TYPE_LIKE) ? View.GONE : View.VISIBLE);
        mBtnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }

    private void migrateToView(View view) {
        mRootLayout = view.findViewById(R.id.root_layout);
        mIvTitle = view.findViewById(R.id.iv_title);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDescription = view.findViewById(R.id.tv_description);
        mBtnRate = view.findViewById(R.id.btn_rate);
        mBtnLater = view.findViewById(R.id.btn_later);
        mEtFeedback = view.findViewById(R.id.et_feedback);
        mLlFeedback = view.findViewById(R.id.ll_feedback);
        mRlSendMessage = view.findViewById(R.id.rl_send_message);
        mBtnSend = view.findViewById(R.id.btn_send);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
    }


    /**
     * Opens the store listing for this app's package through the market scheme. When no activity
     * handles that scheme, startActivity throws ActivityNotFoundException and the web listing
     * opens instead. The dialog closes in both cases.
     */
    private void writeReview() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName() + "&reviewId=0");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
        dismiss();
    }


    /**
     * Turns the dialog into a message form. It swaps the visible panels, pins the window to the
     * top with a 100 dp offset, focuses the text field and forces the keyboard open.
     */
    private void writeFeedback() {
        mLlFeedback.setVisibility(View.GONE);
        mRlSendMessage.setVisibility(View.VISIBLE);

        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();

        wmlp.gravity = Gravity.TOP;
        // With gravity TOP, y is an offset from the top edge; the 100 dp value goes through
        // Tools.convertDpToPx before it is set.
        wmlp.y = Tools.convertDpToPx(getActivity(), 100);
        getDialog().getWindow().setAttributes(wmlp);
        mEtFeedback.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly toggled, which the send and
        // cancel handlers do before dismissing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedback();
                imm.toggleSoftInputFromWindow(mRootLayout.getWindowToken(), 0, 0);
                dismiss();

            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.toggleSoftInputFromWindow(mRootLayout.getWindowToken(), 0, 0);
                dismiss();
            }
        });
    }

    /**
     * Looks up the app's version name from the package manager. It stays null when the fragment
     * has no activity, or when the lookup throws NameNotFoundException, which is only printed.
     */
    private void sendFeedback() {
        String versionName = null;

        if (getActivity() != null) {
            try {
                //app version name
                versionName = getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


}
