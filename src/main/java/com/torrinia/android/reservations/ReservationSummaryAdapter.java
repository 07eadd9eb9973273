/*
 * Turns a list of reservation summary rows into a RecyclerView list, where each row's ItemViewType
 * picks its layout and view holder. The type's ordinal goes from getItemViewType to
 * onCreateViewHolder, which inflates a layout and builds the matching holder. onBindViewHolder
 * then copies the row's labels, values, drawable or coordinates into that holder by fixed list
 * index. A partner row nests a horizontal list whose adapter is built at holder creation and
 * attached at binding, so those two steps share adapter fields. Map and champion rows load remote
 * images through Glide, and the banner's cancel text and the review button call listeners
 * registered through the two setters.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.torrinia.R;

import java.util.List;

/**
 * The raw adapter type means every holder is received as RecyclerView.ViewHolder and cast per
 * case, so the holder built in onCreateViewHolder must match the class each bind case casts to.
 */
public class ReservationSummaryAdapter extends RecyclerView.Adapter {
    /**
     * Row list read by position in getItemViewType, onBindViewHolder and getItemCount; the
     * constructor keeps the caller's list reference instead of a copy.
     */
    List<ReservationSummaryItem> mReservationsItems;
    private List<PartnersAdapter.PartnerData> mPartners;
    /**
     * Built in onCreateViewHolder for a PARTNERS row and attached in onBindViewHolder, so creation
     * must run before binding; with several partner rows the most recently created adapter is the
     * one attached.
     */
    private PartnersAdapter mPartnersAdapter;
    private LinearLayoutManager mPartnerLayoutManager;
    private boolean mClickable;
    /**
     * Pixel width used both to size each partner tile and to scale the map image.
     */
    private int mScreenWidth;
    /**
     * Controls whether a banner row shows its cancel text, which also decides whether that row
     * needs a second label.
     */
    private boolean mCancellable;
    Context mContext;

    /**
     * Bundles the rows and the partner data the constructor unpacks into separate fields.
     */
    public static class ReservationInputData {
        public List<ReservationSummaryItem> mReservationSumItems;
        public List<PartnersAdapter.PartnerData> mPartners;
    }

    /**
     * One list row; which entries of mLabels and mValues must exist depends on mItemViewType, as
     * the bind cases read fixed indexes.
     */
    public static class ReservationSummaryItem {
        List<String> mLabels;
        List<String> mValues;
        /**
         * Icon shown only by MULTI_LINE_COL2 rows; may be null.
         */
        Drawable mDrawable;
        ItemViewType mItemViewType;
        /**
         * Coordinates used only by MAP rows to build the map request.
         */
        double mLatitude;
        double mLongitude;
    }

    /**
     * The declaration order sets each constant's ordinal, and that ordinal is the integer view
     * type RecyclerView stores and passes back.
     */
    public enum ItemViewType {
        SINGLE_LINE_COL1_BOLD,
        SINGLE_LINE_COL1,
        MULTI_LINE_COL1,
        MULTI_LINE_COL2,
        MULTI_LINE_COL3,
        HEADER_SMALL,
        PARTNERS,
        BANNER,
        MAP,
        REVIEW,
        CHAMPS,
        DOORLOCKER,
        BAC;
        /**
         * Inverse of getItemViewType: maps an ordinal back to its constant, throwing
         * ArrayIndexOutOfBoundsException for an id outside 0 to 12.
         */
        public static ItemViewType getViewTypeById(int id) {
            return ItemViewType.values()[id];
        }
    }

    /**
     * Only stores arguments; reservationData must be non-null, since both of its lists are read
     * here.
     */
    public ReservationSummaryAdapter(Context context, ReservationInputData reservationData, boolean clickable,
                                     boolean cancellable, int screenWidth) {
        mScreenWidth = screenWidth;
        mContext = context;
        mReservationsItems = reservationData.mReservationSumItems;
        mPartners = reservationData.mPartners;
        mClickable = clickable;
        mCancellable = cancellable;
    }

    /**
     * Returns the ordinal of the row's type, for example 6 for PARTNERS; the name/valueOf round
     * trip gives the same constant back, so the result equals itemType.ordinal().
     */
    @Override
    public int getItemViewType(int position) {
        ItemViewType itemType = mReservationsItems.get(position).mItemViewType;
        return ItemViewType.valueOf(itemType.name()).ordinal();
    }

