/*
 * Shows a court schedule as a strip of calendar slots in a RecyclerView and lets a logged-in user
 * pick either a free slot with a booking length or an occupied slot. Header and slot items are
 * sized from each slot's size in dp, and booked slots show player avatars through a small grid
 * adapter. Tapping a free slot draws duration parcels across it and the following slots, and
 * tapping those parcels widens or narrows the chosen length; tapping a booked, unavailable or
 * blocked slot highlights it instead. Selection state lives in shared adapter fields such as the
 * selected slot, the clicked view and the list of parcel containers, and each change is reported
 * through the OnCalendarClick listener.
 */
package com.torrinia.android.clubs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.Player;
import com.torrinia.torrinia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps at most one highlighted selection at a time; the clickable flag of the SlotRecyclerView
 * acts as a lock, set to false after most selections so later taps on slots and parcels are
 * ignored until the view is made clickable again.
 */
public class SlotsAdapter extends RecyclerView.Adapter {
    /**
     * Items in adapter order; each has an idx, and the lookups below move from one slot to the
     * next by adding one to idx.
     */
    List<CalendarSlot> mCalendarSlots;
    /**
     * Position reported with the current free-slot selection; it is null when the last covered
     * slot was already on screen, and it is reported again when a duration parcel is tapped.
     */
    Integer mCurrentSlotPosition;
    /**
     * Slot view from the most recent tap; removeBookedSelection repaints this view, so it must
     * belong to the slot being deselected.
     */
    View mClickedView;
    /**
     * Currently selected slot, or null; its slot type is compared with the tapped slot's type to
     * detect a move between a free and an occupied selection.
     */
    CalendarSlot mSelectedCalendarSlot;
    /**
     * True while a selection moves between slot types, which stops removeBookedSelection from
     * clearing the selected slot.
     */
    Boolean mBottomLayoutSwitch = false;

    private Integer mParcelId = 0;
    Integer mSlotPosition = 0;

    /**
     * Containers that received duration parcels; a container is added once per parcel, so it can
     * appear several times until removeAllDurationViews clears the list.
     */
    private List<LinearLayout> mSelectedContainers;
    private StaggeredGridLayoutManager mSlotLayoutManager;
    private OnCalendarClick mOnCalendarClickListener;
    private SlotRecyclerView mSlotRecyclerView;
    /**
     * Start separator shown by the last highLightDurations call, hidden again when the parcels are
     * removed.
     */
    private View mDurationStartSeparator;
    private Context mContext;
    /**
     * Round default player image, used as the error image for avatars that fail to load.
     */
    RoundedBitmapDrawable mDefaultPartnerDrawable;

    /**
     * Finds the last slot covered by this slot's longest duration and returns its adapter position
     * only when that slot has no laid-out view holder, so a scroll is needed before parcels can be
     * drawn; returns null when it is already shown. Each 15 minutes is one step and each slot uses
     * size / NORM_SIZE steps. For example a maximum of 90 minutes gives 6 steps; with slots of two
     * steps each the loop runs three times, ends at idx + 3, and the last covered slot is idx + 2.
     */
    private Integer checkLastSelectionVisibility(final Integer position) {

        Integer maxDuration = 0;
        for(Integer duration: mCalendarSlots.get(position).durations) {
            if(maxDuration < duration) {
                maxDuration = duration;
            }
        }

        Integer idx = mCalendarSlots.get(position).idx;
        Integer step = maxDuration / 15;

        CalendarSlot calendarSlot = mCalendarSlots.get(position);
        while(step > 0) {

            // The size is read from the slot held before idx advances, so the first pass uses the
            // tapped slot's own size.
            step = step - calendarSlot.size / CalendarSlot.NORM_SIZE;
            idx++;
            calendarSlot = getSlotById(idx);
        }

        Integer lastPosition = getAdapterPositionById(idx - 1);
        SlotViewHolder selectedHolder = (SlotViewHolder) mSlotRecyclerView.findViewHolderForAdapterPosition(lastPosition);
        if(selectedHolder == null) {

            return lastPosition;
        }

        return null;
    }

    /**
     * Linear search for the adapter position of the slot with this idx; returns null when no slot
     * matches.
     */
    public Integer getAdapterPositionById(final Integer id) {
        Integer pos;
        for (int i = 0; i < mCalendarSlots.size(); i++) {
            if(mCalendarSlots.get(i).idx.equals(id)){
                pos = i;
                return pos;
            }
        }
        return null;
    }

