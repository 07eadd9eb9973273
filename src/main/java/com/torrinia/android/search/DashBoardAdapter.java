/*
 * Flattens club lists into RecyclerView rows kept in the inherited mClubItems: header rows, club
 * rows and an empty-list placeholder. setData only appends, so calling it once per section builds
 * the sections one after another. getItemViewType classifies each row, onCreateViewHolder inflates
 * the matching layout and stores the type on the holder, and onBindViewHolder switches on that
 * stored type. Club rows send clicks to the registered listener along with the section's
 * DashBoardTypeEnum.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.model.club.Club;
import com.torrinia.torrinia.R;

import java.util.List;

public class DashBoardAdapter extends BaseClubListAdapter {

    /**
     * These must differ from the inherited TYPE_HEADER and TYPE_ITEM, or rows would be bound with
     * the wrong holder.
     */
    private static final int TYPE_EMPTY_FAVORITES = 2;
    private static final int TYPE_EMPTY_POPULAR = 3;

    private OnDashBoardItemClickListener mOnDashBoardItemClickListener;

    public DashBoardAdapter(Context context) {
        super(context);

    }

    /**
     * emptyDashBoardType is non-null only on placeholder rows, which is how getItemViewType tells
     * them apart from club rows.
     */
    private class DashBoardItem extends ClubItem {
        DashBoardTypeEnum dashBoardType;

        DashBoardTypeEnum emptyDashBoardType;
    }

    void setData(List<Club> clubs, final String headerTx, String sport, DashBoardTypeEnum dashboardType) {
        boolean isHeaderCreated = false;

        // An empty or null favorites list still shows its section: a lower-cased header followed
        // by one placeholder row.
        if (dashboardType.equals(DashBoardTypeEnum.FAVORITE) && (clubs == null || clubs.isEmpty())) {
            DashBoardItem headerItem = new DashBoardItem();
            headerItem.isHeader = true;
            headerItem.headerText = mContext.getString(R.string.favorite_clubs).toLowerCase();
            mClubItems.add(headerItem);

            DashBoardItem emptyDashBoardItem = new DashBoardItem();
            emptyDashBoardItem.emptyDashBoardType = DashBoardTypeEnum.FAVORITE;
            emptyDashBoardItem.isHeader = false;
            mClubItems.add(emptyDashBoardItem);

        } else {

            for (Club club : clubs) {
                // At most one header is added per call. With headerTx null, the header goes before
                // the first non-contracted club, so [contracted A, B, C] yields rows A, header, B,
                // C. With headerTx set, it goes before the first club.
                if (!isHeaderCreated && !club.clubInfo.contractedClub && headerTx == null) {
                    DashBoardItem headerItem = new DashBoardItem();
                    headerItem.isHeader = true;
                    headerItem.headerText = mContext.getString(R.string.other_clubs);
                    mClubItems.add(headerItem);
                    isHeaderCreated = true;
                } else if (!isHeaderCreated && headerTx != null) {
                    DashBoardItem headerItem = new DashBoardItem();
                    headerItem.isHeader = true;
                    headerItem.headerText = headerTx;
                    mClubItems.add(headerItem);
                    isHeaderCreated = true;
                }

                DashBoardItem dashboardItem = new DashBoardItem();
                dashboardItem.isHeader = Boolean.FALSE;
                dashboardItem.club = club;

                dashboardItem.sport = sport;
                dashboardItem.dashBoardType = dashboardType;

                mClubItems.add(dashboardItem);

            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The cast requires every row in mClubItems to be a DashBoardItem.
        DashBoardItem dashBoardItem = (DashBoardItem) mClubItems.get(position);

        if (dashBoardItem.isHeader) {
            return TYPE_HEADER;
        } else {
            if (dashBoardItem.emptyDashBoardType != null) {
                if (dashBoardItem.emptyDashBoardType.equals(DashBoardTypeEnum.FAVORITE)) {
                    return TYPE_EMPTY_FAVORITES;
                } else {
                    return TYPE_EMPTY_POPULAR;
                }
            } else {
                return TYPE_ITEM;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.club_list_header, parent, false));
                holder.itemView.findViewById(R.id.separatorBottom).setVisibility(View.VISIBLE);
                break;

            case TYPE_ITEM:
                holder = new ClubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_club, parent, false));
                break;

            case TYPE_EMPTY_FAVORITES:
            case TYPE_EMPTY_POPULAR:
                holder = new EmptyDashBoardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_dashboard_item, parent, false));
                break;

        }

        // The type is stored on the holder because onBindViewHolder switches on it and not on
        // getItemViewType.
        holder.viewType = viewType;

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (((BaseViewHolder) holder).viewType) {
            case TYPE_HEADER:
                ((HeaderViewHolder) holder).mLabel.setText(mClubItems.get(position).headerText);
                break;
            case TYPE_ITEM:
                fillItem(holder, position);
                break;

            case TYPE_EMPTY_FAVORITES:
                fillEmptyDashBoardItem(holder, R.string.empty_dashboard_favorite);
                break;
            case TYPE_EMPTY_POPULAR:
                fillEmptyDashBoardItem(holder, R.string.empty_dashboard_popular);
                break;

        }
    }

    private void fillEmptyDashBoardItem(RecyclerView.ViewHolder holder, int emptyFavoritesRes) {
        EmptyDashBoardViewHolder emptyViewHolder = (EmptyDashBoardViewHolder) holder;
        emptyViewHolder.emptyText.setText(emptyFavoritesRes);
    }


    public class ClubViewHolder extends BaseClubViewHolder {


        ClubViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (mOnDashBoardItemClickListener != null) {
                         // getAdapterPosition can be NO_POSITION (-1) while the row is being
                         // removed or laid out, so the bounds check stops a stale click.
                         int adapterPosition = ClubViewHolder.this.getAdapterPosition();

                         if (mClubItems.size()>adapterPosition && adapterPosition>=0) {
                             Club club = mClubItems.get(adapterPosition).club;
                             DashBoardTypeEnum dashBoardTypeEnum = ((DashBoardItem)mClubItems.get(adapterPosition)).dashBoardType;
                             mOnDashBoardItemClickListener.onItemClick(club, dashBoardTypeEnum);
                         }
                     }

                 }
             }
            );
        }
    }


    public class EmptyDashBoardViewHolder extends BaseViewHolder {
        TextView emptyText;

        public EmptyDashBoardViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View view) {
            emptyText = view.findViewById(R.id.empty_dashboard_text);

        }
    }

    public interface OnDashBoardItemClickListener {
        public void onItemClick(Club club, DashBoardTypeEnum dashBoardTypeEnum);
    }

    /**
     * Passing null turns clicks off, since the click handler checks for a listener first.
     */
    public void setOnItemClicListener(OnDashBoardItemClickListener listener) {
        this.mOnDashBoardItemClickListener = listener;
    }
}
