/*
 * Displays one image that Glide fetches from the URL given to setImageUrl. GalleryPager creates
 * one of these for each page.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidapp.torrinia.com.torrinia.ui.fragments.BaseDialogFragment;

import com.bumptech.glide.Glide;
import com.torrinia.torrinia.R;

public class FullScreenImage extends BaseDialogFragment {

    private String mUrl;

    public FullScreenImage() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        ImageView mImage = (ImageView) view.findViewById(R.id.image);

        try {
            // The memory cache is skipped and the image is center-cropped into a square whose two
            // sides both equal the flexible_space_image_height dimension. A default drawable is
            // shown if loading fails, and an exception while setting up the request is caught and
            // ignored, leaving the view as inflated.
            Glide.with(getContext())
                    .load(mUrl)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .error(R.drawable.default_image)
                    .override(getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height),
                            getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height))
                    .into(mImage);
        } catch(Exception e) {

        }
    }

    /**
     * The URL is read in onViewCreated, so set it before the fragment's view is created.
     */
    public void setImageUrl(String url) {
        mUrl = url;
    }
}
