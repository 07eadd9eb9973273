package androidapp.torrinia.com.torrinia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.torrinia.android.search.FilterInterface;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class Tools {

    /**
     * @param context The context
     * @return True if the device is connected to the internet.
     */
    public static boolean isOnline(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // No active network at all counts as offline.
        if (netInfo == null)
            return false;
        return netInfo.isConnected();
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context Context to get resources and device specific display metrics.
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels.
     * @return An int value to represent px equivalent to dp depending on device density.
     */
    public static int convertDpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param context Context to get resources and device specific display metrics.
     * @param px      A value in px (pixels) unit. Which we need to convert into dp.
     * @return An int value to represent dp equivalent to px value.
     */
    public static int convertPxToDp(Context context, int px) {
        // 5 px at density 1.5 gives (5 - 0.5) / 1.5, so 3 dp.
        return (int) ((px - 0.5F) / context.getResources().getDisplayMetrics().density);
    }

    public static void sendEmailIntent(Activity activity, String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type keeps the chooser to apps that handle email; EXTRA_EMAIL has to
        // be a string array.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

        activity.startActivity(Intent.createChooser(emailIntent, "Send email via"));
    }

    public static void openUrl(Activity activity, String urlWeb) {

        String url = urlWeb;
        if (!(url.startsWith("https://") || (url.startsWith("http://")))) {
            url = "http://" + url;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);

    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL starts the call directly, without a dialer step, and needs the CALL_PHONE
        // permission.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(callIntent);
    }

    public static boolean isEmailValid(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static List getFilterQueryNames(Enum[] values, int value) {
        List<String> result = new LinkedList<String>();

        for (Enum filter : values) {
            // Every enum constant passed in must implement FilterInterface, or this cast throws
            // ClassCastException.
            FilterInterface fil = (FilterInterface) filter;
            // The value is a bit mask: with filter values 1, 2 and 4 and value 5, the first and
            // third query names are returned, in enum order.
            if ((fil.getFilterValue() & value) != 0) {
                result.add(fil.getQueryName());
            }
        }

        return result;
    }

    public static String getFirstName(String name) {
        // Splits at the first space only, so a middle name stays with the rest of the name.
        int separator = name.indexOf(" ");

        if (separator == -1)
            return name;

        return name.substring(0, separator);
    }

    public static String getLastName(String name) {
        int separator = name.indexOf(" ");

        if (separator == -1)
            return "";

        return name.substring(separator, name.length());
    }

    public static double convertToMiles(float distance) {
        // Treats distance as metres: 1000 becomes about 0.62.
        return distance * 0.00062137;
    }

    public static boolean checkPlayServices(Context context, boolean showError) {
        // Any result other than SUCCESS counts as unavailable; the toast appears only when
        // showError is set.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            if (showError) {
                Toast.makeText(context, context.getResources().getString(R.string.no_play_services), Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    public static boolean isImperialSystem(LatLng location) {
        List<LatLng> coordinates = new ArrayList<>();
        coordinates.add(new LatLng(50.857653, 1.391489));
        coordinates.add(new LatLng(49.584629, -6.782433));
        coordinates.add(new LatLng(53.591348, -14.30899));
        coordinates.add(new LatLng(61.721801, 0.097085));
        coordinates.add(new LatLng(52.346257, 2.527492));

        // The five points form a closed polygon; passing true makes its edges geodesic rather than
        // straight on the map projection.
        return PolyUtil.containsLocation(location, coordinates, true);

    }

    public static void setButtonTint(Button button, ColorStateList tint) {
        // AppCompatButton takes its support tint directly; other buttons go through ViewCompat.
        if (button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }

    public static void setImageViewTint(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    /**
     * Only each word's first letter is changed, and runs of spaces collapse: "ab  cD" becomes "Ab
     * CD".
     */
    public static String textCapWords(String str) {
        String[] splited = str.split(" ");
        String r = "";
        for (int i = 0; i < splited.length; i++) {
            // empty parts come from repeated spaces or an empty input
            if (splited[i].isEmpty()) {
                continue;
            }
            r += splited[i].substring(0, 1).toUpperCase() + splited[i].substring(1) + " ";

        }
        return r.trim();
    }

    public static int countMatches(String phone, Character chr) {
        int counts = 0;
        for (int i = 0; i < phone.length(); i++) {
            // chr is unboxed for this comparison, so a null chr throws NullPointerException.
            if (phone.charAt(i) == chr) {
                counts++;
            }
        }

        return counts;
    }
}
