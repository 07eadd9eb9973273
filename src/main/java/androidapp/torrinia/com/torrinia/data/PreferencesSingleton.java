/*
 * Stores login state, tokens, cookies, account details, UI tip flags and a reservation counter in
 * one SharedPreferences file, behind static helpers. Each helper goes through getInstance, which
 * builds the single instance from the Context of the first call and reuses it afterwards. All
 * writes go through the one shared editor and are committed at once. logout resets a fixed set of
 * keys. The reservation counter needs getReservationCount to be called before incReservationCount,
 * because the increment uses the value that call cached.
 */
package androidapp.torrinia.com.torrinia.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrinia.android.model.Player;

import java.util.HashSet;

public class PreferencesSingleton {
    public static String USER_DATA = "releaseuser_data";
    public static String LOGIN_EMAIL = "login_email";
    public static String LOGIN_PREFS = "is_login";
    public static String LOGIN_TYPE = "login_type";
    public static String PASSWORD = "login_password";
    public static String API_KEY = "login_api_key";
    public static String TOKEN = "login_token";
    public static String PROFILE_COUNTRY = "profile_country";
    public static String RESERVATION_LAST_FRIEND = "reservation_last_added_friend";
    public static String RESERVATION_SEEN_NOTIFICATION = "reservation_seen_notification";
    public static String TIPS_PREFS_LAUNCH = "launch_tips";
    public static String TIPS_PREFS_LAUNCH_SEARCH = "launch_tips_search";
    public static String TIPS_PREFS_LAUNCH_MAP = "launch_tips_map";
    public static String TIPS_PREFS_LAUNCH_SLOTS = "launch_tips_map_slots";
    public static String TIPS_PREFS_LAUNCH_FAVOURITES = "launch_tips_favourites";
    public static String HAS_FAVOURITES = "has_favourites";
    public static String COOKIE = "releasegotcourts_cookie";
    public static String USER_ID = "releaseuser_id";
    private static PreferencesSingleton instance;
    /**
     * Cache of the stored reservation count. Only getReservationCount refreshes it and only
     * incReservationCount reads it; it starts at 1.
     */
    private static int sReservationCount = 1;
    /**
     * Name of the preferences file opened in the constructor.
     */
    private final String appName = "release";
    public SharedPreferences mSPrefs;
    /**
     * Single editor shared by every write helper; each put is followed by commit, which writes
     * synchronously on the calling thread.
     */
    public SharedPreferences.Editor mSPrefsEditor;

    private PreferencesSingleton(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.mSPrefs = context.getSharedPreferences(appName, 0);
        this.mSPrefsEditor = mSPrefs.edit();
    }

