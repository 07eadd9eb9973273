/*
 * Lists reservation courts, each with its name and a type and surface line. It checks the row
 * whose court id equals mCourtId in the shared selected data. A tap moves the check and writes the
 * new court id back into that data. The checked row is held in mSelectionPos, and every change
 * rebinds the whole list.
 */
package com.torrinia.android.reservations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.search.CourtTypeEnum;
import com.torrinia.android.search.SurfaceEnum;
import com.torrinia.torrinia.R;

import java.util.List;

class CourtsSelectionAdapter extends RecyclerView.Adapter{

    private List<ReservationAdapter.ReservationCourt> mReservationCourts;
    private ReservationAdapter.ReservationSelectedData mSelectedData;
    private int mSelectionPos = 0;



    public CourtsSelectionAdapter(List mReservationCourts, ReservationAdapter.ReservationSelectedData selectedData) {
        this.mReservationCourts = mReservationCourts;
        this.mSelectedData = selectedData;
        setSelectionPos();
    }

    /**
     * Advances mSelectionPos until a court id matches; with no match it ends at the list size, so
     * no row shows a check. Example: ids [c1, c2, c3] with c2 selected stop at 1.
     */
    private void setSelectionPos() {
        for(ReservationAdapter.ReservationCourt court : mReservationCourts) {
            if (court.mCourt.courtId.equals(mSelectedData.mCourtId)) {
                return;
            }
            mSelectionPos++;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_court_selection, parent, false);
        return new ViewHolder(v);
    }

    // The raw adapter type binds plain view holders; forward to the typed overload
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.mCheckBox.setVisibility(mSelectionPos==position ? View.VISIBLE : View.INVISIBLE);
        ReservationAdapter.ReservationCourt court = mReservationCourts.get(position);
        holder.mCourtName.setText(court.mCourt.name);
        // The raw surface and court type values are looked up in SurfaceEnum and CourtTypeEnum,
        // and their toString texts are joined as type, then surface, with a dash between.
        SurfaceEnum surface = SurfaceEnum.getSurfaceByType(court.mCourt.surfaceType);
        CourtTypeEnum type = CourtTypeEnum.getCourtByType(court.mCourt.courtType);
        holder.mCourtType.setText(type.toString() + " - " + surface.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing, so no rebind happens.
                if(position != mSelectionPos) {
                    // Writes into the shared selected data object, which the owning fragment
                    // passes to its listener on finish.
                    mSelectedData.mCourtId = mReservationCourts.get(position).mCourt.courtId;
                    mSelectionPos = position;
                    notifyDataSetChanged();
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        return mReservationCourts.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCheckBox;
        TextView mCourtType;
        TextView mCourtName;
        public ViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View v) {
            mCheckBox = v.findViewById(R.id.check);
            mCourtName = v.findViewById(R.id.court_name);
            mCourtType = v.findViewById(R.id.court_type);

        }
    }
}
