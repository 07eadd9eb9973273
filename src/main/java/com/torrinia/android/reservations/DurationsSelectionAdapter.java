/*
 * Lists the duration options of a court and checks the one equal to mDuration in the shared
 * selected data. Any tap writes that row's duration back and moves the check. Rows whose minimum
 * partner count is above the static selected counter in PartnersAdapter show a no-availability
 * note but stay tappable.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import java.util.List;

public class DurationsSelectionAdapter extends RecyclerView.Adapter{

    private List<ReservationAdapter.ReservationCourt.DurationTime> mCourtDurations;
    private ReservationAdapter.ReservationSelectedData mSelectedData;
    private int mSelectionPos = 0;
    private Context mContext;



    public DurationsSelectionAdapter(Context context, List courtDurations, ReservationAdapter.ReservationSelectedData selectedData) {
        mContext = context;
        this.mCourtDurations = courtDurations;
        this.mSelectedData = selectedData;
        setSelectionPos();
    }

    /**
     * Same search as in the court list: mSelectionPos stops at the first duration equal to the
     * selected one. When none matches, it ends at the list size and no row is checked.
     */
    private void setSelectionPos() {
        for(ReservationAdapter.ReservationCourt.DurationTime court : mCourtDurations) {
            if (court.mDurationTime.equals(mSelectedData.mDuration)) {
                return;
            }
            mSelectionPos++;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_duration_selection, parent, false);
        return new ViewHolder(v);
    }

    // The raw adapter type binds plain view holders; forward to the typed overload
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.mCheckBox.setVisibility(mSelectionPos==position ? View.VISIBLE : View.INVISIBLE);
        ReservationAdapter.ReservationCourt.DurationTime duration  =mCourtDurations.get(position);
        holder.mDuration.setText(duration.mDurationString);

        // Example: mMinPartners 3 with a counter of 2 shows the note, and a counter of 3 or more
        // hides it. The counter is read at bind time, so the note only changes when rows are
        // rebound.
        if (duration.mMinPartners > PartnersAdapter.sSelectedCounter) {
            holder.mNoAvailabilityReason.setVisibility(View.VISIBLE);
        } else {
            holder.mNoAvailabilityReason.setVisibility(View.GONE);
        }

        // Unlike the court list, tapping the checked row still rewrites the value and rebinds the
        // list.
        holder.itemView.setOnClickListener((View.OnClickListener )(v) ->{
                    mSelectedData.mDuration = mCourtDurations.get(position).mDurationTime;
                    mSelectionPos = position;
                    notifyDataSetChanged();
                }
        );

    }

    @Override
    public int getItemCount() {
        return mCourtDurations.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCheckBox;
        TextView mDuration;
        TextView mNoAvailabilityReason;
        public ViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View v) {
            mCheckBox = v.findViewById(R.id.check);
            mDuration = v.findViewById(R.id.duration);
            mNoAvailabilityReason = v.findViewById(R.id.no_availability_reason);

        }
    }
}
