/*
 * Lists championships with a check mark on one row and writes the chosen uuid into the shared
 * selected data. The first check comes from matching mChampsId against the available
 * championships. Tapping an available row moves the check and rebinds every row, while unavailable
 * rows are greyed and ignore taps. A row with a non-empty unavailability reason shows an info
 * button that opens a non-cancelable dialog with that text.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import java.util.List;

public class ChampsSelectionAdapter extends RecyclerView.Adapter{

    private final List<Championship> mChamps;
    private ReservationAdapter.ReservationSelectedData mSelectedData;
    /**
     * Index of the checked row; the constructor falls back to 0 when no available championship
     * matches.
     */
    private int mSelectionPos = 0;
    private Context mContext;



    public ChampsSelectionAdapter(Context context, List champs, ReservationAdapter.ReservationSelectedData selectedData) {
        mContext = context;
        mChamps = champs;
        mSelectedData = selectedData;
        setSelectionPos(champs);
    }

    /**
     * Counts rows until one has the selected uuid and is available, leaving mSelectionPos at that
     * index. Example: for [A unavailable, B available] with B selected, the loop stops at 1. If A
     * were selected, the loop runs off the end at 2, and the reset below checks row 0 instead.
     */
    private void setSelectionPos(List<Championship> champs) {
        for(Championship champ : champs) {
            if (champ.getUuid().equals(mSelectedData.mChampsId) && champ.getAvailable()) {
                return;
            }
            mSelectionPos++;
        }
        mSelectionPos =0;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_champs_selection, parent, false);
        return new ViewHolder(v);
    }

    // The raw adapter type binds plain view holders; forward to the typed overload
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {

        // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
        // shift when the check moves.
        holder.mCheckBox.setVisibility(mSelectionPos==position ? View.VISIBLE : View.INVISIBLE);
        if (mChamps.get(position).getAvailable()) {
            //enabled
            holder.mChamps.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            holder.itemView.setOnClickListener((View.OnClickListener )(v) ->{

                    // Writes straight into the shared selected data, which the fragment later
                    // hands to its listener's onFinish.
                    mSelectedData.mChampsId = mChamps.get(position).getUuid();
                    this.mSelectionPos = position;
                    // Rebinding all rows is what hides the old check mark and shows the new one.
                    notifyDataSetChanged();

                }
            );
        } else {
            // Semi-transparent grey marks the row as unavailable, and any click listener left from
            // an earlier binding is cleared in this branch.
            holder.mChamps.setTextColor(Color.parseColor("#66333333"));
            holder.itemView.setOnClickListener(null);
        }

        // Null and empty reasons both hide the info button; the dialog reads the reason again at
        // click time from the same position.
        if (mChamps.get(position).getNotAvailableReason()!=null && !mChamps.get(position).getNotAvailableReason().isEmpty()) {
            holder.mReasonInfo.setVisibility(View.VISIBLE);
            holder.mReasonInfo.setOnClickListener(v -> {

                new GcMaterialDialog.Builder(mContext)
                        .content(mChamps.get(position).getNotAvailableReason())
                        .cancelable(false)
                        .positiveText(android.R.string.ok)
                        .positiveColorRes(R.color.torriNiaOrange)
                        .build().show();
            });
        } else {
            holder.mReasonInfo.setVisibility(View.GONE);
        }
        holder.mChamps.setText(mChamps.get(position).getName() );


    }

    @Override
    public int getItemCount() {
        return mChamps.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCheckBox;
        TextView mChamps;
        ImageButton mReasonInfo;
        public ViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View v) {
            mCheckBox = v.findViewById(R.id.check);
            mChamps = v.findViewById(R.id.champs);
            mReasonInfo = v.findViewById(R.id.reason_info);

        }
    }
}
