/*
 * Binds pie chart legend entries to text rows, each with a coloured icon on its left and either
 * the entry's percentage or its absolute value before its name. The view holder attaches the icon
 * once when it is created, and each bind mutates it and tints it with the entry's colour.
 * toggleValues switches every row between the two number formats.
 */
package com.torrinia.android.stats;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import java.util.List;

public class PieChartLegendAdapter extends RecyclerView.Adapter<PieChartLegendAdapter.ViewHolder> {

    private Context mContext;
    private List<Legend> mLegendItems;
    /**
     * Starts true, so rows show percentages until toggleValues is called.
     */
    private Boolean isPercentage = true;


    public PieChartLegendAdapter(Context context, List<Legend> legendItems) {
        mContext = context;
        mLegendItems = legendItems;
    }

    public void setData(List<Legend> legendItems) {
        mLegendItems = legendItems;
    }

    @Override
    public PieChartLegendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_pie_chart_legend_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PieChartLegendAdapter.ViewHolder h, int position) {
        if (isPercentage) {
            // A percentage of 45 with the name Wins gives "45% Wins"; in absolute mode a value of
            // 12 gives "12 Wins".
            h.mLegendTextView.setText(mLegendItems.get(position).mLegendPercentageValue + "% " + mLegendItems.get(position).mLegendName);

        } else {
            h.mLegendTextView.setText(mLegendItems.get(position).mLegendAbsoluteValue + " " + mLegendItems.get(position).mLegendName);
        }
        // Index 0 is the left compound drawable, set in the view holder constructor.
        Drawable icon = h.mLegendTextView.getCompoundDrawables()[0];
        // Mutating gives this row's icon its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        icon.mutate();
        // SRC_IN keeps the icon's shape and fills its pixels with the legend colour.
        icon.setColorFilter(new PorterDuffColorFilter(mLegendItems.get(position).mLegendColor, PorterDuff.Mode.SRC_IN));

    }

    @Override
    public int getItemCount() {
        return mLegendItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mLegendTextView;

        public ViewHolder(View view) {
            super(view);

            migrateToView(view);

            Drawable icon = ContextCompat.getDrawable(mContext, R.drawable.stats_legend_icon);
            mLegendTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }

        private void migrateToView(View view) {
            mLegendTextView = (TextView) view.findViewById(R.id.legend_text_view);
        }
    }

    /**
     * Only flips the flag; rows already bound keep their old text until the adapter binds them
     * again.
     */
    public void toggleValues() {
        isPercentage = !isPercentage;
    }

    public static class Legend {
        public Integer mLegendAbsoluteValue;
        public Integer mLegendPercentageValue;
        public String mLegendName;
        public Integer mLegendColor;
    }
}
