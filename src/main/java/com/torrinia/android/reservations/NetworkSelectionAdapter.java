/*
 * Lists payment network names and shows a check mark on the row matching the shared selected
 * data's network id. The constructor works out the checked index. A tap on a row writes that
 * network into the shared ReservationSelectedData, recomputes the index and redraws every row.
 * Whoever holds the same selectedData object sees the new network at once.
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

public class NetworkSelectionAdapter extends RecyclerView.Adapter<NetworkSelectionAdapter.ViewHolder> {
    private final List<String> networks;
    /**
     * Overwritten in the constructor, so the initial 0 never stands on its own.
     */
    private int mSelectionPos = 0;
    private ReservationAdapter.ReservationSelectedData mSelectedData;
    private Context mContext;

    public NetworkSelectionAdapter(Context context, List<String> networks, ReservationAdapter.ReservationSelectedData selectedData) {
        mContext = context;
        this.networks = networks;
        this.mSelectedData = selectedData;
        setSelectionPos(this.networks);
    }

    /**
     * Counts the entries before the first match. For ["A","B","C"] with "B" it gives 1. With "Z"
     * it gives 3, equal to the list size, so no row gets the check.
     */
    private void setSelectionPos(List<String> networks) {
        mSelectionPos = 0;
        for (String network : networks) {
            if (network.equals(mSelectedData.mNetworkId)) {
                break;
            }
            mSelectionPos++;
        }
    }

    @Override
    public NetworkSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_champs_selection, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final NetworkSelectionAdapter.ViewHolder holder, final int position) {
        if (mSelectionPos == position) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.INVISIBLE);
        }
        holder.mChamps.setText(networks.get(position));
    }

    @Override
    public int getItemCount() {
        return networks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mChamps;
        ImageView mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
            itemView.setOnClickListener(v -> {
                mSelectedData.mNetworkId = networks.get(getAdapterPosition());
                setSelectionPos(networks);
                // Every row is rebound, so the previous row's check is hidden and the new one
                // shown.
                notifyDataSetChanged();
            })
            ;
        }

        private void migrateToView(View itemView) {
            mCheckBox = itemView.findViewById(R.id.check);
            mChamps = itemView.findViewById(R.id.champs);
        }
    }
}