    /**
     * The Context is used only on the first call. Later calls ignore their argument and return the
     * stored instance, whose preferences stay bound to that first context.
     */
    public static PreferencesSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesSingleton(context);
        }
        return instance;
    }

    /**
     * Returns null when no user id was ever stored, but the empty string after logout, because
     * logout writes "" rather than removing the key; getKey and getCookie behave the same way.
     */
    public static String getUserId(Context ctx) {
        return getInstance(ctx).mSPrefs.getString(USER_ID, null);
    }

    public static void putKey(Context ctx, String key) {
        // The value passed as key is stored under API_KEY.
        getInstance(ctx).mSPrefsEditor.putString(API_KEY, key).commit();
    }

    public static String getKey(Context ctx) {
        return getInstance(ctx).mSPrefs.getString(API_KEY, null);
    }

    public static void putCookie(Context ctx, String cookie) {
        getInstance(ctx).mSPrefsEditor.putString(COOKIE, cookie).commit();
    }

    public static String getCookie(Context ctx) {
        return getInstance(ctx).mSPrefs.getString(COOKIE, null);
    }

    public static void putPassword(Context ctx, String key) {
        getInstance(ctx).mSPrefsEditor.putString(PASSWORD, key).commit();
    }

    /**
     * Overwrites session keys instead of removing them: strings become "", flags become false and
     * the seen-notification set becomes empty. Each write is committed separately, so stopping
     * midway leaves the earlier keys reset and the later ones unchanged. Keys not listed here keep
     * their values, such as USER_DATA, refresh_token, cipher_iv, the last account name and type,
     * and reservation_count.
     */
    public static void logout(Context ctx) {
        getInstance(ctx).mSPrefsEditor.putBoolean(LOGIN_PREFS, false).commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.API_KEY, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.LOGIN_EMAIL, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.PASSWORD, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.LOGIN_TYPE, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.TOKEN, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.RESERVATION_LAST_FRIEND, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.PROFILE_COUNTRY, "").commit();
        getInstance(ctx).mSPrefsEditor.putBoolean(PreferencesSingleton.TIPS_PREFS_LAUNCH, false).commit();
        getInstance(ctx).mSPrefsEditor.putBoolean(PreferencesSingleton.TIPS_PREFS_LAUNCH_MAP, false).commit();
        getInstance(ctx).mSPrefsEditor.putBoolean(PreferencesSingleton.TIPS_PREFS_LAUNCH_SEARCH, false).commit();
        getInstance(ctx).mSPrefsEditor.putBoolean(PreferencesSingleton.TIPS_PREFS_LAUNCH_FAVOURITES, false).commit();
        getInstance(ctx).mSPrefsEditor.putBoolean(PreferencesSingleton.TIPS_PREFS_LAUNCH_SLOTS, false).commit();
        getInstance(ctx).mSPrefsEditor.putBoolean(PreferencesSingleton.HAS_FAVOURITES, false).commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.COOKIE, "").commit();
        getInstance(ctx).mSPrefsEditor.putString(PreferencesSingleton.USER_ID, "").commit();
        getInstance(ctx).mSPrefsEditor.putStringSet(RESERVATION_SEEN_NOTIFICATION, new HashSet<>()).commit();
    }

    public static Player getUserData(Context ctx) {
        // When USER_DATA has never been stored, null is passed to Player.createFrom.
        return Player.createFrom(getInstance(ctx).mSPrefs.getString(USER_DATA, null));
    }

    public static int getReservationCount(Context ctx) {
        // Reads the count, defaulting to 1 when the key is missing, and also caches it in
        // sReservationCount for incReservationCount.
        return sReservationCount = getInstance(ctx).mSPrefs.getInt("reservation_count", 1);
    }

    public static void incReservationCount(Context ctx) {
        // Writes one more than the cached value, not the stored one, so it relies on an earlier
        // getReservationCount. With 4 stored, calling get and then inc stores 5. If get has not
        // run in this process, the cache is still 1 and 2 is stored.
        getInstance(ctx).mSPrefsEditor.putInt("reservation_count", sReservationCount + 1).commit();
    }

    public static void resetReservationCount(Context ctx) {
        // Resets to the same default of 1 that getReservationCount returns for a missing key.
        getInstance(ctx).mSPrefsEditor.putInt("reservation_count", 1).commit();
    }

    public static String getVersion(Context ctx) {
        return getInstance(ctx).mSPrefs.getString("version", "");
    }

    public static void putVersion(Context ctx, String version) {
        getInstance(ctx).mSPrefsEditor.putString("version", version).commit();
    }

    public static void setReviewAdded(Context ctx, Boolean added) {
        getInstance(ctx).mSPrefsEditor.putBoolean("review_added", added).commit();
    }

    public static Boolean isReviewAdded(Context ctx) {
        // Returns false when the flag was never set.
        return getInstance(ctx).mSPrefs.getBoolean("review_added", false);
    }

    public static String getLastAccountType(Context ctx) {
        return getInstance(ctx).mSPrefs.getString("last_account_type", null);
    }

    public static void putLastAccountType(Context ctx, String lastAccType) {
        getInstance(ctx).mSPrefsEditor.putString("last_account_type", lastAccType).commit();
    }

    public static String getLastAccountName(Context ctx) {
        return getInstance(ctx).mSPrefs.getString("last_account_name", null);
    }

    public static void putLastAccountName(Context ctx, String lastAccName) {
        getInstance(ctx).mSPrefsEditor.putString("last_account_name", lastAccName).commit();
    }

    public static String getRefreshToken(Context ctx) {
        return getInstance(ctx).mSPrefs.getString("refresh_token", null);
    }

    public static void putRefreshToken(Context ctx, String refreshToken) {
        getInstance(ctx).mSPrefsEditor.putString("refresh_token", refreshToken).commit();
    }

    public static String getEmail(Context ctx) {
        // Unlike most string getters here, this one defaults to "" instead of null.
        return getInstance(ctx).mSPrefs.getString(LOGIN_EMAIL, "");
    }

    public static String getIV(Context ctx){
        return getInstance(ctx).mSPrefs.getString("cipher_iv", null);
    }

    public static void putIV(Context ctx, String iv){
        getInstance(ctx).mSPrefsEditor.putString("cipher_iv", iv).commit();
    }

    public static Integer getFilterSport(Context ctx){
        // Returns 0 when no sport filter was stored.
        return getInstance(ctx).mSPrefs.getInt("sport_filter", 0);
    }

    public static void putFilterSport(Context ctx, Integer sportId){
        // Unboxing a null sportId throws NullPointerException before anything is written.
        getInstance(ctx).mSPrefsEditor.putInt("sport_filter", sportId).commit();
    }

    public static String getLastPlayerClubSearch(Context ctx){
        return getInstance(ctx).mSPrefs.getString("last_player_club_search", null);
    }

    public static void putLastPlayerClubSearch(Context ctx, String clubSearch){
        getInstance(ctx).mSPrefsEditor.putString("last_player_club_search", clubSearch).commit();
    }
}
