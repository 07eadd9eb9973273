// A stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, play-services-maps); not the real SDK: no tiles
// or streets are drawn. It keeps its markers, camera and listeners: the markers stand on a plain view where the camera
// (Web Mercator, 256 dp for the world at zoom 0) puts them, a tap on one calls the marker listener and else centres it
// and opens its info window, a tap on that window calls the info-window listener, a drag pans (a gesture), the zoom
// buttons zoom, and each camera move tells the move-started listener, then (posted) the idle listener.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        /** @return true when the tap is handled, so the map neither centres the marker nor opens its info window */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole window, or null for the plain frame around {@link #getInfoContents}. */
        View getInfoWindow(Marker marker);

        /** The window's contents, or null for the marker's title. */
        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final float MAX_ZOOM = 21;
    private final Surface surface;
    private final UiSettings uiSettings = new UiSettings(this);
    private final Map<Marker, ImageView> markers = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idle = () -> {
        if (this.idleListener != null) this.idleListener.onCameraIdle();
    };
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private float minZoom = 2;
    private Marker infoMarker;
    private View infoWindow;
    private View zoomControls;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;

    GoogleMap(Context context) {
        surface = new Surface(context);
    }

    /** The map's view, which {@link SupportMapFragment} shows. */
    View getView() {
        return surface;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        ImageView pin = new ImageView(surface.getContext());
        pin.setImageDrawable(options.getIcon() != null ? options.getIcon().toDrawable(surface.getContext()) : plainPin());
        pin.setContentDescription(options.getTitle());
        pin.setZ(options.getZIndex());
        pin.setOnClickListener(v -> onMarkerTap(marker));
        markers.put(marker, pin);
        surface.addView(pin, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        place();
        return marker;
    }

    /** The pin of a marker without an icon: a plain red dot. */
    private Drawable plainPin() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.rgb(219, 68, 55));
        int size = Math.round(20 * surface.getResources().getDisplayMetrics().density);
        dot.setSize(size, size);
        return dot;
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers.keySet())) removeMarker(marker);
    }

    /** Stand-in plumbing for {@link Marker#remove}. */
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        View pin = markers.remove(marker);
        if (pin != null) surface.removeView(pin);
    }

    private void onMarkerTap(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        move(new CameraUpdate(from -> new CameraPosition(marker.getPosition(), from.zoom, from.tilt, from.bearing)),
                OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
        marker.showInfoWindow();
    }

    /** Stand-in plumbing for {@link Marker#showInfoWindow}: one window at a time, over its marker. */
    public void showInfoWindow(Marker marker) {
        if (infoMarker != null) hideInfoWindow(infoMarker);
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (contents == null && marker.getTitle() == null) return;
            // Without an adapter view, the default window here holds only the title; the real
            // SDK's default window also shows the snippet under the title.
            if (contents == null) {
                TextView title = new TextView(surface.getContext());
                title.setText(marker.getTitle());
                title.setTextColor(Color.BLACK);
                contents = title;
            }
            FrameLayout frame = new FrameLayout(surface.getContext());
            frame.setBackgroundColor(Color.WHITE);
            int pad = Math.round(8 * surface.getResources().getDisplayMetrics().density);
            frame.setPadding(pad, pad, pad, pad);
            detach(contents);
            frame.addView(contents);
            window = frame;
        } else {
            detach(window);
        }
        // The window is a live view here, so views inside it can take their own clicks; the real
        // SDK draws the info window as a still image and reports any tap on it to the info-window
        // listener.
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        window.setZ(Float.MAX_VALUE);
        surface.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoMarker = marker;
        infoWindow = window;
        place();
    }

    private static void detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Stand-in plumbing for {@link Marker#hideInfoWindow}. */
    public void hideInfoWindow(Marker marker) {
        if (infoMarker != marker || marker == null) return;
        surface.removeView(infoWindow);
        infoMarker = null;
        infoWindow = null;
        if (infoWindowCloseListener != null) infoWindowCloseListener.onInfoWindowClose(marker);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    /** Without drawing there is nothing to animate: the camera is there at once and the callback follows, posted. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    private void move(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition next = update.move.apply(camera);
        // Zoom is clamped here, but tilt and bearing pass through unchecked; the real SDK also
        // limits tilt.
        camera = new CameraPosition(next.target, Math.max(minZoom, Math.min(MAX_ZOOM, next.zoom)), next.tilt, next.bearing);
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
        place();
        if (callback != null) handler.post(callback::onFinish);
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        if (camera.zoom < minZoom) moveCamera(new CameraUpdate(from -> from));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    void showZoomControls(boolean shown) {
        if (zoomControls == null && shown) {
            LinearLayout buttons = new LinearLayout(surface.getContext());
            buttons.setOrientation(LinearLayout.VERTICAL);
            for (String sign : new String[]{"+", "\u2212"}) {
                TextView button = new TextView(surface.getContext());
                button.setText(sign);
                button.setTextSize(24);
                button.setTextColor(Color.BLACK);
                button.setBackgroundColor(Color.WHITE);
                button.setGravity(Gravity.CENTER);
                float by = sign.equals("+") ? 1 : -1;
                button.setOnClickListener(v -> move(new CameraUpdate(from -> new CameraPosition(from.target, from.zoom + by, from.tilt, from.bearing)),
                        OnCameraMoveStartedListener.REASON_API_ANIMATION, null));
                int size = Math.round(40 * surface.getResources().getDisplayMetrics().density);
                buttons.addView(button, new LinearLayout.LayoutParams(size, size));
            }
            buttons.setZ(Float.MAX_VALUE);
            zoomControls = buttons;
            // The buttons sit at the view's end edge, centred vertically; the real SDK places its
            // zoom controls in the bottom corner.
            surface.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        if (zoomControls != null) zoomControls.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Does nothing: the stand-in draws no location dot. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Does nothing: the stand-in draws no buildings. */
    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    /** Web Mercator: a point's place on the world square, x and y from 0 to 1. */
    private static double[] world(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return new double[]{(point.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    private double scale() {
        return 256 * surface.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    /** Puts each marker where the camera shows it (a marker off the view is gone), and the info window over its marker. */
    private void place() {
        int width = surface.getWidth();
        int height = surface.getHeight();
        double[] centre = world(camera.target);
        double scale = scale();
        for (Map.Entry<Marker, ImageView> entry : markers.entrySet()) {
            double[] at = world(entry.getKey().getPosition());
            float x = (float) ((at[0] - centre[0]) * scale + width / 2.0);
            float y = (float) ((at[1] - centre[1]) * scale + height / 2.0);
            ImageView pin = entry.getValue();
            Drawable image = pin.getDrawable();
            pin.setTranslationX(x - image.getIntrinsicWidth() / 2f);
            pin.setTranslationY(y - image.getIntrinsicHeight());
            // A pin whose point lies just past an edge is hidden even when part of its image would
            // still fit; the real map draws such a marker cut off at the edge.
            pin.setVisibility(x >= 0 && x <= width && y >= 0 && y <= height ? View.VISIBLE : View.GONE);
            if (entry.getKey() == infoMarker) {
                infoWindow.setTranslationX(x - infoWindow.getMeasuredWidth() / 2f);
                infoWindow.setTranslationY(y - image.getIntrinsicHeight() - infoWindow.getMeasuredHeight());
            }
        }
    }

    /** The map's view: markers, info window and zoom buttons over a plain background; a drag pans the camera. */
    private final class Surface extends FrameLayout {
        private final int touchSlop;
        private float lastX;
        private float lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(232, 234, 237));
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            place();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float dx = event.getX() - lastX;
            float dy = event.getY() - lastY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only a one-finger drag pans the map here: there is no pinch or double-tap
                    // zoom, no rotation, no tilt and no fling, and setAllGesturesEnabled switches
                    // off this pan alone.
                    if (!uiSettings.gesturesEnabled || (!dragging && Math.hypot(dx, dy) < touchSlop)) return true;
                    double[] centre = world(camera.target);
                    double x = centre[0] - dx / scale();
                    double y = Math.max(0, Math.min(1, centre[1] - dy / scale()));
                    LatLng target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
                    if (!dragging && moveStartedListener != null) moveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    dragging = true;
                    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                    place();
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragging) handler.post(idle);
                    else if (infoMarker != null) hideInfoWindow(infoMarker);
                    break;
                default:
                    return true;
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
