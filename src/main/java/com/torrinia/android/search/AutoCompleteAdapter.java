/*
 * Shows autocomplete suggestions in a RecyclerView, one inflated row per AutoCompleteItem, and
 * passes row taps to a single registered listener. The list is held by reference, so the owner
 * changes it and then calls notifyDataSetChanged; setData only swaps the reference. Each row's
 * icon and subtitle visibility are chosen in onBindViewHolder from the item's ItemViewType.
 */
package com.torrinia.android.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import java.util.List;

public class AutoCompleteAdapter extends RecyclerView.Adapter<AutoCompleteAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Shared with the caller by reference and never changed here; getItemCount reads its size
     * directly, so it must not be null.
     */
    List<AutoCompleteItem> mAutoCompleteItems;

    public AutoCompleteAdapter(List mAutoCompleteItems){
        this.mAutoCompleteItems = mAutoCompleteItems;
    }

    public enum ItemViewType{
        CITY,
        CLUB,
        NEARBY
    }

    /**
     * One row's data: the type picks the row styling, and the boxed Double coordinates stay null
     * unless set.
     */
    public static class AutoCompleteItem{
        public ItemViewType mItemViewType;
        public String mTitle;
        public String mSubTitle;
        public String mPhotoUrl;
        public String mClubId;
        public Double mLongitude;
        public Double mLatitude;
    }

    public void setData(List mAutoCompleteItems){
        this.mAutoCompleteItems = mAutoCompleteItems;
    }

    @Override public AutoCompleteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.autocomplete_item, parent, false);


        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(AutoCompleteAdapter.ViewHolder holder, int i) {
        // Each branch sets subtitle visibility explicitly because holders are recycled: a holder
        // last bound as a CITY row has its subtitle GONE, and a CLUB row must make it VISIBLE
        // again.
        switch (mAutoCompleteItems.get(i).mItemViewType){
            case CITY:
                holder.mImage.setImageResource(R.drawable.icon_24_city);
                holder.mSubTitle.setVisibility(View.GONE);
                holder.mTitle.setText(mAutoCompleteItems.get(i).mTitle);
                break;
            case CLUB:
                holder.mSubTitle.setVisibility(View.VISIBLE);
                holder.mSubTitle.setText(mAutoCompleteItems.get(i).mSubTitle);
                holder.mTitle.setText(mAutoCompleteItems.get(i).mTitle);
                holder.mImage.setImageResource(R.drawable.icon_24_tennis_ball);
                break;
        }
    }

    @Override public int getItemCount() {
        return mAutoCompleteItems.size();
    }

    @SuppressWarnings("WeakerAccess")
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        TextView mTitle;
        TextView mSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(com.zendesk.sdk.R.id.image);
            mTitle = (TextView) itemView.findViewById(com.zendesk.sdk.R.id.title);
            mSubTitle = (TextView) itemView.findViewById(com.zendesk.sdk.R.id.subtitle);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while a row is being
                // removed or the data changed before a new layout, so this check keeps the lookup
                // inside the list's range.
                if (mOnItemClickListener != null && !mAutoCompleteItems.isEmpty()
                        && getAdapterPosition() >= 0) {
                    mOnItemClickListener.onItemClick(
                            mAutoCompleteItems.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Only one listener is kept; a later setOnItemClickListener call replaces it.
     */
    interface OnItemClickListener {
        void onItemClick(AutoCompleteItem mAutoCompleteItem);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