    /**
     * Linear search for the slot with this idx; returns null when none matches.
     */
    public CalendarSlot getSlotById(final Integer id) {
        for (CalendarSlot calendarSlot: mCalendarSlots) {
            if(calendarSlot.idx.equals(id)) {
                return calendarSlot;
            }
        }

        return null;
    }

    /**
     * Longest duration among parcels currently marked selected, across all tracked containers; 0
     * when nothing is selected. Each container child is expected to be a FrameLayout holding a
     * DurationView.
     */
    private Integer getMaxSelectedDuration() {

        Integer maxDuration = 0;
        for(LinearLayout parcelContainer: mSelectedContainers) {

            for(int i = 0; i < parcelContainer.getChildCount(); i++) {

                FrameLayout parcel = (FrameLayout) parcelContainer.getChildAt(i);
                DurationView durationView = (DurationView) parcel.findViewById(R.id.duration_view);

                if(durationView.mDuration > maxDuration && durationView.isSelected) {

                    maxDuration = durationView.mDuration;
                }
            }
        }

        return maxDuration;
    }

    /**
     * Selection callbacks; for a free slot the position passed is the one from
     * checkLastSelectionVisibility and may be null.
     */
    interface OnCalendarClick {

        public void onAvailableSelected(Integer position, Integer duration, CalendarSlot calendarSlot);
        public void onAvailableSelectionRemoved();
        public void onBookedSelected(CalendarSlot calendarSlot);
        public void onSlotSelectedNotLoggedIn();
        public void onBookedSelectionRemoved(CalendarSlot calendarSlot);
    }

