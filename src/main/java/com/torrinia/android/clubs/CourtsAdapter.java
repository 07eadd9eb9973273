/*
 * Shows a list of sport header rows and court rows: a header shows a sport name, and a court row
 * shows an icon picked by sport and surface, the court name and its type. Tapping a court's icon
 * widens the name area of every laid-out court of that sport to the widest among them and slides
 * those areas right. Tapping an icon again, or tapping a name area, slides them back left.
 * mExpandedCourtNames, mSelectedSport and the static ClubDetailsActivity.courtsExpanded flag carry
 * this state across holders, and the adapter must be attached to a RecyclerView before any tap.
 */
package com.torrinia.android.clubs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.clubs.CourtsAdapter.CourtItem.SportType;
import com.torrinia.android.clubs.CourtsAdapter.CourtItem.SurfaceType;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;

public class CourtsAdapter extends RecyclerView.Adapter {

    public enum ItemViewType {

        HEADER,
        COURT;

        /**
         * Maps a view type id back to its constant by ordinal, which matches getItemViewType, so
         * HEADER is 0 and COURT is 1. An id outside that range throws
         * ArrayIndexOutOfBoundsException.
         */
        public static ItemViewType getViewTypeById(int viewType) {
            ItemViewType type = values()[viewType];
            return type;
        }
    }

    public static class CourtItem {

        /**
         * Decides which row layout and binding the item gets. Only HEADER items use
         * mSportTypeName, and only COURT items use the sport, surface, name and type fields.
         */
        public ItemViewType mItemViewType;
        public SportType mSportType;
        public String mSportTypeName;
        public SurfaceType mSurfaceType;
        public String mCourtName;
        public String mCourtType;
        public Boolean mLastInSportSection = false;

        public enum SurfaceType {
            CLAY,
            GRASS,
            REBOUND,
            HARD,
            CARPET,
            WOOD;

            /**
             * Matches only the exact lowercase names, so "Clay" or an unknown name gives null. The
             * argument must be non-null because equals is called on it.
             */
            public static SurfaceType getSurfaceType(String surfaceType) {
                if (surfaceType.equals("clay"))
                    return SurfaceType.CLAY;

                if (surfaceType.equals("grass"))
                    return SurfaceType.GRASS;

                if (surfaceType.equals("rebound"))
                    return SurfaceType.REBOUND;

                if (surfaceType.equals("hard"))
                    return SurfaceType.HARD;

                if (surfaceType.equals("carpet"))
                    return SurfaceType.CARPET;

                if (surfaceType.equals("wood"))
                    return SurfaceType.WOOD;

                return null;
            }
        }

        public enum SportType {
            TENNIS,
            SQUASH,
            PADEL,
            BADMINTON,
            OTHER;


            /**
             * Matches names the same way as getSurfaceType: exact lowercase names only, null for
             * anything else, and the argument must be non-null.
             */
            public static SportType getSportType(String sportType) {
                if (sportType.equals("tennis"))
                    return SportType.TENNIS;

                if (sportType.equals("badminton"))
                    return SportType.BADMINTON;

                if (sportType.equals("squash"))
                    return SportType.SQUASH;

                if (sportType.equals("padel"))
                    return SportType.PADEL;

                if (sportType.equals("other"))
                    return SportType.OTHER;

                return null;
            }
        }
    }


    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<FrameLayout> mExpandedCourtNames;
    private SportType mSelectedSport = null;

    List<CourtItem> mCourtItems;