    /**
     * All thirteen constants have a case, so for any id produced by getItemViewType the returned
     * holder is never null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        ItemViewType itemViewType = ItemViewType.getViewTypeById(viewType);

        switch (itemViewType) {
            case HEADER_SMALL:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_small_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            case SINGLE_LINE_COL1_BOLD:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_single_line_col_one_bold, parent, false);
                holder = new SingleOneViewHolder(v);
                break;
            case SINGLE_LINE_COL1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_single_line_col_one, parent, false);
                holder = new SingleOneViewHolder(v);
                break;
            case MULTI_LINE_COL1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_multi_line_col_one, parent, false);
                holder = new MultiOneViewHolder(v);
                break;
            case MULTI_LINE_COL2:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_multi_line_col_two, parent, false);
                holder = new MultiTwoViewHolder(v);
                break;
            case MULTI_LINE_COL3:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_multi_line_col_three, parent, false);
                holder = new MultiThreeViewHolder(v);
                break;
            // Each partner tile gets the integer width (int)(screenWidth * 0.97f) / 4, for example
            // 1080 gives 1047 and then 261 pixels.
            case PARTNERS:
                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_partners_placeholder,parent,false);
                holder = new PartnersViewHolder(v);
                mPartnersAdapter = new PartnersAdapter(mContext,mPartners,
                        false, (int) (mScreenWidth * 0.97f)/4, 70, R.layout.list_item_partners,true);
                mPartnerLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
                // Clicks are disabled on both the row and the nested list; only the partner
                // adapter's own views can react to touches.
                v.setClickable(false);
                ((PartnersViewHolder)holder).mPartnersRecyclerView.setClickable(false);
                ((PartnersViewHolder)holder). mPartnersRecyclerView.setLayoutManager(mPartnerLayoutManager);

                break;
            case BANNER:
                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_banner,parent,false);
                holder = new BannerViewHolder(v);
                break;
            case MAP:
                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_map,parent,false);
                holder = new MapViewHolder(v);
                ((MapViewHolder) holder).mUriMarker = Uri.parse("R.drawable.pin");
                break;
            case BAC:
                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_bac, parent, false);
                holder = new BACViewHolder(v);
                break;
            case REVIEW:

                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_review, parent, false);
                holder = new ReviewViewHolder(v);
                break;
            case CHAMPS:
                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_summary_champs, parent, false);
                holder = new ChampsViewHolder(v);
                break;

            case DOORLOCKER:
                v = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.list_item_doorlocker,parent,false);
                holder = new DoorLockerViewHolder(v);
                break;

        }

        return holder;
    }

    /**
     * Fills a holder from the row at the same position; every label and value index read here must
     * exist in that row's lists or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (mReservationsItems.get(position).mItemViewType) {
            case HEADER_SMALL:

                ((HeaderViewHolder) holder).mLabel.setText(mReservationsItems.get(position).mLabels.get(0));

                break;
            case SINGLE_LINE_COL1_BOLD:

                ((SingleOneViewHolder) holder).mLabel.setText(mReservationsItems.get(position).mLabels.get(0));

                break;
            case SINGLE_LINE_COL1:
                ((SingleOneViewHolder) holder).mLabel.setText(mReservationsItems.get(position).mLabels.get(0));

                break;
            case MULTI_LINE_COL1:
                ((MultiOneViewHolder)holder).mLabel.setText(mReservationsItems.get(position).mLabels.get(0));
                ((MultiOneViewHolder)holder).mValue.setText(mReservationsItems.get(position).mValues.get(0));
                break;
            // Needs two labels and two values; the icon is made visible only for a non-null
            // drawable, and setImageDrawable(null) just clears the image.
            case MULTI_LINE_COL2:

                if (mReservationsItems.get(position).mDrawable != null) {
                    ((MultiTwoViewHolder)holder).mCardIcon.setVisibility(View.VISIBLE);
                }

                ((MultiTwoViewHolder)holder).mCardIcon.setImageDrawable(mReservationsItems.get(position).mDrawable);
                ((MultiTwoViewHolder)holder).mLabel.setText(mReservationsItems.get(position).mLabels.get(0));
                ((MultiTwoViewHolder)holder).mValue.setText(mReservationsItems.get(position).mValues.get(0));

                ((MultiTwoViewHolder)holder).mLabel2.setText(mReservationsItems.get(position).mLabels.get(1));
                ((MultiTwoViewHolder)holder).mValue2.setText(mReservationsItems.get(position).mValues.get(1));
                break;


            // Needs three labels and three values, paired by index.
            case MULTI_LINE_COL3:
                ((MultiThreeViewHolder)holder).mLabel.setText(mReservationsItems.get(position).mLabels.get(0));
                ((MultiThreeViewHolder)holder).mValue.setText(mReservationsItems.get(position).mValues.get(0));

                ((MultiThreeViewHolder)holder).mLabel2.setText(mReservationsItems.get(position).mLabels.get(1));
                ((MultiThreeViewHolder)holder).mValue2.setText(mReservationsItems.get(position).mValues.get(1));

                ((MultiThreeViewHolder)holder).mLabel3.setText(mReservationsItems.get(position).mLabels.get(2));
                ((MultiThreeViewHolder)holder).mValue3.setText(mReservationsItems.get(position).mValues.get(2));

                break;

            // Only attaches the adapter built during holder creation; the partner data itself was
            // handed to that adapter there.
            case PARTNERS:

                ((PartnersViewHolder)holder).mPartnersRecyclerView.setAdapter(mPartnersAdapter);
                ((PartnersViewHolder) holder).mPartnersRecyclerView.setHasFixedSize(true);

                break;

            case BANNER:

                ((BannerViewHolder)holder).mBannerText.setText(mReservationsItems.get(position).mLabels.get(0));
                // When not cancellable the cancel text is hidden and label index 1 is never read,
                // so such rows may carry a single label.
                if (mCancellable) {
                    ((BannerViewHolder) holder).mCancelText.setText(mReservationsItems.get(position).mLabels.get(1));
                } else {
                    ((BannerViewHolder) holder).mCancelText.setVisibility(View.GONE);
                }

                break;

            // The map image is requested at 580x320 and displayed scaled to the screen width: with
            // mScreenWidth 1080, viewMapSize is 1026, scaleFactor is about 1.769 and scaledHeight
            // is (int)(320 * 1.769) = 566.
            case MAP:

                String APIKey = new TorriNiaApplication().getGmapStatic();
                int width = 580;
                int height = 320;
                float viewMapSize = 0.95f * mScreenWidth;
                float scaleFactor = viewMapSize / width;
                int scaledHeight = (int) (height * scaleFactor);
                double latitude = mReservationsItems.get(position).mLatitude;
                double longitude = mReservationsItems.get(position).mLongitude;
                // Coordinates are concatenated with Java's default double formatting, and the same
                // point is used as both the map centre and the marker.
                String url = "https://maps.googleapis.com/maps/api/staticmap?" +
                        "center=" +latitude + "," + longitude +"&" +
                        "zoom=17&size=" + width + "x" + height + "&" +
                        "markers=" + latitude + "," + longitude + "&" +
                        "key=" + APIKey;

                // Glide resizes the result to mScreenWidth by scaledHeight and shows the no_map
                // drawable if the load fails.
                Glide.with(mContext).load(url).
                        override(mScreenWidth,scaledHeight).
                        error(R.drawable.no_map).into(((MapViewHolder) holder).mMap);


                break;

            // Needs five values: image location, name, description, link text and link URL at
            // indexes 0 to 4.
            case CHAMPS:

                // With a null image location no request is made, so the image view keeps whatever
                // it already shows.
                if (mReservationsItems.get(position).mValues.get(0) != null) {
                    RequestOptions options = new RequestOptions();
                    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(mReservationsItems.get(position).mValues.get(0));
                    requestBuilder.apply(options.error(ContextCompat.getDrawable(mContext, R.drawable.image)))
                            .into(((ChampsViewHolder) holder).mChampsImage);
                }

                ((ChampsViewHolder)holder).mChampsName.setText(mReservationsItems.get(position).mValues.get(1));
                ((ChampsViewHolder)holder).mChampsDesc.setText(mReservationsItems.get(position).mValues.get(2));
                ((ChampsViewHolder)holder).mChampsLinkMore.setText(mReservationsItems.get(position).mValues.get(3));

                final String urlChamps = mReservationsItems.get(position).mValues.get(4);

                // The click handler is attached only when a link URL exists; urlChamps is final so
                // the anonymous listener can capture it.
                if (urlChamps != null) {
                    ((ChampsViewHolder) holder).mChampsLinkMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            redirectToChampsPage(urlChamps);
                        }
                    });
                }

                break;

            // Reads only value index 2 as the code, so the row still needs at least three values;
            // a null code leaves the text unchanged.
            case DOORLOCKER:

                if (mReservationsItems.get(position).mValues.get(2) != null) {
                    ((DoorLockerViewHolder)holder).code.setText(mReservationsItems.get(position).mValues.get(2));
                }

                break;



        }
    }

    /**
     * Sends an ACTION_VIEW intent for the URL through the adapter's context, letting the system
     * choose which app handles it.
     */
    private void redirectToChampsPage(String urlChamps) {
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setData(Uri.parse(urlChamps));
        mContext.startActivity(openIntent);
    }

