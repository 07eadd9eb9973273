/*
 * Shows club search results as clustered pins on a Google Map, with a custom info window per pin
 * and a "load more" action that searches again around the map centre. The layout is inflated in
 * onCreateView, and the map is requested asynchronously in onViewCreated. onMapReady then
 * configures the map and cluster manager and either starts a load or draws clubs already held in
 * mClubs. onClubDataLoaded rebuilds mClubsMap (club id to club) and the markers. The info window
 * and its click listener use each marker's snippet as the key into mClubsMap, so both depend on
 * that map matching the markers on screen.
 */
package com.torrinia.android.search;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.torrinia.android.clubs.ClubDetailsActivity;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.helper.LocationHelper;
import com.torrinia.android.helper.PhotoHelper;
import com.torrinia.android.model.club.Club;
import com.torrinia.torrinia.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubsMapFragment extends BaseClubsFragment implements OnMapReadyCallback {
    /**
     * Degrees added to or subtracted from both latitude and longitude to separate clubs that would
     * otherwise get identical marker positions.
     */
    static final float COORDINATE_OFFSET = 0.000045f;
    /**
     * Club id to club, rebuilt on every data load; markers find their club through it by snippet.
     */
    Map<String, Club> mClubsMap;
    private OnClubsMapLoadedListener mOnClubsMapLoadedListener;
    private GoogleMap mGoogleMap;
    /**
     * Marker whose info window is open: set by getInfoContents, cleared when the window closes and
     * on every loadClubs.
     */
    private Marker mActiveMarker;
    private ClusterManager mClusterManager;
    TextView mLoadMore;
    /**
     * Used as the zoom the camera animates to in zoomCameraToPosition; the map's minimum zoom is
     * set separately to 3 in initMap.
     */
    private static int MIN_ZOOM_RANGE = 11;
    /**
     * Club id to the "lat,lng" string its marker was placed at; recreated by each addMarkers call
     * and searched by value to detect collisions.
     */
    HashMap<String, String> markerLocation;


    /**
     * Stores the search input in the arguments bundle under "current_location".
     */
    public static ClubsMapFragment setInstance(SearchInputData currentLoc) {
        ClubsMapFragment f = new ClubsMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("current_location", currentLoc);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before either onMapReady or onClubDataLoaded can fill it.
        mClubsMap = new HashMap<>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_clubs_map, container, false);
        // mRootView and the load-more listener are set before the base call; swipe refresh is
        // disabled after it, so pull-to-refresh never triggers on the map.
        migrateToView(mRootView);
        super.onCreateView(inflater, container, savedInstanceState);
        mSwipeRefreshLayout.setEnabled(false);
        return mRootView;
    }

    void migrateToView(View fragmentMap) {
        mLoadMore = (TextView) fragmentMap.findViewById(R.id.textView_loadMore);
        mLoadMore.setOnClickListener(v -> onLoadMoreClick());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getMapAsync returns at once, so mGoogleMap stays null until onMapReady runs; code that
        // touches the map must check for that.
        setUpMap();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The app bar spinner and edit field are hidden on the map, and the map/list toggle gets a
        // list icon so it offers the switch back.
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onHideSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
        inflater.inflate(R.menu.menu_search_result, menu);
        MenuItem listButton = menu.findItem(R.id.menu_item_map_list);
        listButton.setIcon(R.drawable.ic_list_white_24dp);
    }

    @Override
    public void onClubDataLoaded(List<Club> clubs, Date referenceDate) {
        super.onClubDataLoaded(clubs, referenceDate);
        if (mGoogleMap != null) {
            // clear() removes every marker from the map, and addMarkers clears the cluster
            // manager's items, so stale pins from the previous search never survive.
            mGoogleMap.clear();
            mClubsMap.clear();
            convertClubsToMap(clubs);
            if (clubs != null && !clubs.isEmpty()) {
                // The title comes from the first club's city; with no clubs it is geocoded from
                // the search location, and a null result from a geocoder I/O failure leaves the
                // title unchanged.
                setListeners(clubs.get(0).clubInfo.city);
            } else {
                String area = getCityFromLocation(mSearchInputData.searchLocation);
                if (area != null) {
                    setListeners(area);
                }
            }
            if (mGoogleMap != null) {
                addMarkers();
                mClusterManager.cluster();
            }
        }
    }

    private void setListeners(String area) {
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onTitleSet(area);
            getMOnAppBarSetListener().onHideEdit();
        }
        if (mOnClubsMapLoadedListener != null) {
            mOnClubsMapLoadedListener.onClubsMapLoaded(area);
        }
    }

    /**
     * Resolves a city name from Latitude / Longitude
     *
     * @param position Location
     * @return City name
     */
    private String getCityFromLocation(LatLng position) {
        // Geocoder.getFromLocation is synchronous, so this lookup blocks the calling thread while
        // it runs.
        Geocoder geocoder = new Geocoder(getContext());
        List<Address> results;

        try {
            results = geocoder.getFromLocation(position.latitude, position.longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // Falls back from locality to sub-admin area, admin area, then country name, which may
        // itself be null; with no results at all it returns "Unknown Area".
        if (results != null && !results.isEmpty()) {
            if (results.get(0).getLocality() != null) {
                return results.get(0).getLocality();
            } else if (results.get(0).getSubAdminArea() != null) {
                return results.get(0).getSubAdminArea();
            } else if (results.get(0).getAdminArea() != null) {
                return results.get(0).getAdminArea();
            } else {
                return results.get(0).getCountryName();
            }
        }

        return "Unknown Area";
    }

    private void convertClubsToMap(List<Club> clubs) {
        if (clubs != null) {
            for (Club club : clubs) {
                // Keyed by club id, so a duplicate id keeps only the last club; a null list leaves
                // the map empty.
                mClubsMap.put(club.clubInfo.clubId, club);
            }
        }
    }

    /**
     * Runs in HashMap iteration order, so when clubs share a position, which one keeps the exact
     * spot is not fixed. Lookups in markerLocation scan its values, making this quadratic in the
     * number of clubs.
     */
    private void addMarkers() {
        markerLocation = new HashMap<>();
        mClusterManager.clearItems();

        for (Club club : mClubsMap.values()) {

            // Float.parseFloat throws on a null or non-numeric coordinate string, and parsing as
            // float drops precision from the stored value.
            String[] coordinates = coordinateForMarker(Float.parseFloat(club.clubInfo.latitude), Float.parseFloat(club.clubInfo.longitude));

            if (coordinates[0] != null && coordinates[1] != null) {
                // The shifted position is written back into the club, so later reads (the info
                // window distance, or a later addMarkers pass over the same objects) start from
                // the shifted value.
                club.clubInfo.latitude = coordinates[0];
                club.clubInfo.longitude = coordinates[1];
                markerLocation.put(club.clubInfo.clubId, coordinates[0] + "," + coordinates[1]);
                mClusterManager.addItem(new MyClubClusterItem(club));
            }
        }
    }


    /**
     * Load clubs and move the camera back to the search location
     */
    @Override
    protected void loadClubs() {
        // mActiveMarker is dropped because the reload replaces every marker; the camera returns to
        // the search location only once the map exists.
        super.loadClubs();
        mActiveMarker = null;
        if (mGoogleMap != null) {
            zoomCameraToPosition(mSearchInputData.searchLocation);
        }
    }


    /**
     * Animate the camera to a chosen location
     *
     * @param position location of the camera
     */
    private void zoomCameraToPosition(LatLng position) {
        // Builds the camera with north up (bearing 0) and requests tilt 90 at the fixed zoom.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(position).zoom(MIN_ZOOM_RANGE)
                .bearing(0).tilt(90).build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void onTimeSelected(Date selectedDate) {
        // showInfoWindow makes the map call getInfoContents again, which reads mReferenceDate
        // afresh and so shows slots for the new time.
        if (mActiveMarker != null) {
            //Refresh the info window of the active marker for the selected time
            mActiveMarker.showInfoWindow();
        }
    }

    private void initMap() {
        mGoogleMap.setMinZoomPreference(3.0f);
        UiSettings settings = mGoogleMap.getUiSettings();
        settings.setZoomControlsEnabled(true);
        mGoogleMap.setBuildingsEnabled(true);
        // The adapter is created once per map and reuses a single view for every marker.
        mGoogleMap.setInfoWindowAdapter(new ClubInfoWindow(getContext()));
    }

    /**
     * When "load more" button tapped we center location along new position of map and reload clubs
     */
    void onLoadMoreClick() {
        //Manually setting search location to new CameraPosition
        mSearchInputData.searchLocation = mGoogleMap.getCameraPosition().target;

        // Reads the camera position, so it relies on onMapReady having run. The view model's
        // location parameters are reset to the new centre before loading, and loadClubs then
        // animates the camera to that same point.
        mClubsViewModel.invalidateLocationQueryParams(mSearchInputData.searchLocation);

        loadClubs();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // initMap and setClusterManager must run before any markers are added, because addMarkers
        // uses mClusterManager.
        initMap();
        setClusterManager();

        // The my-location layer is enabled only when fine location permission is already granted.
        if (canAccessLocation()) {
            googleMap.setMyLocationEnabled(true);
        }

        zoomCameraToPosition(mSearchInputData.searchLocation);

        // With no clubs held, a fresh load is started for the search location. Otherwise the held
        // clubs are redrawn, which covers a view recreated after data had already arrived.
        if (mClubs == null || mClubs.isEmpty()) {
            mClubsViewModel.invalidateLocationQueryParams(mSearchInputData.searchLocation);
            loadClubs();
        } else {
            convertClubsToMap(mClubs);
            addMarkers();
        }

        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyClubClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyClubClusterItem> cluster) {
                // Zooms in two whole levels from the floored current zoom over 500 ms, so 11.6
                // becomes 13. Returning true consumes the click so the default handling does not
                // also run.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), (float) Math.floor(googleMap.getCameraPosition().zoom) + 2), 500, null);
                return true;
            }
        });

        mGoogleMap.setOnCameraMoveStartedListener(reason -> {
            // Only user gestures hide the open window; programmatic moves such as
            // zoomCameraToPosition leave it open.
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                if (mActiveMarker != null) {
                    //Hide an active marker, which might be not in visibility box now
                    mActiveMarker.hideInfoWindow();
                }
                onMapCameraMove();
            }
        });

        mGoogleMap.setOnInfoWindowClickListener(marker -> {
            // The snippet is used as the club id. The analytics event carries the club name, and
            // the details screen gets the id, reference date and favourite flag.
            Club club = mClubsMap.get(marker.getSnippet());
            EventsKt.sendEvent(EventName.search_club.name(), EventAction.search_from_map.name(), club.clubInfo.name);
            startActivity(ClubDetailsActivity.newIntent(getActivity(), marker.getSnippet().toString(), mReferenceDate, club.clubInfo.favorite, false, null));
        });

        // Keeps mActiveMarker null whenever no info window is open, so onTimeSelected has nothing
        // to refresh.
        googleMap.setOnInfoWindowCloseListener(marker -> mActiveMarker = null);

    }

    private boolean hasPermission(String perm) {
        return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), perm));
    }

    private boolean canAccessLocation() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Resolve Marker type depending on displayed slots inside clubInfo
     *
     * @param club club to resolve the marker for
     */
    private ClubMapMarker resolveMarker(Club club) {
        // Favourite status takes precedence over contracted status, and availability means a
        // non-empty availableSlots. A club that is neither favourite nor contracted always gets
        // the outside pin, whatever its slots.
        if (club.clubInfo.favorite) {
            if (club.clubInfo.availableSlots.size() > 0) {
                return ClubMapMarker.MARKER_FAVORITE;
            } else {
                return ClubMapMarker.MARKER_FAVORITE_NO_COURTS;
            }
        }
        if (club.clubInfo.contractedClub) {
            if (club.clubInfo.availableSlots.size() > 0) {
                return ClubMapMarker.MARKER_AVAILABLE;
            } else {
                return ClubMapMarker.MARKER_NO_COURTS;
            }
        }
        return ClubMapMarker.MARKER_NOT_CONTRACTED;
    }


    public void setOnClubsMapLoadedListener(OnClubsMapLoadedListener listener) {
        mOnClubsMapLoadedListener = listener;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void setUpMap() {
        // The layout must contain a SupportMapFragment with id map_aggregation; the cast fails on
        // any other fragment type.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_aggregation);
        mapFragment.getMapAsync(this);
    }

    private void setClusterManager() {
        // mClusterManager must be assigned before ClubRenderer is built, because the renderer's
        // constructor passes this field and mGoogleMap to its superclass.
        mClusterManager = new ClusterManager<>(getContext(), mGoogleMap);
        mClusterManager.setRenderer(new ClubRenderer());
        mClusterManager.setAnimation(true);

        // The cluster manager receives camera-idle and marker-click events from the map; the
        // cluster click listener set in onMapReady is registered on the manager itself.
        mGoogleMap.setOnCameraIdleListener(mClusterManager);
        mGoogleMap.setOnMarkerClickListener(mClusterManager);
    }

    private String[] coordinateForMarker(
            float latitude, float longitude) {
        float offset;
        // offset the marker in case several clubs share the same latitude/longitude
        String[] coordinates = new String[2];

        // try the exact position first, then one offset step in either direction
        for (int i = 0; i <= 1; i++) {
            float stagger = (COORDINATE_OFFSET * i);
            offset = stagger;
            if (!mapAlreadyHasMarkerForLocation((latitude + offset) + "," + (longitude + offset))) {
                coordinates[0] = "" + (latitude + offset);
                coordinates[1] = "" + (longitude + offset);
                break;
            } else {
                // At step 0 the offset is zero, so minus would repeat the exact spot already
                // tested.
                if (i != 0) {
                    if (!mapAlreadyHasMarkerForLocation((latitude - offset) + "," + (longitude - offset))) {
                        coordinates[0] = "" + (latitude - offset);
                        coordinates[1] = "" + (longitude - offset);
                        break;
                    }
                }
            }
        }
        return coordinates;
    }

    /**
     * @param position key for location
     * @return true if map already has a marker for this position
     */
    private boolean mapAlreadyHasMarkerForLocation(String position) {
        // Compares whole "lat,lng" strings built from float toString, so positions match only when
        // both coordinates print identically.
        return markerLocation.containsValue(position);
    }

    /**
     * getInfoWindow returns null, so the map draws its default frame around the view returned by
     * getInfoContents.
     */
    class ClubInfoWindow implements GoogleMap.InfoWindowAdapter {

        View infoContentsView;
        TextView name;
        TextView address;
        ImageView ivAvailability;
        TextView tvAvailability;
        TextView distance;
        ImageView profile;
        ImageView ivFavorite;
        View separator;
        private final int mCorner;
        private RoundedBitmapDrawable mDefaultClubDrawable;

        private void migrateToView(View contentsView) {
            name = (TextView) contentsView.findViewById(R.id.textView_clubName);
            address = (TextView) contentsView.findViewById(R.id.textView_clubAddress);
            distance = (TextView) contentsView.findViewById(R.id.textView_distanceToClub);
            profile = (ImageView) contentsView.findViewById(R.id.imageView_clubProfile);
            ivFavorite = (ImageView) contentsView.findViewById(R.id.img_favorite);
            ivAvailability = (ImageView) contentsView.findViewById(R.id.icon_availability);
            tvAvailability = (TextView) contentsView.findViewById(R.id.txt_availability);
            separator = contentsView.findViewById(R.id.separator1);
        }

        ClubInfoWindow(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);

            // The club list item layout is reused for the window; its separator is hidden since it
            // has nothing to divide here.
            infoContentsView = inflater.inflate(R.layout.list_item_club, null);
            migrateToView(infoContentsView);
            separator.setVisibility(View.GONE);
            mCorner = Tools.convertDpToPx(getContext(), 5);
            // The default thumbnail is decoded once, scaled to a 64 dp square and given 5 dp
            // rounded corners. It serves as both the Glide placeholder and the error image.
            final int mSizeDrawable = Tools.convertDpToPx(getContext(), 64);
            Bitmap bitmapDefault = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_club_thumb3);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                    bitmapDefault, mSizeDrawable, mSizeDrawable, false);
            mDefaultClubDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), resizedBitmap);
            mDefaultClubDrawable.setCornerRadius(mCorner);
        }

        @Override
        public View getInfoContents(Marker marker) {

            Club item = mClubsMap.get(marker.getSnippet());
            // Recorded here because the map calls this method only when a window is about to be
            // shown.
            mActiveMarker = marker;

            name.setText(item.clubInfo.name);
            String addressString = item.clubInfo.address1;
            if (!TextUtils.isEmpty(item.clubInfo.city))
                addressString += ", " + item.clubInfo.city;
            address.setText(addressString);


            //Calculate distance
            LatLng currentLoc = mSearchInputData.currentLocation;
            LatLng clubLocation = new LatLng(Double.parseDouble(item.clubInfo.latitude), Double.parseDouble(item.clubInfo.longitude));
            float distances = 0f;
            // With no current location, the distance stays 0 and is formatted in metric.
            if (currentLoc != null) {
                distances = LocationHelper.distanceBetween(currentLoc, clubLocation);
            }

            boolean isImperial = currentLoc != null && Tools.isImperialSystem(currentLoc);
            String strDistance = "(" + LocationHelper.formatDistance(distances, isImperial) + ")";
            distance.setText(strDistance);

            //Standard set up for glide references
            RequestOptions options = new RequestOptions();
            // The map draws info windows as a snapshot, so an image that arrives after the window
            // appears shows up only when the window is shown again.
            Glide.with(profile.getContext())
                    .load(PhotoHelper.resolvePhotoUrl(item.clubInfo.photoUrl, "thumb6"))
                    .apply(options.placeholder(mDefaultClubDrawable))
                    .apply(options.error(mDefaultClubDrawable))
                    // Center-crop first (the ImageView's default scaleType="FIT_CENTER" ruins image display), then round
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners((int) mCorner))))
                    .apply(options.dontAnimate())
                    .into(profile);

            ivFavorite.setVisibility(View.GONE);

            if (item.clubInfo.slotsMap != null && item.clubInfo.slotsMap.size() > 0) {

                // slotsMap is keyed by whole Unix seconds as int, so the reference time in
                // milliseconds is divided by 1000; for example 7,200,000 ms gives key 7200.
                if (item.clubInfo.slotsMap.containsKey((int) (mReferenceDate.getTime() / 1000))) {

                    Integer numSlots = item.clubInfo.slotsMap.get((int) (mReferenceDate.getTime() / 1000));
                    // Plural is used only when the count exceeds 1, so a count of 0 reads "court".
                    String text = numSlots > 1 ? getString(R.string.courts) : getString(R.string.court);
                    text = text.toLowerCase();

                    tvAvailability.setText(numSlots + " " + text);

                    tvAvailability.setTextColor(Color.parseColor("#70b822"));

                    ivAvailability.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkmark));
                    ivAvailability.setColorFilter(Color.parseColor("#70b822"));
                } else {

                    int refSlotTimeStamp = (int) (mReferenceDate.getTime() / 1000);
                    // With no slot at the exact reference second, the closest slot time from
                    // getClosestSlotTime is shown with its count and its time in the club's time
                    // zone.
                    Integer closesSlotTimeStamp = item.clubInfo.getClosestSlotTime(refSlotTimeStamp);

                    Integer numSlots = item.clubInfo.slotsMap.get(closesSlotTimeStamp);
                    String text = numSlots > 1 ? getString(R.string.courts) : getString(R.string.court);
                    text = text.toLowerCase();

                    // Multiplying by 1000L widens to long; an int multiply of current Unix seconds
                    // by 1000 would overflow.
                    tvAvailability.setText(numSlots + " " + text + " " + DateHelper.getTimeInSystemFormat(getContext(), new Date(closesSlotTimeStamp * 1000L), item.clubInfo.timeZone));
                    tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                    Drawable icon;
                    // A backward arrow marks a closest slot before the reference time, and a
                    // forward arrow one at or after it.
                    if (refSlotTimeStamp > closesSlotTimeStamp) {
                        // closest slot is in the past.
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_backward);
                    } else {
                        icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_forward);
                    }

                    ivAvailability.setImageDrawable(icon);
                    ivAvailability.setColorFilter(Color.parseColor("#6f737c"));
                }
                ivAvailability.setVisibility(View.VISIBLE);
            } else {
                // Without slot data, private clubs, non-contracted clubs and contracted clubs each
                // get a different grey message, and the availability icon is hidden.
                if (item.clubInfo.type != null && item.clubInfo.type.equals("private")) {
                    ivAvailability.setVisibility(View.GONE);
                    tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                    tvAvailability.setText(getString(R.string.private_club_title));
                } else {
                    if (!item.clubInfo.contractedClub) {
                        ivAvailability.setVisibility(View.GONE);
                        tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                        tvAvailability.setText(getString(R.string.check_availability));
                    } else {
                        ivAvailability.setVisibility(View.GONE);
                        tvAvailability.setTextColor(Color.parseColor("#6f737c"));
                        tvAvailability.setText(getString(R.string.no_courts, mSearchInputData.currentSport.toString()));
                    }
                }
            }

            return infoContentsView;
        }

        @Override
        public View getInfoWindow(Marker arg0) {
            return null;
        }
    }

    /**
     * Pin image and z-index for each club state; a marker with a higher z-index is drawn on top,
     * so available favourites (4) cover no-court pins (0).
     */
    enum ClubMapMarker {
        MARKER_FAVORITE(R.drawable.pin_favorite_available_unselected, 4f),
        MARKER_FAVORITE_NO_COURTS(R.drawable.pin_favorite_no_available_unselected, 2f),
        MARKER_AVAILABLE(R.drawable.pin_available_unselected, 3f),
        MARKER_NOT_CONTRACTED(R.drawable.pin_outside_unselected, 1f),
        MARKER_NO_COURTS(R.drawable.pin_no_courts_unselected, 0f);

        private int mPinImageRes;
        private float mZindex;

        ClubMapMarker(int res, float zIndex) {
            mPinImageRes = res;
            mZindex = zIndex;
        }

        public BitmapDescriptor getBitmapDescriptor() {
            // Creates a new descriptor from the resource on every call.
            return BitmapDescriptorFactory.fromResource(mPinImageRes);
        }

        public float getZindex() {
            return mZindex;
        }

    }

    /**
     * Callback invoked with the area name once clubs are loaded on the map
     */
    public interface OnClubsMapLoadedListener {
        /**
         * Receives the same area name that setListeners puts in the app bar title.
         */
        void onClubsMapLoaded(String areaName);
    }


    private class ClubRenderer extends DefaultClusterRenderer<MyClubClusterItem> {
        /**
         * A single IconGenerator and one donut view serve every cluster. Each makeIcon call draws
         * the current state to a bitmap before the next cluster reconfigures the view.
         */
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getContext());
        private DonutProgress donutProgress;

        public ClubRenderer() {
            super(getContext(), mGoogleMap, mClusterManager);
            View multiProfile = getLayoutInflater().inflate(R.layout.multi_profile, null);
            donutProgress = (DonutProgress) multiProfile.findViewById(R.id.donut_progress);
            // With the background removed, the icon is only the inflated multi_profile view.
            mClusterIconGenerator.setBackground(null);
            mClusterIconGenerator.setContentView(multiProfile);
        }

        @Override
        protected void onBeforeClusterItemRendered(MyClubClusterItem item, MarkerOptions markerOptions) {
            //Resolve marker icon and z-index for the club
            markerOptions.icon(resolveMarker(item.club).getBitmapDescriptor());
            markerOptions.zIndex(resolveMarker(item.club).getZindex());
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<MyClubClusterItem> cluster, MarkerOptions markerOptions) {
            // Counts the clubs in the cluster that have any available slots.
            int availableElements = 0;
            for (MyClubClusterItem club : cluster.getItems()) {
                if (!club.club.clubInfo.availableSlots.isEmpty()) {
                    availableElements++;
                }
            }

            // Text size 0 keeps the donut from drawing its own label.
            donutProgress.setTextSize(0);
            donutProgress.setUnfinishedStrokeColor(ContextCompat.getColor(getContext(), R.color.gray50));
            donutProgress.setFinishedStrokeColor(ContextCompat.getColor(getContext(), R.color.torriNiaOrange));
            // The share of clubs with availability becomes a whole percentage, truncated: 3 of 7
            // gives 42.857, which becomes 42.
            int progress = (int) ((availableElements / (double) cluster.getSize()) * 100d);
            donutProgress.setProgress(progress);

            // makeIcon receives the cluster size as its text and returns a bitmap used as the
            // marker icon.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Render as a cluster only when it holds more than one club.
            return cluster.getSize() > 1;
        }
    }
}
