/*
 * Pages through club photos full screen, starting at a chosen index. The caller passes the list
 * and the start position through setUrlsAndPosition before showing. onViewCreated builds
 * GalleryPagerAdapter on the child fragment manager, so each page is a FullScreenImage owned by
 * this dialog. It then applies a zoom-out transformer and jumps to the start page.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.torrinia.com.torrinia.ui.customviews.ZoomOutPageTransformer;
import androidapp.torrinia.com.torrinia.ui.fragments.BaseDialogFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torrinia.android.model.club.ClubPhoto;
import com.torrinia.torrinia.R;

import java.util.List;

public class GalleryPager extends BaseDialogFragment {
    private int mSelectedPosition;

    private ViewPager mViewPager;
    private List mUrls;

    public GalleryPager() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_gallery_pager, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPager(view);
    }


    /**
     * The position is the page shown first; Gallery passes the tapped cell index, e.g. 2 for the
     * third photo.
     */
    public void setUrlsAndPosition(List mObjectList, int position) {
        mUrls = mObjectList;
        mSelectedPosition = position;
    }

    private void initPager(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.gallery_pager);
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(getChildFragmentManager(), mUrls, mSelectedPosition);
        mViewPager.setAdapter(adapter);
        // Passing true draws the pages in reverse order while the transformer reshapes them during
        // swipes.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.setCurrentItem(mSelectedPosition);
    }

    public class GalleryPagerAdapter  extends FragmentPagerAdapter {

        private List urls;
        private int selectedPosition;

        public GalleryPagerAdapter(FragmentManager fm, List urlsIn, int position) {
            super(fm);
            urls = urlsIn;
            selectedPosition = position;
        }

        /**
         * When the pager needs a page, this builds a new FullScreenImage and hands it that
         * ClubPhoto's path.
         */
        @Override
        public Fragment getItem(int position) {
            FullScreenImage frag = new FullScreenImage();
            frag.setImageUrl(((ClubPhoto)urls.get(position)).path);
            return frag;
        }

        @Override
        public int getCount() {
            // A null list gives a pager with no pages.
            return urls != null ? urls.size() : 0;
        }
    }
}