    /**
     * The RecyclerView must be a SlotRecyclerView and the layout manager a
     * StaggeredGridLayoutManager, since both are cast here. The slot list reference is kept as
     * given, so the adapter reads whatever that list holds.
     */
    public SlotsAdapter(Context context, List calendarSlots, RecyclerView slotRecyclerView, RecyclerView.LayoutManager layoutManager)
    {
        mSelectedContainers = new ArrayList<>();

        this.mContext = context;
        mCalendarSlots = calendarSlots;
        mParcelId = 0;

        mSlotRecyclerView = (SlotRecyclerView)slotRecyclerView;

        mSlotLayoutManager = (StaggeredGridLayoutManager)layoutManager;

        // Decoded once so every avatar request shares the same circular fallback image.
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player);
        mDefaultPartnerDrawable = RoundedBitmapDrawableFactory.create(this.mContext.getResources(), src);
        mDefaultPartnerDrawable.setCircular(true);
    }

    /**
     * Each position is its own view type, so RecyclerView passes the position into
     * onCreateViewHolder as viewType and never reuses a holder for another position; that is what
     * lets onCreateViewHolder style each view for one specific slot.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The viewType argument is the position, see getItemViewType.
        if(mCalendarSlots.get(position).isHeader) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.slots_header_item,parent,false);
            //need to set width here
            HeaderViewHolder vh = new HeaderViewHolder(itemView);
            // Header width follows the slot size in dp, converted to pixels.
            vh.mHeaderText.getLayoutParams().width = Tools.convertDpToPx(mContext,
                    mCalendarSlots.get(position).size);
            return vh;
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.slot_item,parent,false);
            SlotViewHolder vh = new SlotViewHolder(itemView);

            // These are the resting colours; the click handler and removeBookedSelection switch
            // between them and the highlight colours.
            if (mCalendarSlots.get(position).slotType.equals("notAvailable")
                    || mCalendarSlots.get(position).slotType.equals("leader")
                    || mCalendarSlots.get(position).slotType.equals("trailer")
                    || mCalendarSlots.get(position).slotType.equals("blocked")) {
                vh.mSlotLayoutView.setBackgroundColor(CalendarSlot.COLOR_NOT_AVAILABLE);
            }
            if (mCalendarSlots.get(position).slotType.equals("booked")) {

                vh.mSlotLayoutView.setBackgroundColor(mCalendarSlots.get(position).isMine ? CalendarSlot.COLOR_BOOKED_MINE :
                        CalendarSlot.COLOR_BOOKED);
            }

            // Converted from the slot's dp size to pixels so slot widths line up with the header
            // widths and the duration parcels drawn inside them.
            Integer slotWidthInDp = Tools.convertDpToPx(mContext, mCalendarSlots.get(position).size);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vh.mSlotLayoutView.getLayoutParams();
            params.width = slotWidthInDp;

            return vh; // view holder for normal items
        }
    }


    /**
     * Grid adapter for the avatars on a booked slot; each entry is an image URL, null, or the
     * marker "champ", which shows the championship icon instead. The resource id given to
     * ArrayAdapter is not used for rows, because getView inflates its own row and getCount comes
     * from the array.
     */
    public class AvatarsAdapter extends ArrayAdapter<String> {
        private final Context context;
        private final String[] urls;
        private int size;

        public AvatarsAdapter(Context context, String[] urls) {
            super(context, -1);

            this.context = context;
            this.urls = urls;
            size = Tools.convertDpToPx(this.context, 23);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View rowView = inflater.inflate(R.layout.slots_avatars_layout, parent, false);
            CircleImageView avatar = rowView.findViewById(R.id.avatar);
            // Rewrites happen in the shared array, so a later call for the same position sees the
            // already rewritten value and replacing "_DIMENSION_" again changes nothing.
            if(urls[position] != null) {

                urls[position] = urls[position].replace("_DIMENSION_", "thumb7");
            } else {
                urls[position] = "/";
            }

            // Loads the avatar centre-cropped and cut to a circle, without fade animation, with
            // the default player image shown if loading fails.
            if(!urls[position].equals("champ")) {
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(avatar.getContext()).load(urls[position]).apply(requestOptions.error(mDefaultPartnerDrawable)).apply
                        (RequestOptions.centerCropTransform()).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply
                        (requestOptions.dontAnimate()).into(avatar);
            } else {

                // The championship marker appended by onBindViewHolder shows a local icon instead
                // of a remote image.
                Glide.with(avatar.getContext()).load(R.drawable.ic_icon_24_championship_color).into(avatar);
            }
            return rowView;
        }
    }

    /**
     * Holder for header items; only the text view is kept, and onCreateViewHolder sets its width.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView mHeaderText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            migrateToView(itemView);
        }
        private void migrateToView(final View view) {
            mHeaderText = view.findViewById(com.zendesk.sdk.R.id.text);
        }
    }

    /**
     * Holder for one slot; its click listener carries the whole selection logic for free and
     * occupied slots.
     */
    public class SlotViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mSlotLayoutView;
        LinearLayout mDurationContainer;
        View mDurationSeparatorStart;
        View mBottomSlotSeparator;
        GridView mAvatarListView;
        /**
         * Slot idx of the bound item, stored by onBindViewHolder.
         */
        Integer mId;

        public SlotViewHolder(View viewHolder) {
            super(viewHolder);
            migrateToView(viewHolder);

            // A tap on an avatar is forwarded to the slot view so it behaves like a tap on the
            // slot.
            mAvatarListView.setOnItemClickListener((parent, view, position, id) -> mSlotLayoutView.callOnClick());

            mSlotLayoutView.setOnClickListener((View v) ->  {

            // While the court list is expanded, a tap only asks for it to collapse.
            if (ClubDetailsActivity.courtsExpanded) {
                ClubDetailsActivity.collapseAction.setValue(true);
            } else if (TorriNiaApplication.Companion.getUserData().isUserLoggedIn()) {

                int[] location = new int[2];
                mSlotLayoutView.getLocationInWindow(location);
                // Taps are ignored while an earlier selection has made the recycler non-clickable.
                if (!mSlotRecyclerView.isClickable()) {
                    return;
                }

                // Remembered before any branch so removeBookedSelection can repaint this slot
                // later.
                mClickedView = mSlotLayoutView;

                if (mCalendarSlots.get(getAdapterPosition()).slotType.equals("available")) {

                    Integer slotPosition;
                    // Null means the whole span is already on screen and parcels can be drawn now;
                    // otherwise the covered slots must first be scrolled into view.
                    slotPosition = checkLastSelectionVisibility(getAdapterPosition());

                    if (slotPosition == null) {

                        // Moving from an occupied selection to a free one repaints and deselects
                        // the old occupied slot first.
                        if (mSelectedCalendarSlot != null
                                && !mSelectedCalendarSlot.slotType.equals(mCalendarSlots.get(getAdapterPosition()).slotType)) {

                            switchFromBooked(mCalendarSlots.get(getAdapterPosition()));
                        }

                        highLightDurations(this, getAdapterPosition());
                    } else {

                        if (mSelectedCalendarSlot != null
                                && !mSelectedCalendarSlot.slotType.equals(mCalendarSlots.get(getAdapterPosition()).slotType)) {

                            switchFromBooked(mCalendarSlots.get(getAdapterPosition()));
                        }

                        // Drawing waits until the recycler reports the selection scrolled into
                        // view, since highLightDurations needs the view holders of every covered
                        // slot; the listener removes itself after one draw.
                        mSlotRecyclerView.setSelectionScrolledListener(new SlotRecyclerView.OnSelectionScrolledListener() {
                            @Override
                            public void OnSelectionScrolled() {
                                //TODO change getAdapterPosition on something else
                                int position = getAdapterPosition();
                                // Guards against the holder having lost its adapter position,
                                // where getAdapterPosition returns -1, while the scroll ran.
                                if (mCalendarSlots.size() > position && position >= 0) {

                                    SlotViewHolder selectedHolder = SlotViewHolder.this;
                                    selectedHolder.getOuterAdapter().highLightDurations(selectedHolder, position);

                                    mSlotRecyclerView.removeSelectionScrolledListener();
                                }
                            }
                        });
                    }

                    if (mOnCalendarClickListener != null) {

                        // The first duration is reported as the starting length, matching the
                        // parcels with id 0 that start out selected.
                        Integer duration = mCalendarSlots.get(getAdapterPosition()).durations.get(0);

                        mCurrentSlotPosition = slotPosition;
                        mOnCalendarClickListener.onAvailableSelected(slotPosition, duration, mCalendarSlots.get(getAdapterPosition()));

                        // Unless the bottom sheet is already expanded, further slot taps are
                        // blocked by making the recycler non-clickable.
                        if (!mSlotRecyclerView.mBottomSheetState.equals(BottomSheetBehavior.STATE_EXPANDED)) {

                            mSlotRecyclerView.setClickable(false);
                        }
                    }

                    // Set after the callback, so during onAvailableSelected this field still holds
                    // the previous selection.
                    mSelectedCalendarSlot = mCalendarSlots.get(getAdapterPosition());

                } else if (mCalendarSlots.get(getAdapterPosition()).slotType.equals("booked")
                        || mCalendarSlots.get(getAdapterPosition()).slotType.equals("notAvailable")
                        || mCalendarSlots.get(getAdapterPosition()).slotType.equals("blocked")) {

                    // Tapping an occupied slot that is already selected deselects it.
                    if (mCalendarSlots.get(getAdapterPosition()).selected) {

                        removeBookedSelection(mCalendarSlots.get(getAdapterPosition()));

                        if (mOnCalendarClickListener != null
                                && mSlotRecyclerView.mBottomSheetState.equals(BottomSheetBehavior.STATE_EXPANDED)) {

                            mSlotRecyclerView.setClickable(false);
                        }
                    } else {

                        // Highlight colour depends on the slot type and, for booked slots, on
                        // whether the booking is the user's own.
                        if (mCalendarSlots.get(getAdapterPosition()).slotType.equals("booked")) {

                            mSlotLayoutView.setBackgroundColor(mCalendarSlots.get(getAdapterPosition()).isMine ? CalendarSlot.COLOR_BOOKED_MINE_HIGHLIGHT :
                                    CalendarSlot.COLOR_BOOKED_HIGHLIGHT);
                        } else if (mCalendarSlots.get(getAdapterPosition()).slotType.equals("notAvailable")
                                || mCalendarSlots.get(getAdapterPosition()).slotType.equals("blocked")) {

                            mSlotLayoutView.setBackgroundColor(CalendarSlot.COLOR_NOT_AVAILABLE_HIGHLIGHT);
                        }

                        // Reset for this tap; it becomes true below only when the previous
                        // selection had a different slot type.
                        mBottomLayoutSwitch = false;

                        if (mOnCalendarClickListener != null) {

                            if (!mSlotRecyclerView.mBottomSheetState.equals(BottomSheetBehavior.STATE_EXPANDED)) {

                                mSlotRecyclerView.setClickable(false);
                            }

                            // The previous selection has another type: record switchTo and
                            // switchFrom on the new slot, repaint and deselect the old one, and
                            // drop the duration parcels when the old one was a free slot.
                            if (mSelectedCalendarSlot != null && !mSelectedCalendarSlot.slotType.equals(mCalendarSlots.get(getAdapterPosition()).slotType)) {

                                mCalendarSlots.get(getAdapterPosition()).switchTo = mCalendarSlots.get(getAdapterPosition()).slotType;
                                mBottomLayoutSwitch = true;

                                if (mSelectedCalendarSlot.slotType.equals("booked")) {

                                    mSelectedCalendarSlot.bookedSelection.setBackgroundColor(mSelectedCalendarSlot.isMine ? CalendarSlot.COLOR_BOOKED_MINE :
                                            CalendarSlot.COLOR_BOOKED);
                                } else if (mSelectedCalendarSlot.slotType.equals("notAvailable")
                                        || mSelectedCalendarSlot.slotType.equals("blocked")) {

                                    mSelectedCalendarSlot.bookedSelection.setBackgroundColor(CalendarSlot.COLOR_NOT_AVAILABLE);
                                }

                                mSelectedCalendarSlot.selected = !mSelectedCalendarSlot.selected;
                                mCalendarSlots.get(getAdapterPosition()).switchFrom = mSelectedCalendarSlot.slotType;

                                if (mCalendarSlots.get(getAdapterPosition()).switchFrom.equals("available")) {

                                    removeAllDurationViews();
                                } else {

                                    mCalendarSlots.get(getAdapterPosition()).switchTo = mCalendarSlots.get(getAdapterPosition()).slotType;
                                }
                            } else {

                                // Same type: an earlier selected occupied slot is repainted and
                                // deselected so only one stays highlighted.
                                if (mSelectedCalendarSlot != null && mSelectedCalendarSlot.selected) {

                                    if (mSelectedCalendarSlot.slotType.equals("booked")) {

                                        mSelectedCalendarSlot.bookedSelection.setBackgroundColor(mSelectedCalendarSlot.isMine ? CalendarSlot.COLOR_BOOKED_MINE :
                                                CalendarSlot.COLOR_BOOKED);
                                    } else if (mSelectedCalendarSlot.slotType.equals("notAvailable")
                                            || mSelectedCalendarSlot.slotType.equals("blocked")) {

                                        mSelectedCalendarSlot.bookedSelection.setBackgroundColor(CalendarSlot.COLOR_NOT_AVAILABLE);
                                    }

                                    mSelectedCalendarSlot.selected = !mSelectedCalendarSlot.selected;
                                }
                            }

                            // The slot view is stored on the slot so a later tap elsewhere can
                            // repaint it.
                            mSelectedCalendarSlot = mCalendarSlots.get(getAdapterPosition());

                            mSelectedCalendarSlot.bookedSelection = mSlotLayoutView;

                            mOnCalendarClickListener.onBookedSelected(mCalendarSlots.get(getAdapterPosition()));
                        }
                    }

                    // The selected flag flips in both branches, so a second tap on the same slot
                    // reaches removeBookedSelection.
                    mCalendarSlots.get(getAdapterPosition()).selected = !mCalendarSlots.get(getAdapterPosition()).selected;
                }

            } else {// User not logged in
                // Not logged in: the tap is only reported.
                mOnCalendarClickListener.onSlotSelectedNotLoggedIn();
            }
        });
        }

        /**
         * Looks up the slot layout's views; it runs before the constructor attaches listeners that
         * use them.
         */
        private void migrateToView(View slotView) {
            mDurationContainer = slotView.findViewById(R.id.duration_parcel_container);
            mDurationSeparatorStart = slotView.findViewById(R.id.duration_separator_start);
            mSlotLayoutView = slotView.findViewById(R.id.slot_layout_view);
            mBottomSlotSeparator = slotView.findViewById(R.id.bottom_slot_separator);
            mAvatarListView = slotView.findViewById(R.id.avatar_list_view);
        }
        /**
         * Used when a free slot is tapped while an occupied slot is selected: marks the switch on
         * the new slot, restores the old slot's resting colour through its stored bookedSelection
         * view and flips its selected flag. It needs mSelectedCalendarSlot to be set and to hold a
         * bookedSelection view.
         */
        private void switchFromBooked(CalendarSlot calendarSlot) {

            calendarSlot.switchTo = calendarSlot.slotType;
            calendarSlot.switchFrom = mSelectedCalendarSlot.slotType;
            mBottomLayoutSwitch = true;

            if (calendarSlot.switchFrom.equals("booked")) {

                mSelectedCalendarSlot.bookedSelection.setBackgroundColor(mSelectedCalendarSlot.isMine ? CalendarSlot.COLOR_BOOKED_MINE :
                        CalendarSlot.COLOR_BOOKED);
            } else if (mSelectedCalendarSlot.slotType.equals("notAvailable")
                    || mSelectedCalendarSlot.slotType.equals("blocked")) {

                mSelectedCalendarSlot.bookedSelection.setBackgroundColor(CalendarSlot.COLOR_NOT_AVAILABLE);
            }

            mSelectedCalendarSlot.selected = !mSelectedCalendarSlot.selected;
            if (mOnCalendarClickListener != null
                    && mSlotRecyclerView.mBottomSheetState.equals(BottomSheetBehavior.STATE_EXPANDED)) {

                mSlotRecyclerView.setClickable(false);
            }
        }
        //get Adapter
        final SlotsAdapter getOuterAdapter() {
            // Lets the anonymous scroll listener reach the adapter's highLightDurations.
            return SlotsAdapter.this;
        }
    }

    public void setOnCalendarClickListener(OnCalendarClick listener) {
        mOnCalendarClickListener = listener;
    }

    /**
     * Deselects an occupied slot: the selected slot is kept when a type switch is under way, the
     * last clicked view gets its resting colour back, and the listener is told. Because it
     * repaints mClickedView, the deselected slot must be the one tapped last.
     */
    public void removeBookedSelection(CalendarSlot calendarSlot) {

        if(!mBottomLayoutSwitch) {

            mSelectedCalendarSlot = null;
        }

        if(calendarSlot.slotType.equals("booked")) {

            mClickedView.setBackgroundColor(calendarSlot.isMine ? CalendarSlot.COLOR_BOOKED_MINE : CalendarSlot.COLOR_BOOKED);
        } else if(calendarSlot.slotType.equals("notAvailable")
                || calendarSlot.slotType.equals("blocked")) {

            mClickedView.setBackgroundColor(CalendarSlot.COLOR_NOT_AVAILABLE);
        }

        mOnCalendarClickListener.onBookedSelectionRemoved(calendarSlot);
    }

    /**
     * Updates which duration parcels are selected after a parcel tap and returns the length of the
     * last selected parcel visited. Parcel ids follow the order of the slot's durations, so id 0
     * is the first. With durations 60, 90 and 120 laid out in that order and parcels up to 90
     * selected: tapping 120 selects every parcel up to 120 and returns 120; tapping 90 clears the
     * 90 parcels and returns 60. With all three selected, tapping 90 clears the 120 parcels and
     * returns 90. Tapping id 0 when nothing longer is selected clears everything and returns 0.
     */
    private Integer selectRemainingDurations(DurationView clickedView) {

        // Captured before any parcel changes, since the loop may change the tapped view's own
        // flag.
        Boolean isSelected = clickedView.isSelected;

        Integer selectedDuration = 0;
        Integer maxSelectedDuration = getMaxSelectedDuration();

        // Tapping the first parcel while it is the longest selected one toggles the whole
        // free-slot selection off.
        if (clickedView.mDurationId == 0 && maxSelectedDuration <= clickedView.mDuration) {

            mSelectedCalendarSlot = null;
            removeAllDurationViews();

            if (mOnCalendarClickListener != null) {
                mOnCalendarClickListener.onAvailableSelectionRemoved();

                // Toggle off
                if (mSlotRecyclerView.mBottomSheetState.equals(BottomSheetBehavior.STATE_EXPANDED)) {

                    mSlotRecyclerView.setClickable(false);
                }
            }

        } else {

            for (LinearLayout parcelContainer : mSelectedContainers) {

                for (int i = 0; i < parcelContainer.getChildCount(); i++) {

                    FrameLayout parcel = (FrameLayout) parcelContainer.getChildAt(i);
                    DurationView durationView = (DurationView) parcel.findViewById(R.id.duration_view);

                    // An unselected parcel was tapped: select every parcel up to its length.
                    if (!isSelected) {

                        if (clickedView.mDuration >= durationView.mDuration) {

                            durationView.isSelected = true;
                            durationView.setBackgroundColor(DurationView.SELECTED_COLOR);
                            selectedDuration = durationView.mDuration;
                        }
                    } else {

                        // The tapped parcel is selected but shorter than the longest selection, so
                        // shrink to it; otherwise it is the longest, so only parcels of its own
                        // length are cleared.
                        if (maxSelectedDuration > clickedView.mDuration) {

                            if (clickedView.mDuration < durationView.mDuration) {

                                durationView.isSelected = false;
                                durationView.setBackgroundColor(DurationView.UNSELECTED_COLOR);
                            }
                        } else {

                            if (clickedView.mDuration == durationView.mDuration) {

                                durationView.isSelected = false;
                                durationView.setBackgroundColor(DurationView.UNSELECTED_COLOR);
                            }
                        }

                        if(durationView.isSelected) {
                            selectedDuration = durationView.mDuration;
                        }
                    }
                }
            }
        }

        return selectedDuration;
    }

    /**
     * Inflates one parcel and appends it to the container; the duration argument is the width in
     * pixels, while mDuration is the booking length stored on the view. The flags show the start
     * and end separators, and parcels with id 0 start selected. A null container leaves the parcel
     * unattached and untracked.
     */
    private void addDurationViewToLayout(LinearLayout durationParcelContainer, Integer duration,
                                         Integer mDurationId, Integer mDuration,
                                         Boolean separatorStart, Boolean separatorEnd) {

        FrameLayout durationParcel = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.duration_parcel_view, null, false);
        DurationView durationView = durationParcel.findViewById(R.id.duration_view);
        View durationSeparator = durationParcel.findViewById(R.id.duration_separator);
        View durationSeparatorEnd = durationParcel.findViewById(R.id.duration_separator_last_slot);
        if(separatorEnd) {
            durationSeparatorEnd.setVisibility(View.VISIBLE);
        }
        if(separatorStart) {
            durationSeparator.setVisibility(View.VISIBLE);
        }
        Integer color = DurationView.UNSELECTED_COLOR;

        durationView.mDurationId = mDurationId;
        durationView.mDuration = mDuration;

        if(mDurationId == 0) {

            durationView.isSelected = true;
            color = DurationView.SELECTED_COLOR;
        }

        // Parcel taps pass the same guards as slot taps, then report the new length with the
        // position saved when the slot was chosen.
        durationView.setOnClickListener(v -> {

            if (ClubDetailsActivity.courtsExpanded) {
                ClubDetailsActivity.collapseAction.setValue(true);
                return;
            }

            if(!mSlotRecyclerView.isClickable()) {

                return;
            }

            Integer selectedDuration = selectRemainingDurations((DurationView) v);
            if(mSelectedCalendarSlot != null) {

                mOnCalendarClickListener.onAvailableSelected(mCurrentSlotPosition, selectedDuration, mSelectedCalendarSlot);
            }
        });

        // Height -1 is MATCH_PARENT, so the parcel fills the slot's height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(duration, -1);
        durationView.setLayoutParams(layoutParams);
        durationView.setBackgroundColor(color);

        if(durationParcelContainer != null) {
            durationParcelContainer.addView(durationParcel);
            // Tracked so later selection changes and removeAllDurationViews can reach this parcel.
            mSelectedContainers.add((LinearLayout)durationParcelContainer);
        }
    }

    /**
     * Removes every parcel from all tracked containers and hides the start separator, leaving no
     * free-slot selection drawn.
     */
    public void removeAllDurationViews() {

        for(LinearLayout parcelContainer: mSelectedContainers) {

            parcelContainer.removeAllViews();
        }

        mSelectedContainers.clear();

        if(mDurationStartSeparator != null) {
            mDurationStartSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the parcels for a free slot's durations, starting in the tapped slot and moving into
     * following slots by idx. Durations are taken in order and each one only adds the minutes
     * beyond the previous duration. Each 15 minutes is one step, NORM_SIZE dp wide, and slotStep
     * counts the steps still free in the current slot. Covered slots need laid-out view holders,
     * which is why the click handler may defer this call until after a scroll.
     */
    private void highLightDurations(SlotViewHolder slotViewHolder, Integer selectedSlotPosition) {

        removeAllDurationViews();

        CalendarSlot calendarSlot = mCalendarSlots.get(selectedSlotPosition);

        LinearLayout parcelContainer = (LinearLayout) slotViewHolder.mDurationContainer;
        Integer currentPosition = selectedSlotPosition;
        Integer currentIdx = calendarSlot.idx;
        Integer slotStep = calendarSlot.size / CalendarSlot.NORM_SIZE;

        Integer extraTimeFromPreviousSlot = 0;

        Integer currPos = 0;
        // Length of the final duration, used to put the end separator on its last parcel.
        int lastDuration = mCalendarSlots.get(selectedSlotPosition).durations.get(mCalendarSlots.get(selectedSlotPosition).durations.size() - 1);

        slotViewHolder.mDurationSeparatorStart.setVisibility(View.VISIBLE);
        mDurationStartSeparator = slotViewHolder.mDurationSeparatorStart;

        for(Integer duration: mCalendarSlots.get(selectedSlotPosition).durations) {
            // Only the part beyond the previous duration is drawn, since the shorter durations
            // already cover the start.
            Integer currentDuration = duration - extraTimeFromPreviousSlot;
            // number of 15 minute steps this duration adds
            Integer durationStep = currentDuration / 15;
            Boolean startDurationSeparator = true;
            // Example with slots of two steps and durations 60 and 90: 60 gives four steps,
            // filling the tapped slot and the next one with two-step parcels; 90 adds 30 minutes,
            // two steps, placed in the third slot with the end separator.
            while (durationStep > 0) {
                Integer remainingStep = durationStep - slotStep;
                // The duration runs past this slot: fill the rest of the slot and carry the
                // remaining steps over.
                if (remainingStep > 0) {
                    Integer widthInDp = slotStep * CalendarSlot.NORM_SIZE;
                    Integer widthInPx = Tools.convertDpToPx(mContext, widthInDp);
                    addDurationViewToLayout(parcelContainer, widthInPx, currPos, duration, startDurationSeparator, false);
                } else {

                    // It fits: draw the rest and reduce this slot's free steps, so the next
                    // duration continues in the same slot.
                    Boolean endDurationSeparator = false;
                    if (duration == lastDuration) {
                        endDurationSeparator = true;
                    }

                    Integer widthInDp = durationStep * CalendarSlot.NORM_SIZE;
                    Integer widthInPx = Tools.convertDpToPx(mContext, widthInDp);
                    slotStep = slotStep - durationStep;
                    addDurationViewToLayout(parcelContainer, widthInPx, currPos, duration, startDurationSeparator, endDurationSeparator);
                }

                // Move on when the slot was overflowed or exactly filled. The step count and
                // container switch only if the next idx has a laid-out slot holder; otherwise both
                // stay as they are.
                if(remainingStep > 0 || slotStep <= 0) {

                    currentIdx = currentIdx + 1;
                    currentPosition = getAdapterPositionById(currentIdx);

                    if(currentPosition != null) {
                        RecyclerView.ViewHolder vh = mSlotRecyclerView.findViewHolderForAdapterPosition(currentPosition);
                        if(vh instanceof SlotsAdapter.SlotViewHolder) {

                            slotStep = mCalendarSlots.get(currentPosition).size / CalendarSlot.NORM_SIZE;

                            if (vh != null) {

                                parcelContainer = (LinearLayout) ((SlotViewHolder) vh).mDurationContainer;
                            }
                        }
                    }
                }

                durationStep = remainingStep;
                // Later pieces of the same duration get no start separator.
                startDurationSeparator = false;
            }

            // currPos becomes the next parcel id, and the full duration becomes the base for the
            // next one.
            currPos++;
            extraTimeFromPreviousSlot = duration;
        }
    }

    /**
     * Binds what creation does not fix: the holder's idx, the section separator and, for booked
     * slots, the avatar grid.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        DateHelper.formatTimeOnlyToDeviceFormat(
                new Date(mCalendarSlots.get(position).startTime * 1000L));
        Integer idx = mCalendarSlots.get(position).idx;

        if(mCalendarSlots.get(position).isHeader) {
            //do nothing
        } else {
            SlotViewHolder mHolder = (SlotViewHolder)holder;
            mHolder.mId = mCalendarSlots.get(position).idx;

            if (mCalendarSlots.get(position).lastInSportSection) {
                ((SlotViewHolder) holder).mBottomSlotSeparator.setVisibility(View.VISIBLE);
            }

            if (mCalendarSlots.get(position).slotType.equals("booked")) {

                List<String> players = new ArrayList<>();
                for (Player p: mCalendarSlots.get(position).players) {
                    players.add(p.photoUrl);
                }
                // Width is 16 dp per player, computed before the championship marker is appended,
                // so the marker adds a column without widening the grid.
                int widthInDp = players.size() * 16 ;
                widthInDp = Tools.convertDpToPx(mContext, widthInDp);
                ((SlotViewHolder) holder).mAvatarListView.getLayoutParams().width = widthInDp;
                if (mCalendarSlots.get(position).championshipId != null && !mCalendarSlots.get(position).championshipId.isEmpty()) {
                    players.add("champ");
                }
                ((SlotViewHolder) holder).mAvatarListView.setNumColumns(players.size());
                ((SlotViewHolder) holder).mAvatarListView.setAdapter(new AvatarsAdapter(mContext,
                        players.toArray(new String[players.size()])));
            }
        }
    }

    /**
     * The count includes header items, since headers and slots share one list.
     */
    @Override
    public int getItemCount() {
        return mCalendarSlots.size();
    }
}