    /**
     * Keeps the caller's list object rather than a copy. Each element must be a CourtItem, even
     * though the parameter is a raw List.
     */
    public CourtsAdapter(Context context, List courtItems) {
        this.mCourtItems = courtItems;
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Saved so the width helpers can find the holders that are bound to adapter positions.
        this.mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives the ordinal of the item's own type, because the valueOf round trip by name returns
        // the same constant.
        return ItemViewType.valueOf(mCourtItems.get(position).mItemViewType.name()).ordinal();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        ItemViewType viewTypeById = ItemViewType.getViewTypeById(viewType);

        switch (viewTypeById) {
            case HEADER: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_courts_header, parent, false);
                holder = new CourtsAdapter.HeaderViewHolder(v);
                break;
            }
            case COURT: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.court_surface_item, parent, false);
                holder = new CourtsAdapter.CourtsViewHolder(v);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mCourtItems.get(position).mItemViewType) {
            case HEADER:
                ((CourtsAdapter.HeaderViewHolder) viewHolder).mLabel.setText(mCourtItems.get(position).mSportTypeName);
                break;
            case COURT:
                Integer res = getCourtIcon(mCourtItems.get(position).mSportType, mCourtItems.get(position).mSurfaceType);
                CourtsAdapter.CourtsViewHolder holder = (CourtsAdapter.CourtsViewHolder) viewHolder;
                holder.mCourtSurfaceImage.setImageDrawable(ContextCompat.getDrawable(holder.mCourtSurfaceImage.getContext(), res));
                holder.mCourtNameView.setText(mCourtItems.get(position).mCourtName);
                holder.mCourtTypeView.setText(mCourtItems.get(position).mCourtType);
                // The holder keeps the sport so that its click handler and the width helpers can
                // tell which rows belong to the tapped sport.
                holder.mSportType = mCourtItems.get(position).mSportType;
                // Only the last court of a sport section gets its separator made visible.
                if (mCourtItems.get(position).mLastInSportSection) {
                    holder.mBottomCourtSeparator.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Tennis picks one of six icons by surface; for example, TENNIS with HARD gives the hard-court
     * icon. Badminton, squash, padel and other use one icon each and ignore the surface. When no
     * case matches, the method returns null.
     */
    private Integer getCourtIcon(SportType sportType, SurfaceType surfaceType) {
        switch (sportType) {
            case TENNIS:
                switch (surfaceType) {
                    case CLAY:
                        return R.drawable.icon_tennis_clay_small;

                    case GRASS:
                        return R.drawable.icon_tennis_grass_small;

                    case REBOUND:
                        return R.drawable.icon_tennis_rebound_ace_small;

                    case HARD:
                        return R.drawable.icon_tennis_hard_small;

                    case CARPET:
                        return R.drawable.icon_tennis_carpet_small;

                    case WOOD:
                        return R.drawable.icon_tennis_wood_small;
                }
                break;

            case BADMINTON:
                return R.drawable.icon_badminton_small;

            case SQUASH:
                return R.drawable.icon_squash_small;

            case PADEL:
                return R.drawable.icon_padel_small;

            case OTHER:
                return R.drawable.icon_other_small;
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return mCourtItems.size();
    }

    /**
     * Starts a slide-to-right animation on each collected name layout, then sets the shared
     * courtsExpanded flag. Any exception, for example one from a list that was never set, is
     * caught and ignored, and the flag then stays unchanged.
     */
    private void expandCourtNames() {
        try {
            for (FrameLayout view : mExpandedCourtNames) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_to_right_400));
            }

            ClubDetailsActivity.courtsExpanded = true;
        } catch (Exception ignore) {
        }
    }

    /**
     * Reverses an expansion: it slides each layout to the left, empties the list so the next icon
     * tap expands again, and resets the shared flag and the selected sport. Exceptions are
     * swallowed here too.
     */
    public void collapseCourtNames() {
        try {
            for (FrameLayout view : mExpandedCourtNames) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_to_left_400));
            }

            mExpandedCourtNames.clear();
            ClubDetailsActivity.courtsExpanded = false;
            mSelectedSport = null;

        } catch (Exception ignore) {
        }
    }

    /**
     * Finds the widest name layout among court rows of the given sport that currently have a bound
     * holder. Rows without a holder are skipped, and the result is 0 when none match; for example,
     * visible tennis rows 120 and 180 pixels wide give 180.
     */
    private Integer getMaxWidthOfSportType(SportType sportType) {
        Integer maxWidth = 0;

        for (int i = 0; i < mCourtItems.size(); i++) {
            if (mCourtItems.get(i).mItemViewType == ItemViewType.COURT) {
                CourtsViewHolder holder =
                        (CourtsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.mSportType == sportType) {
                    if (holder.mCourtNameLayout.getWidth() > maxWidth) {
                        maxWidth = holder.mCourtNameLayout.getWidth();
                    }
                }
            }
        }

        return maxWidth;
    }

    /**
     * Sets the name layout of every matching holder to maxWidth, requests a new layout, and
     * returns those layouts for animation. mSelectedSport is set to the sport only if at least one
     * row matched, and otherwise stays null.
     */
    private List setMaxLayoutWidth(Integer maxWidth, SportType sportType) {
        mSelectedSport = null;
        List<View> expandingViews = new ArrayList<View>();

        for (int i = 0; i < mCourtItems.size(); i++) {
            if (mCourtItems.get(i).mItemViewType == ItemViewType.COURT) {
                CourtsViewHolder holder = (CourtsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.mSportType.equals(sportType)) {

                    ViewGroup.LayoutParams params = holder.mCourtNameLayout.getLayoutParams();
                    params.width = maxWidth;
                    holder.mCourtNameLayout.requestLayout();

                    expandingViews.add(holder.mCourtNameLayout);
                    mSelectedSport = holder.mSportType;
                }
            }
        }
        return expandingViews;
    }

    public class CourtsViewHolder extends RecyclerView.ViewHolder {
        ImageView mCourtSurfaceImage;
        TextView mCourtNameView;
        TextView mCourtTypeView;
        FrameLayout mCourtNameLayout;
        FrameLayout fullLayout;
        View mBottomCourtSeparator;

        private SportType mSportType;

        public CourtsViewHolder(View itemView) {
            super(itemView);

            migrateToView(itemView);

            // Tapping the name area collapses the expansion, whether or not anything is currently
            // expanded.
            mCourtNameLayout.setOnClickListener(v -> collapseCourtNames());

            mCourtSurfaceImage.setOnClickListener(v -> {
                /**
                 * 1) if we have expanded items, we should always collapse them
                 * 2) if we don't have expanded items
                 * 2.a) if item has different sport type then we selected, we expand items for this sport type
                 * 2.b) if item has same sport type then we selected, we reset the selection and don't expand
                 */
                if (mExpandedCourtNames != null && mExpandedCourtNames.size() > 0) {
                    collapseCourtNames();
                } else if (mSelectedSport != mSportType) {
                    // 1) save all items with the same sport type, and get maximum width used
                    Integer expandedWidth = getMaxWidthOfSportType(mSportType);
                    // 2) set maximum width to all items with same sport type
                    mExpandedCourtNames = setMaxLayoutWidth(expandedWidth, mSportType);

                    // This runs only after the list is stored, because expandCourtNames animates
                    // whatever mExpandedCourtNames holds.
                    expandCourtNames();
                } else {
                    // The same sport was tapped again with nothing expanded, so the selection is
                    // cleared and the next tap expands.
                    mSelectedSport = null;
                }

            });
        }

        /**
         * Looks up each child view by id once, so binding does not have to search the row again.
         */
        private void migrateToView(View view) {
            mCourtSurfaceImage = (ImageView) view.findViewById(R.id.court_surface_image);
            mCourtNameView = (TextView) view.findViewById(R.id.court_name);
            mCourtTypeView = (TextView) view.findViewById(R.id.court_type);
            mCourtNameLayout = (FrameLayout) view.findViewById(R.id.court_name_layout);
            fullLayout = (FrameLayout) view.findViewById(R.id.full_layout);
            mBottomCourtSeparator = view.findViewById(R.id.bottom_court_separator);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mLabel;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            migrateToView(itemView);
        }

        /**
         * The title text is the only view the header row binds.
         */
        private void migrateToView(View view) {
            mLabel = (TextView) view.findViewById(R.id.title);
        }
    }
}
