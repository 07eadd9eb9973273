/*
 * Feeds the time row's labels to a RecyclerView. Each String in the list becomes one TextView,
 * which is created in onCreateViewHolder and filled in onBindViewHolder. The holder keeps the
 * TextView so it can be rebound.
 */
package com.torrinia.android.clubs;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Time row above the slot grid: one label per hour, an hour being 4 * NORM_SIZE wide like the
 * slots. The first entry only sizes the row and takes no width.
 */
public class TimesAdapter extends RecyclerView.Adapter<TimesAdapter.TimeViewHolder> {
    private List<String> mTimes;

    public TimesAdapter(List<String> times) {
        mTimes = times;
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.START);
        // The width is 4 * NORM_SIZE dp converted to pixels and truncated by the int cast, and the
        // height wraps the text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                (int) (4 * CalendarSlot.NORM_SIZE * parent.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TimeViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        holder.mTime.setText(mTimes.get(position));
        // Visibility is set in both directions because holders are recycled, so a label that was
        // hidden at position 0 shows again later.
        holder.mTime.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = holder.mTime.getLayoutParams();
        // The width is also reset on every bind. Otherwise a recycled view that was first bound at
        // position 0 would keep a width of 0 at any later position.
        params.width = position == 0 ? 0 : (int) (4 * CalendarSlot.NORM_SIZE
                * holder.mTime.getResources().getDisplayMetrics().density);
        holder.mTime.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mTimes.size();
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView mTime;

        TimeViewHolder(TextView itemView) {
            super(itemView);
            mTime = itemView;
        }
    }
}
