/*
 * Shows a grid of club photos in a full-screen dialog and opens a swipeable pager at the tapped
 * photo. The caller supplies the list through setListOfUrls before showing. onCreateView sets the
 * toolbar title, status bar colour and back button, then onViewCreated builds GalleryGridAdapter
 * over the same list. A tap hands that list and the tapped position to a new GalleryPager, shown
 * as a child dialog. Every element is cast to ClubPhoto, so the list must hold only that type.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.fragments.BaseDialogFragment;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.torrinia.android.model.club.ClubPhoto;
import com.torrinia.torrinia.R;

import java.util.List;

public class Gallery extends BaseDialogFragment {
    private GridView mGrid;

    private List mListUrls;

    public Gallery() {
        // Required empty public constructor
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so that this theme replaces the translucent one the base
        // class sets.
        setStyle(STYLE_NO_TITLE, R.style.TorriNiaTheme_NoActionBar_NoStatusBar);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_gallery,container,false);

        TextView title = (TextView) mRootView.findViewById(R.id.toolbar_title);
        title.setText(R.string.GALLERY_TITLE);

        CoordinatorLayout gallery_root = (CoordinatorLayout) mRootView.findViewById(R.id.gallery_root);
        // This uses mActivity, which onAttach has already set before onCreateView runs.
        gallery_root.setStatusBarBackgroundColor(ContextCompat.getColor(mActivity, R.color.torriNiaOrangeDark));

        IconFont back = (IconFont) mRootView.findViewById(R.id.button_back);
        back.setOnClickListener(v -> {
            // The back button dismisses directly and does not go through the closeDialog hook.
            dismiss();
        });
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGrid(view);
    }

    private void initGrid(View view) {
        mGrid = (GridView) view.findViewById(R.id.gallery_grid);
        GalleryGridAdapter adapter = new GalleryGridAdapter(mListUrls,mActivity);
        mGrid.setAdapter(adapter);

        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pager gets the same list object, so page n shows the same photo as grid cell
                // n.
                GalleryPager pager = new GalleryPager();
                pager.setUrlsAndPosition(mListUrls,position);
                pager.show(getChildFragmentManager(),"");
            }
        });
    }

    public void setListOfUrls(List images) {
        mListUrls = images;
    }

    public class GalleryGridAdapter extends BaseAdapter {

        private List urls;
        private LayoutInflater mLayoutInflater;

        public GalleryGridAdapter(List urlsIn, Context context) {
            urls = urlsIn;

            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid rather than an exception.
            return urls != null ? urls.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A recycled row is reused when the grid offers one; a new row is inflated only
            // otherwise.
            if (row == null) {
                row = mLayoutInflater.inflate(R.layout.layout_gallery_item, parent, false);
            }

            ImageView mImage = (ImageView) row.findViewById(R.id.image);

            try {
                // getContext and getResources resolve to the enclosing Gallery fragment, since the
                // adapter has neither. The photo's path is loaded at the same square size and with
                // the same fallback image as the full-screen view.
                Glide.with(getContext())
                        .load(((ClubPhoto)urls.get(position)).path)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .error(R.drawable.default_image)
                        .override(getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height),
                                getResources().getDimensionPixelSize(R.dimen.flexible_space_image_height))
                        .into(mImage);
            } catch(Exception e) {

            }

            return row;
        }
    }
}
