/*
 * Shows a named location on a Google map in a full-screen dialog. The caller sets the name and
 * coordinates through setMap before showing. onViewCreated attaches or reuses a SupportMapFragment
 * in the child fragment manager and asks for the map asynchronously. Later, onMapReady drops a
 * marker at that spot and centres the camera on it.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;
import androidapp.torrinia.com.torrinia.ui.fragments.BaseDialogFragment;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrinia.torrinia.R;

public class MapFullScreen extends BaseDialogFragment implements OnMapReadyCallback {
    private Text mTwTitle;
    private String mName;
    private double mLatitude;
    private double mLongitude;
    private IconFont mIfBack;

    private SupportMapFragment mapFragment;

    public MapFullScreen() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_map_full_screen, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTwTitle = (Text) view.findViewById(R.id.title);
        mIfBack = (IconFont) view.findViewById(R.id.back);

        FragmentManager fm = getChildFragmentManager();
        // A map fragment already held by the child manager, as after the fragment is recreated, is
        // reused instead of adding a second one.
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_fragment_fullscreen);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            fm.beginTransaction().replace(R.id.map_fragment_fullscreen, mapFragment).commit();
        }
        // This registers the dialog as the callback; onMapReady runs once the map is ready and
        // reads the fields set by setMap.
        mapFragment.getMapAsync(this);

        mTwTitle.setText(mName);

        mIfBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
    }

    /**
     * These values live only in fields; if this is never called, the coordinates stay 0.0 and the
     * title stays null.
     */
    public void setMap(String name, double latitude, double longitude) {
        mName = name;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng user = new LatLng(mLatitude,mLongitude);
        MarkerOptions markerOptions = new MarkerOptions().position(user).title(mName);
        Marker userMarker = googleMap.addMarker(markerOptions);
        // The marker's info window opens at once, so the name is visible without a tap.
        userMarker.showInfoWindow();
        // The camera jumps without animation to zoom level 15, centred on the marker.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(user,15));
    }
}
