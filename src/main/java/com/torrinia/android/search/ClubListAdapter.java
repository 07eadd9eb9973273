/*
 * Builds the rows of the club result list on top of BaseClubListAdapter: a header row for
 * TYPE_HEADER and a club row for every other view type. Club rows hand the Club at the tapped
 * position to the listener set through setOnItemClicListener.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.model.club.Club;
import com.torrinia.torrinia.R;

public class ClubListAdapter extends BaseClubListAdapter {

    private OnItemClickListener mOnItemClickListener;

    public ClubListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder clubViewHolder;
        switch (viewType) {
            case TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_header, parent, false);
                clubViewHolder = new HeaderViewHolder(view);
                // In this list the header shows its bottom separator.
                clubViewHolder.itemView.findViewById(R.id.separatorBottom).setVisibility(View.VISIBLE);
                break;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_club, parent, false);
                clubViewHolder = new ClubViewHolder(view);
            }
        }
        clubViewHolder.viewType = viewType;
        return clubViewHolder;
    }

    public void setOnItemClicListener(OnItemClickListener onItemClicListener) {
        mOnItemClickListener = onItemClicListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Club club);
    }

    class ClubViewHolder extends BaseClubViewHolder implements View.OnClickListener {

        ClubViewHolder(View itemView) {
            super(itemView);
            // This anonymous listener is the one attached to the row, so every tap on a club row
            // goes through it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    // Taps are dropped when no listener is set or the holder has no adapter
                    // position, such as while the data is changing. The adapter position is used
                    // directly as an index into mClubItems.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        final Club club = mClubItems.get(position).club;
                        mOnItemClickListener.onItemClick(club);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                final Club club = mClubItems.get(getAdapterPosition()).club;
                mOnItemClickListener.onItemClick(club);
            }
        }

    }

}
