/*
 * Shows a list of filter rows, one per Filter, and each row holds a horizontal RecyclerView of
 * toggleable options for duration, court type or surface. Each inner adapter keeps the user's
 * selection as an int bit mask in mFilterMask. A tap flips one option's bit, and the mask is never
 * allowed to reach zero. Taps are not written back as they happen: updateFilters copies the inner
 * masks into the shared Filter objects and returns the ones that changed. getChangedFiltersCount
 * reads only those stored values. Because every row and every option has its own view type, all
 * setup happens in onCreateViewHolder rather than in onBindViewHolder.
 */
package com.torrinia.android.search;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    /**
     * Each field holds the inner adapter most recently created for a row of that kind. It stays
     * null until that row's holder is created, and a second row of the same kind would replace it.
     */
    private DurationAdapter mDurationAdapter;
    private CourtTypeAdapter mCourtTypeAdapter;
    private SurfaceAdapter mSurfaceAdapter;
    /**
     * Held by reference, so when updateFilters writes new masks into these Filter objects, the
     * caller's list sees the changes.
     */
    private List<Filter> mFilters;
    private Context mContext;

    public FilterAdapter(Context context, List filters) {
        mContext = context;
        mFilters = filters;
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_type_item, parent, false);
        ViewHolder vh = new ViewHolder(view);

        // Create layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // viewType is the row's position (see getItemViewType), so this picks the row's Filter.
        // Each holder is therefore built for exactly one row and is never rebound to another.
        Filter filter = mFilters.get(viewType);

        // Each inner list keeps its own pool. Inner adapters use their position as view type, so
        // index 0 of every inner list would map to the same slot in a shared pool.
        vh.mFilterItemRecycler.setHasFixedSize(true);
        vh.mFilterItemRecycler.setLayoutManager(layoutManager);

        // Rows are matched on the stored filter_type text. A type that matches none of the three
        // leaves the header text and the inner adapter unset, and a null filterType throws
        // NullPointerException.
        if (filter.filterType.equals(FilterTypeEnum.DURATION.getDbStringName())) {
            vh.mHeader.setText(mContext.getString(R.string.duration).toUpperCase());
            mDurationAdapter = new DurationAdapter(filter.filterValue);
            vh.mFilterItemRecycler.setAdapter(mDurationAdapter);
        } else if (filter.filterType.equals(FilterTypeEnum.TYPE.getDbStringName())) {
            vh.mHeader.setText(mContext.getString(R.string.type).toUpperCase());
            mCourtTypeAdapter = new CourtTypeAdapter(filter.filterValue);
            vh.mFilterItemRecycler.setAdapter(mCourtTypeAdapter);
        } else if (filter.filterType.equals(FilterTypeEnum.SURFACE.getDbStringName())) {
            vh.mHeader.setText(mContext.getString(R.string.surface).toUpperCase());
            mSurfaceAdapter = new SurfaceAdapter(filter.filterValue);
            vh.mFilterItemRecycler.setAdapter(mSurfaceAdapter);
        }

        return vh;
    }

    /**
     * Counts filters whose stored value is below their kind's default mask. Any value made by
     * clearing bits of the default is smaller than it: DURATION default 15 with bit 4 cleared
     * gives 11 < 15, which counts. Values come from mFilters, so taps that updateFilters has not
     * yet copied in are not counted.
     */
    public int getChangedFiltersCount() {
        int count = 0;
        for (Filter filter : mFilters) {
            if (filter.filterType.equals(FilterTypeEnum.DURATION.getDbStringName())) {
                if (filter.filterValue < FilterTypeEnum.DURATION.getDefaultFilterMask()) {
                    count++;
                }
            } else if (filter.filterType.equals(FilterTypeEnum.TYPE.getDbStringName())) {
                if (filter.filterValue < FilterTypeEnum.TYPE.getDefaultFilterMask()) {
                    count++;
                }
            } else if (filter.filterType.equals(FilterTypeEnum.SURFACE.getDbStringName())) {
                if (filter.filterValue < FilterTypeEnum.SURFACE.getDefaultFilterMask()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Left empty because headers and inner adapters are set when the holder is created. With one
     * view type per position, a holder never needs rebinding to a different row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    /**
     * Copies each inner adapter's current mask into the matching Filter and returns only the
     * Filters whose value actually changed. For example, stored 15 with inner mask 11 sets
     * filterValue to 11 and returns that Filter, while an untouched row adds nothing.
     */
    public List updateFilters() {
        List changedFilters = new ArrayList();

        for (Filter filter : mFilters) {
            // An inner adapter is null when its row's holder was never created, for example when
            // the row was never laid out. That filter is skipped and keeps its stored value.
            if (filter.filterType.equals(FilterTypeEnum.DURATION.getDbStringName()) && mDurationAdapter != null) {
                if (filter.filterValue != mDurationAdapter.mFilterMask) {
                    filter.filterValue = mDurationAdapter.mFilterMask;
                    changedFilters.add(filter);
                }
            } else if (filter.filterType.equals(FilterTypeEnum.TYPE.getDbStringName()) && mCourtTypeAdapter != null) {
                if (filter.filterValue != mCourtTypeAdapter.mFilterMask) {
                    filter.filterValue = mCourtTypeAdapter.mFilterMask;
                    changedFilters.add(filter);
                }
            } else if (filter.filterType.equals(FilterTypeEnum.SURFACE.getDbStringName()) && mSurfaceAdapter != null) {
                if (filter.filterValue != mSurfaceAdapter.mFilterMask) {
                    filter.filterValue = mSurfaceAdapter.mFilterMask;
                    changedFilters.add(filter);
                }
            }
        }

        return changedFilters;
    }

    /**
     * Returning the position makes each row its own view type, which lets onCreateViewHolder read
     * mFilters by viewType. The inner adapters use the same approach.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mHeader;
        RecyclerView mFilterItemRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
            // Stops the inner list from dispatching nested-scroll events to its parents.
            mFilterItemRecycler.setNestedScrollingEnabled(false);
        }

        private void migrateToView(View v) {
            mHeader = (TextView) v.findViewById(R.id.filter_type_header);
            mFilterItemRecycler = (RecyclerView) v.findViewById(R.id.filter_item_recycler);
        }
    }

    /**
     * Lists one option per DurationEnum constant, in declaration order. An option counts as
     * selected when its getFilterValue bit is set in mFilterMask.
     */
    public class DurationAdapter extends RecyclerView.Adapter<DurationAdapter.ViewHolder> {
        /**
         * Current selection as a bit mask. It starts from the stored Filter value and is read back
         * by FilterAdapter.updateFilters.
         */
        int mFilterMask;

        public DurationAdapter(int filterMask) {
            mFilterMask = filterMask;
        }

        @Override
        public DurationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_duration_item, parent, false);
            ViewHolder vh = new ViewHolder(view);
            // viewType equals the position, so it indexes DurationEnum.values() directly. The
            // period text is fixed for the holder's life and is set only here.
            vh.mPeriod.setText(Integer.toString(DurationEnum.values()[viewType].getPeriod()));

            return vh;
        }

        @Override
        public void onBindViewHolder(DurationAdapter.ViewHolder holder, int position) {
            // Selected when the option's bit overlaps the mask. With mask 5, an option worth 4
            // gives 4 & 5 = 4 and is selected, while one worth 2 gives 0 and is not.
            if ((DurationEnum.values()[position].getFilterValue() & mFilterMask) > 0) {
                holder.mItemLayout.setSelected(true);
            } else {
                holder.mItemLayout.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return DurationEnum.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout mItemLayout;
            TextView mPeriod;

            public ViewHolder(View itemView) {
                super(itemView);
                migrateToView(itemView);

                itemView.setOnClickListener((View v) -> {
                    // getAdapterPosition() returns -1 (RecyclerView.NO_POSITION) when the holder
                    // has no current position, for example during a pending layout, and such taps
                    // are ignored.
                    if (getAdapterPosition() > -1) {
                        // XOR flips only the tapped option's bit: mask 5 tapped on the option
                        // worth 4 gives 1.
                        mFilterMask = mFilterMask ^ DurationEnum.values()[getAdapterPosition()].getFilterValue();

                        // The mask becomes 0 only when the tapped option was the sole selection,
                        // since x ^ v == 0 means x == v. The tap is rejected with a 200 ms
                        // vibration and a shake. The mask is then reset to that option's bit,
                        // which is the value it had before the tap, so no redraw is needed.
                        if (mFilterMask == 0) {
                            Vibrator v1 = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            v1.vibrate(200);

                            // Nudge a view to show an error occurred
                            ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX",
                                    0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                            animation.setDuration(200);
                            animation.start();

                            mFilterMask = DurationEnum.values()[getAdapterPosition()].getFilterValue();
                        } else {
                            // Rebinds every option so its selected state matches the new mask.
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            private void migrateToView(View v) {
                mItemLayout = (LinearLayout) v.findViewById(R.id.duration_item);
                mPeriod = (TextView) v.findViewById(R.id.duration_period);
            }
        }
    }

    /**
     * Same toggle-and-guard behaviour as DurationAdapter, applied to CourtTypeEnum. Each option
     * shows an image and a label, and the image is also tinted by selection state.
     */
    public class CourtTypeAdapter extends RecyclerView.Adapter<CourtTypeAdapter.ViewHolder> {
        int mFilterMask;

        public CourtTypeAdapter(int filterMask) {
            mFilterMask = filterMask;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_court_type_item, parent, false);
            ViewHolder vh = new ViewHolder(view);
            // Image and title depend only on the option, so they are set once per holder, using
            // viewType as the CourtTypeEnum index.
            vh.mFilterImage.setImageDrawable(CourtTypeEnum.values()[viewType].getImageDrawable());
            vh.mFilterTitle.setText(CourtTypeEnum.values()[viewType].toString());

            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if ((CourtTypeEnum.values()[position].getFilterValue() & mFilterMask) > 0) {
                holder.mItemLayout.setSelected(true);
                // Both branches set the tint, so after each rebind the image color matches the
                // current selection.
                Tools.setImageViewTint(holder.mFilterImage, ContextCompat.getColor(mContext, R.color.filterSelected));
            } else {
                holder.mItemLayout.setSelected(false);
                Tools.setImageViewTint(holder.mFilterImage, ContextCompat.getColor(mContext, R.color.filterUnSelected));
            }
        }

        @Override
        public int getItemCount() {
            return CourtTypeEnum.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout mItemLayout;
            AppCompatImageView mFilterImage;
            TextView mFilterTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                migrateToView(itemView);

                itemView.setOnClickListener((View v) -> {
                    if (getAdapterPosition() > -1) {
                        mFilterMask = mFilterMask ^ CourtTypeEnum.values()[getAdapterPosition()].getFilterValue();

                        // The last selected court type cannot be cleared, so this path restores it
                        // instead of updating the list.
                        if (mFilterMask == 0) {
                            Vibrator v1 = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            v1.vibrate(200);

                            // Nudge a view to show an error occurred
                            ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX",
                                    0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                            animation.setDuration(200);
                            animation.start();

                            mFilterMask = CourtTypeEnum.values()[getAdapterPosition()].getFilterValue();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            private void migrateToView(View v) {
                mItemLayout = (LinearLayout) v.findViewById(R.id.court_item);
                mFilterImage = (AppCompatImageView) v.findViewById(R.id.court_image);
                mFilterTitle = (TextView) v.findViewById(R.id.court_title);
            }
        }
    }

    /**
     * Surface options from SurfaceEnum, with an image and title like CourtTypeAdapter but without
     * tinting. Selection is shown only through setSelected.
     */
    public class SurfaceAdapter extends RecyclerView.Adapter<SurfaceAdapter.ViewHolder> {
        int mFilterMask;

        public SurfaceAdapter(int filterMask) {
            mFilterMask = filterMask;
        }

        @Override
        public SurfaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_surface_item, parent, false);
            ViewHolder vh = new ViewHolder(view);
            vh.mFilterImage.setImageDrawable(SurfaceEnum.values()[viewType].getImageDrawable());
            vh.mFilterTitle.setText(SurfaceEnum.values()[viewType].toString());

            return vh;
        }

        @Override
        public void onBindViewHolder(SurfaceAdapter.ViewHolder holder, int position) {
            if ((SurfaceEnum.values()[position].getFilterValue() & mFilterMask) > 0) {
                holder.mItemLayout.setSelected(true);
            } else {
                holder.mItemLayout.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return SurfaceEnum.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout mItemLayout;
            ImageView mFilterImage;
            TextView mFilterTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                migrateToView(itemView);

                itemView.setOnClickListener((View v) -> {
                    if (getAdapterPosition() > -1) {
                        mFilterMask = mFilterMask ^ SurfaceEnum.values()[getAdapterPosition()].getFilterValue();

                        // Clearing the last selected surface is refused, which leaves the mask at
                        // that surface's bit.
                        if (mFilterMask == 0) {
                            Vibrator v1 = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            v1.vibrate(200);

                            // Nudge a view to show an error occurred
                            ObjectAnimator animation = ObjectAnimator.ofFloat(v, "translationX",
                                    0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                            animation.setDuration(200);
                            animation.start();

                            mFilterMask = SurfaceEnum.values()[getAdapterPosition()].getFilterValue();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
            }

            private void migrateToView(View v) {
                mItemLayout = (LinearLayout) v.findViewById(R.id.surface_item);
                mFilterImage = (ImageView) v.findViewById(R.id.surface_image);
                mFilterTitle = (TextView) v.findViewById(R.id.surface_title);
            }
        }
    }
}
