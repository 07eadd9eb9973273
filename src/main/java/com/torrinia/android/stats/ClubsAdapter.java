/*
 * Binds a list of clubs to rows showing a name, a photo with rounded corners and a games count
 * with singular or plural wording. The constructor prepares a default image, scaled to a 56 dp
 * square and given the same 5 dp corner radius as loaded photos. Glide shows that image while a
 * photo loads or when the load fails. setData only swaps the list, so the adapter must be notified
 * before the rows reflect it.
 */
package com.torrinia.android.stats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torrinia.android.helper.PhotoHelper;
import com.torrinia.torrinia.R;

import java.util.List;

public class ClubsAdapter extends RecyclerView.Adapter<ClubsAdapter.ViewHolder> {
    Context mContext;
    List<Club> mClubs;
    RoundedBitmapDrawable mDefaultClubDrawable;
    /**
     * Corner radius in pixels, converted from 5 dp and shared by the default image and the
     * RoundedCorners transformation so both have the same shape.
     */
    int mCorner;

    public ClubsAdapter(Context context, List<Club> clubslist) {
        mContext = context;
        mClubs = clubslist;

        mCorner = Tools.convertDpToPx(mContext, 5);
        int defaultSize = Tools.convertDpToPx(mContext, 56);

        Bitmap defaultDrawableBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_club_thumb3);
        // The bundled image is resized to a 56 dp square, without filtering, before it is wrapped,
        // so the default image has a fixed pixel size.
        defaultDrawableBitmap = Bitmap.createScaledBitmap(defaultDrawableBitmap, defaultSize, defaultSize, false);
        mDefaultClubDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), defaultDrawableBitmap);
        mDefaultClubDrawable.setCornerRadius(mCorner);
    }

    public void setData(List<Club> clubslist) {
        mClubs = clubslist;
    }

    @Override
    public ClubsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_club_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClubsAdapter.ViewHolder h, int position) {
        String clubName = mClubs.get(position).mClubName;
        h.mClubName.setText(clubName);

        RequestOptions options = new RequestOptions();
        // PhotoHelper builds the address to load from the stored photo URL and the thumb6 size
        // name.
        String imageUrl = PhotoHelper.resolvePhotoUrl(mClubs.get(position).mClubPhotoUrl, "thumb6");

        Glide.with(h.mPhoto.getContext())
                .load(imageUrl)
                .apply(options.placeholder(mDefaultClubDrawable))
                .apply(options.error(mDefaultClubDrawable))
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(mCorner))))
                .apply(options.dontAnimate())
                .into(h.mPhoto);

        Integer gamesCount = mClubs.get(position).mClubValueAbsolute;
        // Only a count of exactly 1 uses the singular string; every other count, 0 included, uses
        // the plural, giving forms like "1 game" and "3 games".
        String text = gamesCount.toString() + " " + (gamesCount.intValue() == 1 ? mContext.getString(R.string.game) : mContext.getString(R.string.games));
        h.mGamesCount.setText(text);
    }

    @Override
    public int getItemCount() {
        return mClubs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mPhoto;
        TextView mClubName;
        TextView mGamesCount;


        public ViewHolder(View view) {
            super(view);
            migrateToView(view);

        }

        private void migrateToView(View view) {
            mPhoto = (ImageView) view.findViewById(R.id.club_photo);
            mClubName = (TextView) view.findViewById(R.id.club_name);
            mGamesCount = (TextView) view.findViewById(R.id.number_of_games);
        }
    }


    /**
     * Plain data holder with package-private fields, which only code in this package can fill.
     */
    public static class Club {
        Integer mClubValueAbsolute;
        Integer mClubValuePercentage;
        String mClubName;
        String mClubPhotoUrl;
    }

}
