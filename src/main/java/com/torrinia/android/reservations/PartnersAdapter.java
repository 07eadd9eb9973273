package com.torrinia.android.reservations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.ui.customviews.CircleIW;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torrinia.android.animation.InOutInterpolator;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows partner avatars and names and lets the user mark up to mMaxPartners of them as selected.
 * Each position has its own view type, so onCreateViewHolder knows its item: it sets the item's
 * initial badge and a click handler tied to that index. onBindViewHolder loads the avatar with
 * Glide and sizes the image and the badge. Taps go to checkSelected, which selects the item while
 * the static counter is under the limit and hands unselection to the listener; unselectPartner
 * undoes a selection. A listener must be set before a clickable item is tapped, and the limit
 * defaults to 0 until setMaxPartners is called.
 */
public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.PartnersViewHolder> {

    public static final int MAX_SUGGESTION_AVATARS = 4;
    public static final String PLAYER = "player";
    public static final String GUEST = "guest";
    InOutInterpolator mInterpolator = new InOutInterpolator(0.2, 10.0);
    Context mContext;
    List<PartnerData> mPartners;
    boolean mClickable;
    OnPartnerSelectedListener mOnPartnerSelectedListener;
    int mMaxPartners;
    /**
     * Static, so one count is shared by every adapter instance. It is raised only in checkSelected
     * and lowered only in unselectPartner, and nothing here resets it.
     */
    public static int sSelectedCounter = 0;
    int mItemSizePx;
    int mImageSizeDp;
    int mResourceItemLayout;
    boolean mSetWidth;

    public PartnersAdapter(Context context, List<PartnerData> partners, boolean clickable, int itemSizePx, int imageSizeDp, int resourceItemLayout, boolean setWidth) {
        mContext = context;
        mPartners = partners;
        mClickable = clickable;
        this.mItemSizePx = itemSizePx;
        this.mImageSizeDp = imageSizeDp;
        this.mResourceItemLayout = resourceItemLayout;
        this.mSetWidth = setWidth;
    }

    @Override
    public PartnersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mResourceItemLayout, parent, false);
        final PartnersViewHolder holder = new PartnersViewHolder(view);
        if (mSetWidth) {
            // Uses the larger of the configured width and the image size. For example, itemSizePx
            // 120 and mSize 144 give 144.
            int width = mItemSizePx > holder.mSize ? mItemSizePx : holder.mSize;
            view.getLayoutParams().width = width;
        }
        view.requestLayout();

        // viewType equals the item position, see getItemViewType
        mPartners.get(viewType).mPosition = viewType;
        // Runs only at creation, which is valid because a holder is never reused for another
        // position. onBindViewHolder can still show the badge when the item has a badge drawable.
        if (mPartners.get(viewType).isSelected()) {
            holder.mSelectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.mSelectedImage.setVisibility(View.INVISIBLE);
        }

        if (mClickable) {
            final int currentType = viewType;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkSelected(holder, currentType);
                }
            });

        }

        return holder;
    }

    /**
     * With a limit of 2, the counter at 2 and an unselected item tapped, nothing changes and the
     * listener is told the limit was reached. Tapping a selected item changes no state here; the
     * listener is asked to undo it.
     */
    private void checkSelected(PartnersViewHolder holder, int viewType) {
        boolean limitReached = false;
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.in_out);
        animation.setInterpolator(mInterpolator);

        if (mPartners.get(viewType).isSelected()) {
            mOnPartnerSelectedListener.onPartnerUnselect(holder, viewType);
        } else {
            if (sSelectedCounter < mMaxPartners) {
                holder.mSelectedImage.setVisibility(View.VISIBLE);
                holder.itemView.startAnimation(animation);
                mPartners.get(viewType).setSelected(true);
                sSelectedCounter++;
            } else {
                limitReached = true;
            }

        }
        // Called after every tap, including unselect taps, which always pass false.
        mOnPartnerSelectedListener.onPartnerSelected(limitReached);
    }

    /**
     * The shared counter matches the number of selected items only if this is called for an item
     * that is currently selected.
     */
    public void unselectPartner(PartnersAdapter.PartnersViewHolder holder, int viewType) {
        holder.mSelectedImage.setVisibility(View.INVISIBLE);
        mPartners.get(viewType).setSelected(false);
        sSelectedCounter--;
    }

    @Override
    public void onBindViewHolder(final PartnersViewHolder holder, int position) {

        String url = mPartners.get(position).getAvatarUrl();
        // The "_DIMENSION_" token in the URL becomes "thumb5". A null URL becomes "/", and the
        // error drawable covers a failed load.
        url = url != null ? url.replace("_DIMENSION_", "thumb5") : "/";

        BaseRequestOptions options = new RequestOptions();
        options = options.placeholder(R.drawable.default_player).error(R.drawable.default_player);

        // The decoded size is fixed to the holder's square mSize, matching the layout size set
        // just below.
        Glide.with(mContext).load(url).apply(options).apply(RequestOptions.overrideOf(holder.mSize, holder.mSize)).into(holder.mPartnerImage);
        holder.mPartnerImage.getLayoutParams().width = holder.mSize;
        holder.mPartnerImage.getLayoutParams().height = holder.mSize;
        holder.mPartnerImage.requestLayout();

        if (mPartners.get(position).getType() != null) {
            // A type of GUEST gets the guest badge, and any other non-null type gets the partner
            // badge. A null type keeps the layout's default image.
            holder.mSelectedImage.setImageResource(mPartners.get(position).getType().equals(GUEST) ? R.drawable.ic_selected_guest : R.drawable.ic_selected_partner);
        }
        // A badge drawable makes the badge visible whether or not the item is selected.
        if (mPartners.get(position).mResBadgeDrawable != null) {
            holder.mSelectedImage.setVisibility(View.VISIBLE);
            holder.mSelectedImage.setImageDrawable(mPartners.get(position).mResBadgeDrawable);
        }
        // The badge is 4dp larger than the avatar on each side length.
        holder.mSelectedImage.getLayoutParams().width = holder.mSize + Tools.convertDpToPx(mContext, 4);
        holder.mSelectedImage.getLayoutParams().height = holder.mSize + Tools.convertDpToPx(mContext, 4);

        holder.mPartnerName.setText(mPartners.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mPartners.size();
    }

    /**
     * Builds a new list on each call, in adapter order.
     */
    public List<PartnerData> getSelectedPartners() {
        List<PartnerData> partnerData = new ArrayList<>();
        for (PartnerData partner : mPartners) {
            if (partner.isSelected()) {
                partnerData.add(partner);
            }
        }
        return partnerData;
    }

    public void setOnPartnerSelectedListener(final OnPartnerSelectedListener onPartnerSelectedListener) {
        this.mOnPartnerSelectedListener = onPartnerSelectedListener;
    }

    public void setMaxPartners(int maxPartners) {
        this.mMaxPartners = maxPartners;
    }

    // Each item gets its own view type, so onCreateViewHolder receives the position
    @Override
    public int getItemViewType(int position) {
        // A holder is recycled only for its own position, which keeps the index captured by its
        // click handler correct.
        return position;
    }

    public static class PartnerData implements Comparable<PartnerData> {
        private String mId;
        private String mName;
        private String mType;
        private String mAvatarUrl;
        private boolean mSelected;
        /**
         * transient keeps this drawable out of default Java serialization.
         */
        public transient Drawable mResBadgeDrawable;
        /**
         * Filled in by onCreateViewHolder with the item's position.
         */
        private int mPosition;

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public String getType() {
            return mType;
        }

        public void setType(String type) {
            this.mType = type;
        }

        public String getAvatarUrl() {
            return mAvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.mAvatarUrl = avatarUrl;
        }

        public boolean isSelected() {
            return mSelected;
        }

        public void setSelected(boolean selected) {
            this.mSelected = selected;
        }

        @Override
        public int compareTo(PartnerData another) {
            int v = 0;
            if (isSelected()) v = 1;
            int k = 0;
            if (another.isSelected()) k = 1;
            return k - v;
        }
    }

    public class PartnersViewHolder extends RecyclerView.ViewHolder {
        CircleIW mPartnerImage;
        ImageView mSelectedImage;
        TextView mPartnerName;
        int mSize;

        public PartnersViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
            // Computed per holder from the adapter's dp size; it drives the Glide override, the
            // image size and the badge size.
            mSize = Tools.convertDpToPx(mContext, mImageSizeDp);
        }

        private void migrateToView(View itemView) {
            mPartnerImage = itemView.findViewById(R.id.partnerImage);
            mSelectedImage = itemView.findViewById(R.id.partnerSelected);
            mPartnerName = itemView.findViewById(R.id.partnerName);
        }
    }

    /**
     * onPartnerSelected follows every tap. onPartnerUnselect gets the holder and position when a
     * selected item is tapped, the values unselectPartner takes.
     */
    public interface OnPartnerSelectedListener {
        void onPartnerSelected(boolean limitReached);

        void onPartnerUnselect(PartnersViewHolder holder, int viewType);
    }
}
