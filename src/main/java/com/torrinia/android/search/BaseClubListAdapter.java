/*
 * A RecyclerView adapter that shows clubs as a flat list of ClubItem rows, each either a header
 * row or a club row. setData appends clubs and inserts at most one header per call.
 * getItemViewType and onCreateViewHolder choose the layout from each row's isHeader flag. fillItem
 * renders the name, address, distance from the last known user position, photo, favourite mark and
 * an availability line. The availability line is worked out from the club's slotsMap and the
 * reference date, so setReferenceDate must run before binding any club with slots.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.helper.LocationHelper;
import com.torrinia.android.helper.PhotoHelper;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.club.ClubInfo;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseClubListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes, returned by getItemViewType and stored on each holder.
     */
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_ITEM = 1;

    protected Context mContext;
    /**
     * Corner radius in pixels (5 dp), shared by the placeholder and the loaded photos.
     */
    private final int mCorner;
    /**
     * Null means no known position: the distance then shows as 0 in metric units.
     */
    private LatLng mLastKnowUserLatLng;
    private RoundedBitmapDrawable mDefaultClubDrawable;
    /**
     * Grows with each setData call until resetClubItems empties it.
     */
    public List<ClubItem> mClubItems;
    /**
     * Slot keys are compared against this date in epoch seconds.
     */
    private Date mReferenceDate;

    public BaseClubListAdapter(Context context) {
        this.mContext = context;
        mClubItems = new ArrayList<>();
        mCorner = Tools.convertDpToPx(mContext, 5);

        // The placeholder is scaled to a 64 dp square and given rounded corners once, then reused
        // for every row.
        int rightWidth = Tools.convertDpToPx(mContext, 64);
        final Bitmap placeholder = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.default_club_thumb3),
                rightWidth,
                rightWidth, false);

        mDefaultClubDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), placeholder);
        mDefaultClubDrawable.setCornerRadius(mCorner);
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    void resetClubItems() {
        mClubItems.clear();
    }

    /**
     * Appends rows. With no headerText, an "other clubs" header goes before the first
     * non-contracted club; with headerText, that header goes before the first club. For example,
     * [contracted A, non-contracted B, non-contracted C] with null headerText gives A, header, B,
     * C. Empty data adds nothing.
     */
    void setData(List data, String headerText, String clubSport) {
        boolean insertAddAction = false;
        // The unchecked cast means data must hold Club objects, or the loop throws
        // ClassCastException.
        for (Club club : (List<Club>) data) {
            // insertAddAction flips after the first header, which caps each call at one header.
            if (!insertAddAction && !club.clubInfo.contractedClub && headerText == null) {
                ClubItem clubItemSeparator = new ClubItem();
                clubItemSeparator.isHeader = true;
                clubItemSeparator.headerText = mContext.getString(R.string.other_clubs);
                mClubItems.add(clubItemSeparator);
                insertAddAction = true;
            } else if (!insertAddAction && headerText != null) {
                ClubItem clubItemSeparator = new ClubItem();
                clubItemSeparator.isHeader = true;
                clubItemSeparator.headerText = headerText;
                mClubItems.add(clubItemSeparator);
                insertAddAction = true;
            }
            ClubItem clubItem = new ClubItem();
            clubItem.isHeader = false;
            clubItem.club = club;
            // Each club row carries the sport, which the no-courts text uses.
            clubItem.sport = clubSport;
            mClubItems.add(clubItem);
        }
    }

    void setReferenceDate(Date date) {
        mReferenceDate = date;
    }

    void setLastKnowUserLatLng(LatLng userLatLng) {
        mLastKnowUserLatLng = userLatLng;
    }


    @Override
    public int getItemCount() {
        return mClubItems != null ? mClubItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows built by setData always set isHeader, so the Boolean unboxing has a value.
        return !mClubItems.get(position).isHeader ? TYPE_ITEM : TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            View separator = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_header,
                    parent, false);
            viewHolder = new HeaderViewHolder(separator);
            // Every header gets its bottom separator shown.
            viewHolder.itemView.findViewById(R.id.separatorBottom).setVisibility(View.VISIBLE);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_club,
                    parent, false);
            viewHolder = new BaseClubViewHolder(view);
        }
        // Stored so that onBindViewHolder can branch on the holder alone.
        viewHolder.viewType = viewType;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (((BaseViewHolder) holder).viewType == TYPE_HEADER) {
            ((HeaderViewHolder) holder).mLabel.setText(mClubItems.get(position).headerText);
        } else {
            fillItem(holder, position);
        }
    }

    protected void fillItem(RecyclerView.ViewHolder holder, int position) {
        BaseClubViewHolder viewHolder = (BaseClubViewHolder) holder;

        Club club = mClubItems.get(position).club;

        ClubInfo clubInfo = club.clubInfo;
        String streetName = clubInfo.address1;
        String cityString = clubInfo.city;
        // ", city" is appended only when the city is non-empty: "Main St" with "Oslo" becomes
        // "Main St, Oslo".
        String streetNameAndCity = streetName;

        if (!TextUtils.isEmpty(cityString)) {
            streetNameAndCity += ", " + cityString;
        }

        viewHolder.name.setText(club.clubInfo.name);
        viewHolder.address.setText(streetNameAndCity.trim());

        // Latitude and longitude are strings; a non-numeric value throws NumberFormatException
        // here.
        LatLng clubLatLng = new LatLng(Double.parseDouble(club.clubInfo.latitude),
                Double.parseDouble(club.clubInfo.longitude));

        float distance = 0;
        if (mLastKnowUserLatLng != null) {
            distance = LocationHelper.distanceBetween(mLastKnowUserLatLng, clubLatLng);
        }

        // The unit system follows the user's position; it is metric when the position is unknown.
        boolean isUserInImperial = mLastKnowUserLatLng != null && Tools.isImperialSystem(mLastKnowUserLatLng);

        String formattedDistance = "(" + LocationHelper.formatDistance(distance, isUserInImperial) + ")";
        viewHolder.distance.setText(formattedDistance);

        // placeholder, error and dontAnimate all change this one options object, while
        // bitmapTransform builds a separate one for centre-crop plus rounded corners.
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(viewHolder.profile.getContext())
                .load(PhotoHelper.resolvePhotoUrl(club.clubInfo.photoUrl, "thumb6"))
                .apply(
                        requestOptions.placeholder(mDefaultClubDrawable)
                ).apply(
                        requestOptions.error(mDefaultClubDrawable)
                ).apply(
                        RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(mCorner)))
                ).apply(
                        requestOptions.dontAnimate()
                )
                .into(viewHolder.profile);

        Boolean itemFavorite = club.clubInfo.favorite;
        // A null favourite counts as false; the explicit GONE matters because holders are
        // recycled.
        if (itemFavorite != null && itemFavorite) {
            viewHolder.ivFavorite.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivFavorite.setVisibility(View.GONE);
        }

        // Reset to visible, because a recycled holder may still be hidden from the last branch
        // below.
        viewHolder.tvAvailability.setVisibility(View.VISIBLE);
        if (club.clubInfo.slotsMap != null && club.clubInfo.slotsMap.size() > 0) {
            // Slot keys are int epoch seconds. The reference time in ms is divided by 1000 and
            // narrowed; an exact key shows the free-court count at that time.
            if (club.clubInfo.slotsMap.containsKey((int) (mReferenceDate.getTime() / 1000))) {

                int countLabelResId;
                Integer numberOfFreeSlots = club.clubInfo.slotsMap.get((int) (mReferenceDate.getTime() / 1000));
                // More than one uses the plural label, so 3 gives "3 courts", while 1 or 0 use the
                // singular.
                if (numberOfFreeSlots > 1) {
                    countLabelResId = R.string.courts;
                } else {
                    countLabelResId = R.string.court;
                }

                String label = mContext.getString(countLabelResId).toLowerCase();

                viewHolder.tvAvailability.setText(numberOfFreeSlots + " " + label);
                viewHolder.tvAvailability.setTextColor(Color.parseColor("#70b822"));
                viewHolder.ivAvailability.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checkmark));
                viewHolder.ivAvailability.setColorFilter(Color.parseColor("#70b822"));
            } else {
                // With no exact key, the closest slot time comes from getClosestSlotTime, and its
                // count and local time are shown.
                int timeInSeconds = (int) (mReferenceDate.getTime() / 1000);
                Integer availabilityTimeInSeconds = club.clubInfo.getClosestSlotTime(timeInSeconds);
                Integer numberOfFreeSlots = club.clubInfo.slotsMap.get(availabilityTimeInSeconds);

                int countLabelResId;
                if (numberOfFreeSlots > 1) {
                    countLabelResId = R.string.courts;
                } else {
                    countLabelResId = R.string.court;
                }
                String label = mContext.getString(countLabelResId).toLowerCase();
                String timeFormat = DateHelper.getTimeInSystemFormat(mContext,
                        new Date((long) availabilityTimeInSeconds * 1000), club.clubInfo.timeZone);
                viewHolder.tvAvailability.setText(numberOfFreeSlots + " " + label + " " + timeFormat);
                viewHolder.tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                // The backward icon marks a slot earlier than the reference time; otherwise the
                // forward icon is used.
                Drawable icon = ContextCompat.getDrawable(mContext, timeInSeconds > availabilityTimeInSeconds ? R.drawable.ic_backward : R.drawable.ic_forward);
                viewHolder.ivAvailability.setImageDrawable(icon);
                viewHolder.ivAvailability.setColorFilter(Color.parseColor("#6f737c"));
            }
            viewHolder.ivAvailability.setVisibility(View.VISIBLE);
        } else {

            // With no slots, the checks run in order: private club for a non-member, then
            // non-contracted, then a contracted club with an empty, non-null map. Otherwise both
            // views are hidden.
            if (club.clubInfo.type != null && club.clubInfo.type.equals("private") && club.clubInfo.memberStatus.equals("not_member")) {
                viewHolder.ivAvailability.setVisibility(View.GONE);
                viewHolder.tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                viewHolder.tvAvailability.setText(mContext.getString(R.string.private_club_title));
            } else if (!club.clubInfo.contractedClub) {
                viewHolder.ivAvailability.setVisibility(View.GONE);
                viewHolder.tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                viewHolder.tvAvailability.setText(mContext.getString(R.string.check_availability));
            } else if (club.clubInfo.slotsMap != null && club.clubInfo.slotsMap.size() == 0) {
                viewHolder.ivAvailability.setVisibility(View.GONE);
                viewHolder.tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                // The no_courts string is formatted with this row's sport.
                viewHolder.tvAvailability.setText(mContext.getString(R.string.no_courts, mClubItems.get(position).sport));
            } else {
                viewHolder.ivAvailability.setVisibility(View.GONE);
                viewHolder.tvAvailability.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for club rows; its views are looked up once, at creation.
     */
    class BaseClubViewHolder extends BaseViewHolder {
        ImageView profile;
        TextView name;
        TextView address;
        TextView distance;
        TextView tvAvailability;
        ImageView ivAvailability;
        ImageView ivFavorite;

        BaseClubViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View view) {
            name = (TextView) view.findViewById(R.id.textView_clubName);
            address = (TextView) view.findViewById(R.id.textView_clubAddress);
            distance = (TextView) view.findViewById(R.id.textView_distanceToClub);
            profile = (ImageView) view.findViewById(R.id.imageView_clubProfile);
            ivFavorite = (ImageView) view.findViewById(R.id.img_favorite);
            ivAvailability = (ImageView) view.findViewById(R.id.icon_availability);
            tvAvailability = (TextView) view.findViewById(R.id.txt_availability);
        }

    }

    /**
     * One list row: header rows use headerText, and club rows use club and sport.
     */
    protected class ClubItem {
        String headerText;
        Club club;
        String sport;
        Boolean isHeader;
    }

    /**
     * Keeps the view type chosen at creation for use in onBindViewHolder.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        int viewType;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        public TextView mLabel;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View view) {
            // The label is the view with the title id in the header layout.
            mLabel = (TextView) view.findViewById(com.zendesk.sdk.R.id.title);
        }

    }


}
