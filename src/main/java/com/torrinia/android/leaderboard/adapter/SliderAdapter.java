/*
 * Feeds a list of ads to an auto image slider: each page inflates a single image layout, Glide
 * loads the ad's picture into it, and tapping the page passes that ad's brand URL to the callback
 * given at construction. The list is kept by reference, not copied, so the page count and content
 * follow whatever list the caller passed.
 */
package com.torrinia.android.leaderboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torrinia.android.feeds.model.Ad;
import com.torrinia.torrinia.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import rx.functions.Func1;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    private List<Ad> mSliderItems;
    /**
     * Called with the tapped ad's brand URL; its return value is ignored.
     */
    private Func1 adClick;

    // constructor
    public SliderAdapter(Context context, List mSliderDataArrayList, Func1 adClick) {
        this.context = context;
        this.mSliderItems = mSliderDataArrayList;
        this.adClick = adClick;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_item_imageview, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // The ad's picture string is used directly as the image URL that Glide loads.
        String sliderBannerUrl = mSliderItems.get(position).getPicture();
        Glide.with(viewHolder.itemView)
                .load(sliderBannerUrl)
                .into(viewHolder.imageViewBackground);
        // The listener is set again on every bind because a holder is reused for other pages. The
        // ad is looked up by the captured position when the tap happens, not when the page is
        // bound.
        viewHolder.itemView.setOnClickListener(view -> adClick.call(mSliderItems.get(position).getBrandUrl()));
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Keeps the inflated page and its image view, so binding does not search the layout again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.image);
            this.itemView = itemView;
        }
    }

}