    /**
     * The row count is the list size, so an empty list shows nothing.
     */
    @Override
    public int getItemCount() {
        return mReservationsItems.size();
    }



    /**
     * Used for HEADER_SMALL rows; it looks up its label by a title id taken from a separate R
     * class rather than the app's own.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mLabel;

        public HeaderViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {


            mLabel = (TextView) v.findViewById(com.zendesk.sdk.R.id.title);
        }
    }

    /**
     * Shared by both single-line types; the bold and plain variants differ only in the inflated
     * layout.
     */
    public class SingleOneViewHolder extends RecyclerView.ViewHolder {
        public TextView mLabel;

        public SingleOneViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v){

            mLabel = (TextView) v.findViewById(com.zendesk.sdk.R.id.title);
        }
    }

    public class MultiOneViewHolder extends RecyclerView.ViewHolder {
        public TextView mLabel;
        public TextView mValue;

        public MultiOneViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {


            mLabel = (TextView) v.findViewById(R.id.tvLabel);
            mValue = (TextView) v.findViewById(R.id.tvValue);
        }
    }

    /**
     * Holder for MULTI_LINE_COL2, two label/value pairs plus an optional card icon.
     */
    public class MultiTwoViewHolder extends RecyclerView.ViewHolder{
        TextView mLabel;
        TextView mValue;

        TextView mLabel2;
        TextView mValue2;

        ImageView mCardIcon;

        public MultiTwoViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {

            mLabel = (TextView) v.findViewById(R.id.tvLabel);
            mValue = (TextView) v.findViewById(R.id.tvValue);

            mLabel2 = (TextView) v.findViewById(R.id.tvLabel2);
            mValue2 = (TextView) v.findViewById(R.id.tvValue2);
            mCardIcon = (ImageView) v.findViewById(R.id.card_icon);


        }


    }

    /**
     * Holder for MULTI_LINE_COL3, three label/value pairs looked up by numbered ids.
     */
    public class MultiThreeViewHolder extends RecyclerView.ViewHolder{
        TextView mLabel;
        TextView mValue;

        TextView mLabel2;
        TextView mValue2;

        TextView mLabel3;
        TextView mValue3;




        public MultiThreeViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {

            mLabel = (TextView) v.findViewById(R.id.tvLabel);
            mValue = (TextView) v.findViewById(R.id.tvValue);

            mLabel2 = (TextView) v.findViewById(R.id.tvLabel2);
            mValue2 = (TextView) v.findViewById(R.id.tvValue2);

            mLabel3 = (TextView) v.findViewById(R.id.tvLabel3);
            mValue3 = (TextView) v.findViewById(R.id.tvValue3);



        }
    }

    /**
     * Wraps the nested RecyclerView that shows partners horizontally.
     */
    public class PartnersViewHolder extends RecyclerView.ViewHolder{

        RecyclerView mPartnersRecyclerView;



        public PartnersViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {
            mPartnersRecyclerView = (RecyclerView)v.findViewById(R.id.partners_rview);
        }

    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView mBannerView;
        TextView mBannerText;
        TextView mCancelText;

        public BannerViewHolder(View v) {
            super(v);
            migrateToView(v);

            // The listener field is read at click time, not here, so
            // setOnCancelReservationListener must be called before a tap or the lambda throws
            // NullPointerException.
            mCancelText.setOnClickListener(v12 -> mOnCancelReservationListener.onCancelReservation());

        }

        private void migrateToView(View v) {
            mBannerView = (ImageView) v.findViewById(R.id.banner);
            mBannerText = (TextView) v.findViewById(R.id.banner_text);
            mCancelText = (TextView) v.findViewById(R.id.cancel_reservation);
        }
    }

    /**
     * mUriMarker is set at creation but onBindViewHolder reads only mMap.
     */
    public class MapViewHolder extends RecyclerView.ViewHolder {
        public ImageView mMap;
        public Uri mUriMarker;

        public MapViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {

            mMap = (ImageView) v.findViewById(R.id.iv_map);
        }
    }

    /**
     * BAC rows show their inflated layout as is; there is no bind case for them.
     */
    public class BACViewHolder extends RecyclerView.ViewHolder {
        public BACViewHolder(View v) {
            super(v);
        }
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        Button mBtnRate;

        public ReviewViewHolder(View v) {
            super(v);
            migrateToView(v);
            // As with the banner, the review listener is looked up at click time and must be set
            // before the button is tapped.
            mBtnRate.setOnClickListener(v1 -> mOnWriteReviewListener.onWriteReview());
        }

        private void migrateToView(View v) {

            mBtnRate = (Button) v.findViewById(R.id.btn_rate);
        }
    }

    public class ChampsViewHolder extends RecyclerView.ViewHolder {

        ImageView mChampsImage;
        TextView mChampsName;
        TextView mChampsDesc;
        TextView mChampsLinkMore;



        public ChampsViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {
            mChampsImage = (ImageView) v.findViewById(R.id.champs_image);
            mChampsName = (TextView) v.findViewById(R.id.champs_name);
            mChampsDesc = (TextView) v.findViewById(R.id.champs_desc);
            mChampsLinkMore = (TextView) v.findViewById(R.id.champs_link_more);
        }
    }

    public class DoorLockerViewHolder extends RecyclerView.ViewHolder{

        public TextView code;

        public DoorLockerViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {
            code = (TextView)v.findViewById(R.id.code_locker);
        }






    }

    /**
     * Draws a divider under one child only, the one at index 1 among the children currently
     * attached, which is not necessarily adapter position 1 after scrolling.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // The theme's listDivider drawable is fetched on the first draw and cached, and the
            // TypedArray is recycled right after the read.
            if (mDivider == null) {
                TypedArray a = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                mDivider = a.getDrawable(0);
                a.recycle();
            }

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (i == 1) {
                    drawDivider(c, child, left, right);
                }
            }

        }

        /**
         * Example: a child whose bottom is 200 with bottomMargin 8 and a divider 2 pixels tall
         * gets bounds from top 208 to bottom 210.
         */
        private void drawDivider(Canvas c, View child, int left, int right) {

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            int leftMargin = params.leftMargin;

            // Only the left edge is shifted by the child's left margin; the right edge stays at
            // the parent's padded width.
            mDivider.setBounds(left + leftMargin, top, right, bottom);
            mDivider.draw(c);

        }


    }

    private OnWriteReviewListener mOnWriteReviewListener;
    public interface OnWriteReviewListener {
        public void onWriteReview();
    }

    /**
     * Stays null until setOnCancelReservationListener is called.
     */
    private OnCancelReservationListener mOnCancelReservationListener;
    public interface OnCancelReservationListener {
        public void onCancelReservation();
    }

    /**
     * Can be called after holders exist, since banner clicks read the field each time.
     */
    public void setOnCancelReservationListener(OnCancelReservationListener onCancelReservationListener) {
        mOnCancelReservationListener = onCancelReservationListener;
    }

    /**
     * Replaces any earlier review listener; review clicks read the field each time.
     */
    public void setOnWriteReviewListener(OnWriteReviewListener writeReviewListener) {
        mOnWriteReviewListener = writeReviewListener;
    }


}
