/*
 * Binds a list of partners to rows that each show a value, a capitalised first name, a circular
 * avatar and a horizontal bar whose width grows from zero on every bind. Bar widths are relative:
 * the value bound at position 0 is stored as the reference. Each later row scales the usable
 * width, which is the width given to setData minus 160 dp, by its value over that reference, then
 * adds 90 dp. setData must supply a width before rows are bound, and the list is expected to have
 * its largest value first.
 */
package com.torrinia.android.stats;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torrinia.torrinia.R;

import java.util.List;

public class BarChartPartnersAdapter extends RecyclerView.Adapter<BarChartPartnersAdapter.ViewHolder> {
    Context mContext;
    List<Partner> mPartners;
    Integer mWidth;
    /**
     * Value of the row at position 0, recorded when that row is bound and used as the divisor for
     * every other row's bar width.
     */
    Integer mHighestValue;
    /**
     * Circular image built once from a bundled resource and shared by every avatar request as both
     * the placeholder and the error image.
     */
    RoundedBitmapDrawable mDefaultPartnerDrawable;

    public BarChartPartnersAdapter(Context context, List<Partner> partnersList) {
        mContext = context;
        mPartners = partnersList;

        Bitmap defaultDrawableBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player);
        mDefaultPartnerDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), defaultDrawableBitmap);
        mDefaultPartnerDrawable.setCircular(true);
    }

    /**
     * Replaces the list and the total width without notifying the adapter, so rows change only
     * when the caller notifies it or the rows are bound again.
     */
    public void setData(List<Partner> parnerList, Integer width) {
        mPartners = parnerList;
        mWidth = width;
    }

    @Override
    public BarChartPartnersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_bar_chart_partner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BarChartPartnersAdapter.ViewHolder h, int position) {
        h.mBarValueView.setText(mPartners.get(position).mPartnerValueAbsolute.toString());

        RequestOptions options = new RequestOptions();
        // The photo URL carries a _DIMENSION_ token, which is swapped for the thumb5 size name
        // before loading.
        String partnerPhotoUrl = mPartners.get(position).mPartnerPhotoUrl.replace("_DIMENSION_", "thumb5");
        Glide.with(h.mAvatarView.getContext())
                .load(partnerPhotoUrl)
                .apply(options.placeholder(mDefaultPartnerDrawable))
                .apply(options.error(mDefaultPartnerDrawable))
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options.dontAnimate())
                .into(h.mAvatarView);

        // Only the text before the first space is shown, with its first letter upper-cased and the
        // rest lower-cased, so "mARIA lopez" becomes "Maria".
        String[] nameArr = mPartners.get(position).mPartnerName.split(" ");
        String firstName = nameArr[0];
        firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
        h.mPartnerNameView.setText(firstName);

        Integer newWidth = mWidth - Tools.convertDpToPx(mContext, 160);
        Integer targetWidth = newWidth;
        if (position == 0) {
            mHighestValue = mPartners.get(position).mPartnerValueAbsolute;
        } else {
            // Integer division truncates. If mWidth is 1000 and the 160 dp conversion yields 320,
            // newWidth is 680. With a first value of 10 and this row's value of 5, targetWidth is
            // 680 * 5 / 10 = 340 before the 90 dp is added. A row equal to the first gets the full
            // 680.
            targetWidth = (newWidth * mPartners.get(position).mPartnerValueAbsolute) / mHighestValue;
        }

        // The 90 dp is added to every row, the first included, so a value of 0 still leaves a bar
        // of that width.
        targetWidth += Tools.convertDpToPx(mContext, 90);

        int[] values = {0, targetWidth};
        // Reuses the holder's animator and overwrites its range, so the bar grows from 0 to the
        // width just computed.
        h.mValueAnimator.setIntValues(values);
        h.mValueAnimator.start();
    }

    @Override
    public int getItemCount() {
        return mPartners.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mBarValueView;
        TextView mPartnerNameView;
        FrameLayout mBarLayout;
        ImageView mAvatarView;
        ValueAnimator mValueAnimator;

        public ViewHolder(View view) {
            super(view);

            migrateToView(view);

                // The 0 to 300 range is only an initial value; each bind replaces it with 0 to the
                // computed target width.
                mValueAnimator = ValueAnimator.ofInt(0, 300);
                mValueAnimator.setDuration(400);
                mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                       Integer animatedValue = (Integer) animation.getAnimatedValue();

                        // Each frame writes the animated value straight into the bar's layout
                        // width and requests a new layout pass to apply it.
                        mBarLayout.getLayoutParams().width = animatedValue;
                        mBarLayout.requestLayout();
                    }
                });
        }

        private void migrateToView(View view) {
            mBarValueView = (TextView) view.findViewById(R.id.bar_view_value);
            mAvatarView = (ImageView) view.findViewById(R.id.avatar);
            mBarLayout = (FrameLayout) view.findViewById(R.id.bar_layout);
            mPartnerNameView = (TextView) view.findViewById(R.id.partner_name);
        }
    }


    public static class Partner {
        public Integer mPartnerValueAbsolute;
        public Integer mPartnerValuePercentage;
        public String mPartnerName;
        public String mPartnerPhotoUrl;
    }

}
