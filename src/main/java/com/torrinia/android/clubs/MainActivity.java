/*
 * Hosts the main screen, a navigation drawer whose items swap feature fragments into a main or
 * full-screen container, and serves the toolbar callbacks those fragments use. onCreate binds
 * views, creates view models, attaches observers for the player, errors, unread messages and
 * unconfirmed games, then picks the first screen from the static forwarding value, notification
 * extras, slot-sharing extras or deep-link JSON. Static flags shared across instances steer later
 * screens and onBackPressed. A one-shot location lookup feeds the court search form, and photo
 * capture or picking, permission results and activity results are routed by request code.
 */
package com.torrinia.android.clubs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.models.Notification;
import androidapp.torrinia.com.torrinia.models.user.UserPicture;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrinia.android.BaseFragment;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.activities.model.ActivityGC;
import com.torrinia.android.activities.model.ActivityResponse;
import com.torrinia.android.activities.model.Location;
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment;
import com.torrinia.android.activities.view.ActivitiesFragment;
import com.torrinia.android.activities.view.ActivitiesJoinedMatchFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;
import com.torrinia.android.api.AuthRequestInterceptor;
import com.torrinia.android.api.GcAuthenticator;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.reservation.CreateReservationResponse;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.app.PlayServicesActivity;
import com.torrinia.android.auth.LoginActivity;
import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.android.chat.persistence.Message;
import com.torrinia.android.chat.persistence.Payload;
import com.torrinia.android.chat.persistence.SlotPayload;
import com.torrinia.android.chat.persistence.Text;
import com.torrinia.android.chat.ui.view.ConversationListFragment;
import com.torrinia.android.chat.ui.viewmodel.ChatViewModel;
import com.torrinia.android.deals.DealListFragment;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.fcm.GcFcmInstanceIDService;
import com.torrinia.android.feeds.views.DashBoardFragment;
import com.torrinia.android.game_entry.view.GamesFragment;
import com.torrinia.android.game_entry.view.NewGameEnterScore;
import com.torrinia.android.helper.LocationHelper;
import com.torrinia.android.leaderboard.view.ChampionshipFragment;
import com.torrinia.android.mediaviewplayer.MediaViewMainFragment;
import com.torrinia.android.model.Auth;
import com.torrinia.android.model.Flags;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.PushNotificationClub;
import com.torrinia.android.model.PushNotificationPlayer;
import com.torrinia.android.model.ValidLicense;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.reservation.SingleClubPostFragment;
import com.torrinia.android.onboarding.view.ForceChangePasswordFragment;
import com.torrinia.android.onboarding.view.OnBoardingActivity;
import com.torrinia.android.onboarding.view.TermsAndConditionsFragment;
import com.torrinia.android.payments.PaymentsFragment;
import com.torrinia.android.player_search.view.PlayerProfileFragment;
import com.torrinia.android.player_search.view.PlayersFragment;
import com.torrinia.android.profile.EditProfileFragment;
import com.torrinia.android.profile.MyProfileFragment;
import com.torrinia.android.profile.SettingsActivity;
import com.torrinia.android.reservations.ReservationDetailActivity;
import com.torrinia.android.reservations.ReservationPagerFragment;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.search.SearchFormFragment;
import com.torrinia.android.search.SportSelectionSpinner;
import com.torrinia.android.sharing.ChooseChatConversationFragment;
import com.torrinia.android.stats.StatsFragment;
import com.torrinia.android.util.SubscriberAdapter;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.android.widget.NavigationCoverView;
import com.torrinia.torrinia.R;
import com.zendesk.logger.Logger;

import io.socket.client.Socket;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainActivity extends PlayServicesActivity
        implements LocationListener,
        OnRequestChangedListener,
        MainFeatureFragment.OnOpenMenuListener,
        BaseFragment.OnOpenMenuListener,
        NavigationView.OnNavigationItemSelectedListener,
        SearchFormFragment.OnRequestLocationListener,
        MainFeatureFragment.OnAppBarSetListener,
        TorriNiaApplication.OnConnectionListener,
        AuthRequestInterceptor.OnConnectionTimeoutListener {

    /**
     * Both permissions are requested together, and canAccessLocation only reports access when both
     * are granted.
     */
    public static final String[] LOCATION_PERMS = {
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Request codes route results in onActivityResult and onRequestPermissionsResult, so each must
     * stay distinct from the others used here.
     */
    public static final int LOCATION_REQUEST = 1337;
    public static final int CHECK_SETTINGS_REQUEST = 1338;
    public static final int CODE_PLAYER_RETURNED = 12345;
    public static final int REQ_PROFILE = 100;
    public static final String PROFILE_IMAGE_URL = "profile_photo_url";
    public static final int CODE_FRIEND_PROFILE = 1236;
    public final int CODE_PHOTO_CAMERA = 1235;
    private final int CODE_PHOTO_GALLERY = 1234;
    public static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSIONS = 101;
    public static final int REQUEST_CAMERA_PERMISSIONS = 102;
    /**
     * Static, so the last written photo file is visible process-wide; setProfileImage(Bitmap)
     * points it at a new file on every call.
     */
    public static File profileImage;
    /**
     * Starts true and only turns false through setUserLayout(false, ...); onProfileTap uses it to
     * choose between the profile screen and logging out.
     */
    private boolean mUserLoggedIn = true;
    /**
     * True between onStart and onStop.
     */
    private boolean active = false;

    protected DrawerLayout mDrawerLayout;


    public GcAVLoadingIndicatorView mLoadingSpinner;

    public NavigationView mNavigationView;

    public AppBarLayout mAppBarLayout;

    public CoordinatorLayout mRootLayout;

    public Toolbar mToolbar;

    public ImageView shadow;

    ImageView editProfileIcon;

    ImageView toolbarImage;

    LinearLayout shieldLayout;

    public ImageView shield;

    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Picks the first screen in decideFragmentToShow, which resets it to DASHBOARD afterwards, so
     * a value set before launch applies to one creation only.
     */
    public static MainFragmentType forwarding = MainFragmentType.DASHBOARD;

    /**
     * Id of the drawer item last chosen, 0 before any choice; setMenuItemCount uses it to give a
     * redrawn counter the selected tint again.
     */
    public static int sSelectedMenuItem = 0;

    /**
     * Back-navigation flags read by onBackPressed; pushNotificationClicked is set when a
     * notification extra opened a screen and cleared on the next back press.
     */
    public static Boolean isInChatListOfPlayers = false;
    public static Boolean comingFromViewProfile = false;
    public static Boolean comingFromChatConversation = false;
    public static Boolean pushNotificationClicked = false;

    //Google Places
    public static PlacesClient placesClient = null;

    /**
     * Set in loadPlayer and cleared when a player reaches setUserLayout or an error reaches
     * showError, so isPlayerLoading reports an outstanding load.
     */
    private Boolean mIsPlayerLoading = false;


    private Subscription messagesSubscription;
    /**
     * Held so getActivity can cancel an earlier fetch before starting another, and onDestroy can
     * cancel one still pending.
     */
    private Subscription actSubscription;

    /**
     * Both refer to this activity once onCreate runs and are handed to fragments built through
     * companion factories.
     */
    public MainFeatureFragment.OnAppBarSetListener onAppBarSetListener;
    public MainFeatureFragment.OnOpenMenuListener openMenuListener;

    //ViewModels
    private Observer mErrorObserver;
    /**
     * Created in onCreate and scoped to this activity by ViewModelProvider, so they survive
     * configuration changes; the observers below are kept in fields so onDestroy can remove them.
     */
    public MainViewModel mMainViewModel;
    public ActivitiesViewModel activitiesViewModel;
    public ChatViewModel mChatViewModel;
    public LoginViewModel loginViewModel;
    private Observer mPlayerObserver;
    private Observer mUnreadConversationsCountObserver;
    private Observer mUnconfirmedGamesCountObserver;


    /**
     * setIntent must come before checkSlotSharingExtra, which reads getIntent(); otherwise the
     * extras of the intent that first started the activity would be read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        checkSlotSharingExtra();
    }

    /**
     * Only the presence of a "type" extra is checked here; getSlotExtras then acts only when that
     * type is "slot".
     */
    private void checkSlotSharingExtra() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.containsKey("type"))
            getSlotExtras();
    }

    /**
     * mAuth stays null when the intent carries no "auth" extra; the player observer in onCreate
     * reads mAuth.accessToken, so it depends on this extra.
     */
    private void checkAuthBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.keySet().contains("auth"))
            mAuth = mBundle.getParcelable("auth");
    }

    /**
     * Sets pushNotificationClicked before routing, so a back press from the opened screen finishes
     * the activity. Each "pushnotification" value reads its own extra: a conversation id,
     * championship id, activity id, or a parcelable license, player or club post. Values not
     * listed open nothing.
     */
    private void checkBundleContentForPushNotifications() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.keySet().contains("pushnotification")) {
            pushNotificationClicked = true;
            switch (mBundle.getString("pushnotification")) {
                case "chat":
                    showChatFragment(mBundle.getString("converId"));
                    break;
                case "championship":
                    showChampionshipPreselected(mBundle.getString("champId"), "");
                    break;
                case "activity":
                    getActivity(mBundle.getString("actId"));
                    break;
                case "rating":
                    ValidLicense license = mBundle.getParcelable("license");
                    goToShowRatingUpdate(license);
                    break;
                case "buddyRequest":
                    PushNotificationPlayer notificationPlayer = mBundle.getParcelable("playerId");
                    goToShowBuddyRequest(notificationPlayer);
                    break;
                case "clubpost":
                    PushNotificationClub pushNotificationClub = mBundle.getParcelable("post");
                    goToSingleClubPost(pushNotificationClub);
                    break;
            }
        }
    }

    /**
     * Missing startdatetime or enddatetime extras read as 0, since Bundle.getInt defaults to 0.
     * The slot is wrapped into a payload, a text and a Message from the current user of kind
     * "slot", and the user then picks a conversation to share it in.
     */
    private void getSlotExtras() {
        String type = getIntent().getExtras().getString("type");
        Club club = getIntent().getExtras().getParcelable("club");
        Court court = getIntent().getExtras().getParcelable("court");
        int startDateTime = getIntent().getExtras().getInt("startdatetime");
        int endDateTime = getIntent().getExtras().getInt("enddatetime");
        if (type.equals("slot")) {
            SlotPayload mSlot = new SlotPayload(club, court, startDateTime, endDateTime);
            Payload mPayload = new Payload(null, null, null, null, mSlot, null, null);
            Text mText = new Text(type, mPayload);
            Message mMessage = new Message(TorriNiaApplication.Companion.getUserData().userId, null, null, mText, null, null, null, "slot", true, false);
            replaceFragment(ChooseChatConversationFragment.Companion.create(mMessage, onAppBarSetListener));
        }
    }

    /**
     * Checks the flags in priority order and shows at most one screen: terms first, then a forced
     * password change, then onboarding. A flag counts only when it equals 1; null flags change
     * nothing.
     */
    private void setNextWindow(Flags flags) {
        if (flags != null) {
            if (flags.getMustAcceptTOC() == 1)
                showTermsAndConds();
            else if (flags.getMustAlterPassword() == 1)
                showChangePassword();
            else if (flags.getShowOnboarding() == 1)
                showOnBoardingActivity(MainActivity.this);
        }
    }

    /**
     * Finishes the given activity right after starting onboarding, so back does not return to it.
     */
    public void showOnBoardingActivity(Activity activity) {
        Intent mIntent = new Intent(activity, OnBoardingActivity.class);
        activity.startActivity(mIntent);
        activity.finish();
    }

    protected void showChangePassword() {
        ForceChangePasswordFragment fragment = new ForceChangePasswordFragment();
        replaceFragment(fragment);
    }

    protected void showTermsAndConds() {
        // The lambda given to the terms fragment opens the dashboard whenever the fragment invokes
        // it; the fragment itself goes into the full-screen container.
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment(() -> {
            showDashboardFragment();
            return null;
        });
        replaceFragmentFull(fragment);
    }

    SportSelectionSpinner mSportSelectionSpinner;

    public Auth mAuth;

    public NavigationCoverView mNavigationCoverView;


    /**
     * Badges are redrawn from the app-wide map on every start, and drawer taps are only listened
     * to while started; onStop removes the listener and clears active.
     */
    @Override
    protected void onStart() {
        super.onStart();

        initItemBadges();

        active = true;
        mNavigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Once remote config reports ready, marks the user as in CH if any of three sources says so:
     * the location info country code, the loaded player's country, or the device locale's country.
     * Example: a player whose country is "CH" counts even on a device with another locale.
     */
    private void fetchRemoteConfigValues() {
        loginViewModel.fetchRemoteConfigValues((isReady) -> {
            if ((boolean) isReady) {
                TorriNiaApplication.Companion.setUserIsInCH((TorriNiaApplication.Companion.getLocationInfo() != null && TorriNiaApplication.Companion.getLocationInfo().getCountry_code().equals("CH")) || (mMainViewModel.getPlayer().getValue() != null && mMainViewModel.getPlayer().getValue().country.equals("CH")) || getApplicationContext().getResources().getConfiguration().locale.getCountry().equals("CH") );
            }
            return null;
        });
    }

    /**
     * Runs only while online. The footer logo in the version item becomes the CH variant when that
     * logo is enabled and the user is marked as in CH; otherwise the default logo is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Tools.isOnline(this)) {
            ImageView iconLog = (ImageView) mNavigationView.getMenu().findItem(R.id.nav_log_version).getActionView().findViewById(R.id.imageView31);
            if (TorriNiaApplication.Companion.getSwissLogoEnabled() && TorriNiaApplication.Companion.getUserIsInCH()) {
                iconLog.setImageDrawable(getDrawable(R.drawable.ic_logo_menu_torrinia_swisstennis_148x40));
            } else {
                iconLog.setImageDrawable(getDrawable(R.drawable.logo));
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();

        active = false;
        mNavigationView.setNavigationItemSelectedListener(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run first: it binds every view field used below and locks the drawer closed until a
        // fragment unlocks it.
        migrateToView();

        String apiKey = new TorriNiaApplication().getGmapPlaces();
        // Places is initialised with the application's key before the client is created; the
        // client is kept in a static field for other screens.
        Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), apiKey);
        placesClient = Places.createClient(this);

        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        activitiesViewModel = new ViewModelProvider(this).get(ActivitiesViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Deep-link JSON is handled once: after routing, the value is set back to null so the same
        // link is not replayed when the observer is attached again, such as after the activity is
        // recreated.
        TorriNiaApplication.Companion.getBranchIOjson().observe(this, json -> {
            if (TorriNiaApplication.Companion.getBranchIOjson().getValue() != null) {
                goToSelectedSectionBranchIO(TorriNiaApplication.Companion.getBranchIOjson().getValue());
                TorriNiaApplication.Companion.getBranchIOjson().setValue(null);
            }

        });
        
        // Must run before the player observer can fire, because that observer reads
        // mAuth.accessToken.
        checkAuthBundle();


        openMenuListener = this;
        onAppBarSetListener = this;


        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);

        // For each non-null player: fills the drawer header, requests a JWT with the stored access
        // token, shows any required terms, password or onboarding screen, and fetches remote
        // config to set the CH flag.
        mPlayerObserver = (observer) -> {
            Player player = (Player) observer;
            if (player != null) {
                setUserLayout(player);
                mMainViewModel.getJwtZendesk(mAuth.accessToken);

                setNextWindow(player.flags);

                fetchRemoteConfigValues();

            }
        };

        // Every error value goes through showError, which also ends the loading state; a null
        // error only hides the spinner.
        mErrorObserver = (observer) -> {
            String error = (String) observer;
            showError(error);
        };


        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Observers are attached before loadPlayer so the loaded player reaches mPlayerObserver.
        TorriNiaApplication.Companion.reinitializeRestClient();
        observePlayer();
        observeError();
        loadPlayer();

        // This registration and the timeout listener below are both undone in onDestroy.
        TorriNiaApplication.Companion.registerOnConnectionListener(this);


        AuthRequestInterceptor.addOnConnectionTimeoutListener(this);

        if (savedInstanceState == null) {
            // Only clear this cached value if it's the first time this activity is created.
            SharedPreferences.Editor editor = TorriNiaApplication.Companion.getDefaultPreferences().edit();
            editor.remove("PrefReferenceDate");
            editor.apply();
        }

        Logger.setLoggable(true);



        // Paired with unregisterNetworkMonitor in onDestroy.
        TorriNiaApplication.Companion.registerNetworkMonitor();

        subscribeForPushNotifications();
        // After a token refresh the chat socket is recreated with the new token; onDestroy clears
        // this listener.
        GcAuthenticator.setOnSuccessRefreshListener((accessToken) -> mChatViewModel.createSocket(accessToken));

        // The header doubles as a profile button. Its top padding is the platform
        // status_bar_height dimension, or 0 when getIdentifier returns 0 because the resource is
        // not found, so the header content starts below the status bar.
        mNavigationCoverView = new NavigationCoverView(this);
        mNavigationCoverView.setOnClickListener(view -> onProfileTap());
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        mNavigationCoverView.setPadding(
                mNavigationCoverView.getPaddingLeft(),
                statusBarHeight,
                mNavigationCoverView.getPaddingRight(),
                mNavigationCoverView.getPaddingBottom());
        mNavigationCoverView.setBackgroundColor(ContextCompat.getColor(this, R.color.torriNiaOrangeDark));
        mNavigationView.addHeaderView(mNavigationCoverView);

        // The menu is inflated after the header is added, and the dashboard item starts checked.
        mNavigationView.inflateMenu(R.menu.drawer);
        mNavigationView.setCheckedItem(R.id.menu_item_dashboard);

        mNavigationCoverView.setTitleColor(ContextCompat.getColor(this, R.color.white));

        // The footer reads as the version label, a dash and the package versionName, or "unknown"
        // when the package lookup fails.
        TextView textView = (TextView) mNavigationView.getMenu().findItem(R.id.nav_log_version).getActionView().findViewById(R.id.versionviewtextcustom);
        String app_ver = "unknown";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_ver = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        textView.setText(getResources().getString(R.string.version)+"-"+app_ver);

        // Opening edit profile resets the chat and games counters to the unselected tint, since no
        // drawer item is selected while it is shown.
        editProfileIcon.setOnClickListener(v -> {
            setUnselectedColorTint(R.id.menu_item_chat);
            setUnselectedColorTint(R.id.menu_item_games);
            replaceFragment(new EditProfileFragment());
        });

        // The chat view model must exist before createSocket, which does nothing without it, and
        // before the unread-count observer is attached.
        createChatViewModel();
        createSocket();

        mUnreadConversationsCountObserver = (observer) -> {
            setMenuItemCount((Integer) observer, R.id.menu_item_chat);
        };

        // Each count is loaded only after its observer is attached, and the observers redraw the
        // chat and games counters.
        observeUnreadConversationsCount();
        mChatViewModel.loadUnreadConversationsCount();

        mUnconfirmedGamesCountObserver = (observer) -> {
            setMenuItemCount((Integer) observer, R.id.menu_item_games);
        };

        observeUnconfirmedGamesCount();
        mMainViewModel.loadUncofirmedGamesCount();


        // The drawer is configured before the first screen is chosen; notification extras are
        // handled next and may replace that screen, and slot sharing runs only on a first create
        // because onNewIntent handles later intents.
        configNavigationDrawer();
        decideFragmentToShow();
        checkBundleContentForPushNotifications();


        if (savedInstanceState == null) {
            checkSlotSharingExtra();

        }



    }

    private void migrateToView() {
        mLoadingSpinner = findViewById(R.id.loading_spinner);
        mNavigationView = findViewById(R.id.view_navigation);
        mAppBarLayout = findViewById(R.id.app_bar);
        mRootLayout = findViewById(R.id.coordinator_layout);
        mToolbar = findViewById(R.id.toolbar);
        shadow = findViewById(R.id.shadow);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        onLockMenu();
        mDrawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.torriNiaOrangeDark));
        editProfileIcon = findViewById(R.id.edit_icon);
        toolbarImage = findViewById(R.id.toolbar_image);
        shieldLayout = findViewById(R.id.shield_layout);
        shield = findViewById(R.id.shield);
        mSportSelectionSpinner = findViewById(R.id.spinner);
    }

    /**
     * COURTS keeps the preset reservation player when one exists (passes true) and clears it
     * otherwise; CHAMPIONSHIPS opens the preset championship. Any other value falls back to the
     * dashboard.
     */
    private void decideFragmentToShow() {

        switch (forwarding) {
            case DASHBOARD:
                mNavigationView.setCheckedItem(R.id.menu_item_dashboard);
                showDashboardFragment();
                break;
            case RESERVATION:
                mNavigationView.setCheckedItem((R.id.menu_item_reservations));
                showReservationListFragment();
                break;
            case GAMES:
                mNavigationView.setCheckedItem((R.id.menu_item_reservations));
                showGamesFragment();
                break;
            case COURTS:
                mNavigationView.setCheckedItem(R.id.menu_item_courts);
                showSearchFormFragment(TorriNiaApplication.Companion.getPresetPlayerForReservation()==null? false:true);
                break;
            case CHAMPIONSHIPS:
                mNavigationView.setCheckedItem(R.id.menu_item_leaderboard);
                showChampionshipPreselected(TorriNiaApplication.Companion.getPresetChampionship());
                break;
            default:
                mNavigationView.setCheckedItem(R.id.menu_item_dashboard);
                showDashboardFragment();
        }
        forwarding = MainFragmentType.DASHBOARD;
    }

    /**
     * The stadium item is visible only when that feature flag is on, and the deals title comes
     * from remote config. For logged-out users the header shows the sign-in prompt and the
     * member-only items are disabled.
     */
    private void configNavigationDrawer() {
        mNavigationView.getMenu().findItem((R.id.menu_item_stadium)).setVisible(TorriNiaApplication.Companion.isAsportEnabled());

        if (TorriNiaApplication.Companion.getDealsInfo() != null) {

            String remoteConfigString = getRemoteConfigTitle();

            MenuItem menuItem = (MenuItem) mNavigationView.getMenu().findItem((R.id.menu_item_deals));
            menuItem.setTitle(remoteConfigString);
        }

        if (!TorriNiaApplication.Companion.getUserData().isUserLoggedIn()) {
            runOnUiThread(() -> setUserLayout(false, getString(R.string.log_or_sign)));
        }
    }

    /**
     * Example: label "shop" gives the shop string; any other label, a missing label or missing
     * deals info gives the deals string.
     */
    private String getRemoteConfigTitle() {
        if (TorriNiaApplication.Companion.getDealsInfo() != null && TorriNiaApplication.Companion.getDealsInfo().getTranslationLabel() != null) {
            if (TorriNiaApplication.Companion.getDealsInfo().getTranslationLabel().equals("shop")) {
                return getString(R.string.shop);
            } else {
                return getString(R.string.deals);
            }
        } else {
            return getString(R.string.deals);
        }
    }

    private void initItemBadges() {
        Set<Integer> mBadgeSet = TorriNiaApplication.Companion.getBadges().keySet();
        for (Integer menuItemId : mBadgeSet) {
            setMenuItemBadge(menuItemId, TorriNiaApplication.Companion.getBadges().get(menuItemId));
        }
    }

    /**
     * The current player travels as a parcelable extra. An OK result under CODE_PLAYER_RETURNED
     * replaces the player LiveData value, which runs the player observer again.
     */
    private void goToSettings() {
        Intent intent = new Intent(getApplication(), SettingsActivity.class);
        intent.putExtra("playerToEdit", (Parcelable) mMainViewModel.getPlayer().getValue());
        startActivityForResult(intent, CODE_PLAYER_RETURNED);
    }

    /**
     * Unlike replaceFragment, nothing is removed first, so the web view sits above the current
     * screen until back pops it.
     */
    private void showWebViewFragment(String openclublink) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Add the web view on top of the full-screen container and keep the transaction on the back stack
        mFragmentTransaction.add(R.id.fragment_container_full, WebViewFragmentDialog.Companion.create(openclublink), null);
        mFragmentTransaction.addToBackStack(null);

        mFragmentTransaction.commit();
    }

    private void goToActivityDetails(ActivityGC mActivity) {
        replaceFragment(ActivitiesDiscoverMatchFragment.Companion.create(mActivity, onAppBarSetListener, openMenuListener));
    }


    public Boolean isPlayerLoading() {
        return mIsPlayerLoading;
    }

    /**
     * Does nothing without a user id, so the loading flag stays false for logged-out users.
     */
    public void loadPlayer() {
        if (TorriNiaApplication.Companion.getUserData().userId != null) {
            mIsPlayerLoading = true;
            mMainViewModel.loadPlayer();
        }
    }

    /**
     * The socket LiveData observer connects every socket the view model emits, while createSocket
     * only asks the view model to build one.
     */
    private void createChatViewModel() {
        // Get our view model
        mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);

        LiveData<Socket> socketObservable = mChatViewModel.getSocket();

        socketObservable.observe(this, createSocketObserver());
    }


    /**
     * Needs stored auth with an access token and an existing chat view model; otherwise no socket
     * is created.
     */
    private void createSocket() {
        Auth mAuth = TorriNiaApplication.Companion.getUserData().getAuth();
        if (mAuth != null && mChatViewModel != null && mAuth.accessToken != null)
            mChatViewModel.createSocket(mAuth.accessToken);
    }

    private Observer createSocketObserver() {
        return (o) -> {
            mChatViewModel.connectSocket();
        };
    }


    /**
     * Returns false for every item, so option-menu selections fall through to default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Removing before observing keeps one registration; LiveData delivers only while this activity
     * is at least started and drops the observer once it is destroyed. The three observe methods
     * below follow the same pattern.
     */
    private void observePlayer() {
        if (mPlayerObserver != null) {
            mMainViewModel.getPlayer().removeObserver(mPlayerObserver);
        }

        mMainViewModel.getPlayer().observe(this, mPlayerObserver);
    }

    private void observeUnreadConversationsCount() {
        if (mUnreadConversationsCountObserver != null) {
            mChatViewModel.getUnreadConversationsCount().removeObserver(mUnreadConversationsCountObserver);
        }

        mChatViewModel.getUnreadConversationsCount().observe(this, mUnreadConversationsCountObserver);
    }

    private void observeUnconfirmedGamesCount() {
        if (mUnconfirmedGamesCountObserver != null) {
            mMainViewModel.getUnConfirmedGamesCount().removeObserver(mUnconfirmedGamesCountObserver);
        }

        mMainViewModel.getUnConfirmedGamesCount().observe(this, mUnconfirmedGamesCountObserver);
    }


    private void observeError() {
        if (mErrorObserver != null) {
            mMainViewModel.getError().removeObserver(mErrorObserver);
        }

        mMainViewModel.getError().observe(this, mErrorObserver);
    }

    private void showError(String error) {
        mLoadingSpinner.hide();
        mIsPlayerLoading = false;

        // The dialog ignores outside taps and back, so only its OK button closes it.
        if (error != null) {
            new GcMaterialDialog.Builder(this)
                    .content(error)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.torriNiaOrange)
                    .build()
                    .show();
        }
    }


    /**
     * The counter layout replaces the item's action view on every call. Example: count 3 shows
     * "3", while 0 or a negative count hides the text. count is unboxed, so it must not be null.
     * If this item is the selected one, the new view gets the selected tint again.
     */
    private void setMenuItemCount(Integer count, Integer menuItem) {
        MenuItem item = mNavigationView.getMenu().findItem(menuItem);
        item.setActionView(R.layout.menu_counter);
        RelativeLayout relativeLayout = (RelativeLayout) mNavigationView.getMenu().findItem(menuItem
        ).getActionView();
        TextView countTextView = (TextView) relativeLayout.findViewById(R.id.textView_counter);
        if (count > 0) {
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setText(Integer.toString(count));
        } else {
            countTextView.setVisibility(View.GONE);
        }
        if (sSelectedMenuItem == item.getItemId())
            setSelectedColorTint(item);
    }

    /**
     * Replaces the action view with the badge layout, which also replaces a counter layout on the
     * same item. type must not be null: "" hides the badge, "new" and "update" set a word, and any
     * other string shows the badge with the layout's own text.
     */
    private void setMenuItemBadge(Integer menuItemId, String type) {
        mNavigationView.getMenu().findItem(menuItemId).setActionView(R.layout.menu_badge);
        RelativeLayout mRelativeLayout = (RelativeLayout) mNavigationView.getMenu().findItem(menuItemId).getActionView();
        CardView badge = mRelativeLayout.findViewById(R.id.badge);
        TextView badgeType = mRelativeLayout.findViewById(R.id.badge_name);
        if (type.equals("")) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            if (type.equals("new")) {
                badgeType.setText(R.string.word_new);
            } else if (type.equals("update")) {
                badgeType.setText(R.string.word_updated);
            }
        }
    }


    /**
     * Example: photoUrl "p/_DIMENSION_" becomes "p/thumb6", then "/thumb6" is appended, giving
     * "p/thumb6/thumb6"; a null photoUrl gives "/thumb6". Null names are replaced with "" on the
     * player object itself, so the title never shows "null".
     */
    private void setUserLayout(Player player) {
        String profilePhoto = "";
        if (player != null && player.photoUrl != null) {
            profilePhoto = player.photoUrl.replace("_DIMENSION_", "thumb6");
        }

        mNavigationCoverView.setProfilePhoto(profilePhoto + "/thumb6");

        if (player.firstName == null) {
            player.firstName = "";
        }
        if (player.lastName == null) {
            player.lastName = "";
        }

        mNavigationCoverView.setTitle(player.firstName + " " + player.lastName);
        mNavigationCoverView.setSubtitle(player.email);

        mIsPlayerLoading = false;

    }

    /**
     * isLogged sets mUserLoggedIn and enables or disables each member-only drawer item, and text
     * replaces the header title.
     */
    private void setUserLayout(Boolean isLogged, String text) {
        mUserLoggedIn = isLogged;
        mNavigationCoverView.setTitle(text);

        mNavigationView.getMenu().findItem((R.id.menu_item_reservations)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_stadium)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_search_player)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_chat)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_payment)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_stats)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_activities)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_games)).setEnabled(isLogged);
        mNavigationView.getMenu().findItem((R.id.menu_item_leaderboard)).setEnabled(isLogged);

    }


    public void openDrawerMenu() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }


    /**
     * The tap is logged first. Logged-in users get their profile with every drawer item unchecked,
     * since the profile is not a drawer entry; otherwise the app logs out.
     */
    protected void onProfileTap() {
        EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_profile.name(), "");

        mDrawerLayout.closeDrawers();
        if (mUserLoggedIn) {
            showProfileFragment();

            for (int i = 0; i < mNavigationView.getMenu().size(); i++) {
                mNavigationView.getMenu().getItem(i).setChecked(false);
            }

        } else {
            TorriNiaApplication.Companion.logOut(this);
        }
    }


    /**
     * Removes the fragment in the main container; only when that is empty does it remove one in
     * the full-screen container and restore the toolbar as the action bar. The new fragment then
     * fills the main container, and exceptions from replace or commit are printed, not rethrown.
     */
    private void replaceFragment(Fragment mFragment) {

        Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(com.zendesk.sdk.R.id.fragment_container);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            fragmentTransaction.remove(mCurrentFragment);
        } else {
            Fragment mChatFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_full);
            if (mChatFragment != null) {
                fragmentTransaction.remove(mChatFragment);
                setSupportActionBar(mToolbar);
            }
        }

        // Replace current fragment by the new one
        try {
            fragmentTransaction.replace(com.zendesk.sdk.R.id.fragment_container, mFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same removal rule as replaceFragment, but the new fragment goes into the full-screen
     * container, the toolbar is not restored, and exceptions reach the caller.
     */
    private void replaceFragmentFull(Fragment mFragment) {

        Fragment mCurrentFragment = getSupportFragmentManager().findFragmentById(com.zendesk.sdk.R.id.fragment_container);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            fragmentTransaction.remove(mCurrentFragment);
        } else {
            Fragment mChatFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_full);
            if (mChatFragment != null) {
                fragmentTransaction.remove(mChatFragment);
            }
        }

        // Replace current fragment by the new one
        fragmentTransaction.replace(R.id.fragment_container_full, mFragment);
        fragmentTransaction.commit();
    }


    /**
     * Most show methods follow these steps: make the toolbar the action bar, clear the preset
     * reservation player, clear the item's badge with "", register this activity as menu and
     * app-bar listener, then call replaceFragment. The dashboard also sets its two see-all flags
     * to false.
     */
    public void showDashboardFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_dashboard, "");
        DashBoardFragment dashboardMainFragment = new DashBoardFragment();
        dashboardMainFragment.setOnOpenMenuListener(this);
        dashboardMainFragment.setOnAppBarSetListener(this);
        DashBoardFragment.Companion.setSeeAllFavoriteClubs(false);
        DashBoardFragment.Companion.setSeeAllReservations(false);
        replaceFragment(dashboardMainFragment);
    }

    public void showVideoPlayerFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_stadium, "");
        MediaViewMainFragment mMediaViewMainFragment = new MediaViewMainFragment();
        mMediaViewMainFragment.setOnOpenMenuListener(this);
        mMediaViewMainFragment.setOnAppBarSetListener(this);
        replaceFragment(mMediaViewMainFragment);
    }

    /**
     * Resets the activities view model to first-load state on tab 0, with no reload-only pass,
     * before the fragment is created.
     */
    protected void showActivitiesFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();

        updateBadge(R.id.menu_item_activities, "");

        activitiesViewModel.setOnlyHasToReload(false);
        activitiesViewModel.setFirstTime(true);
        activitiesViewModel.setChangesSaved(true);
        activitiesViewModel.setTabPosition(0);

        ActivitiesFragment mActivitiesFragment = new ActivitiesFragment();

        mActivitiesFragment.setOnOpenMenuListener(this);
        mActivitiesFragment.setOnAppBarSetListener(this);
        replaceFragment(mActivitiesFragment);
    }

    public void showChampionshipPreselected(String champId) {
        showChampionshipPreselected(champId, "");
    }

    /**
     * voucher goes to the fragment factory; the single-argument overload passes "".
     */
    public void showChampionshipPreselected(String champId, String voucher) {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_leaderboard, "");

        ChampionshipFragment championshipFragment = ChampionshipFragment.Companion.create(champId, false, voucher);
        championshipFragment.setOnOpenMenuListener(this);
        championshipFragment.setOnAppBarSetListener(this);
        replaceFragment(championshipFragment);
    }

    /**
     * keepPlayer true keeps a preset reservation player. The new fragment is stored in
     * mSearchFormFragment, which the location callbacks call without a null check, and starts with
     * the current date and the last known position, which may be null.
     */
    public void showSearchFormFragment(Boolean keepPlayer) {
        setSupportActionBar(mToolbar);
        if (!keepPlayer)
            removePresetPlayer();
        updateBadge(R.id.menu_item_courts, "");


        mSearchFormFragment = SearchFormFragment.setInstance(new Date(), mLastKnownLatLng);
        mSearchFormFragment.setOnRequestLocationListener(this);
        mSearchFormFragment.setOnOpenMenuListener(this);
        mSearchFormFragment.setOnAppBarSetListener(this);
        replaceFragment(mSearchFormFragment);

    }

    /**
     * Same fragment as showChampionshipPreselected, but with an empty championship id and voucher.
     */
    protected void showLeaderboardFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_leaderboard, "");

        ChampionshipFragment championshipFragment = ChampionshipFragment.Companion.create("",false,"");
        championshipFragment.setOnOpenMenuListener(this);
        championshipFragment.setOnAppBarSetListener(this);
        replaceFragment(championshipFragment);
    }

    protected void showReservationListFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_reservations, "");
        ReservationPagerFragment reservationPagerFragment = new ReservationPagerFragment();
        reservationPagerFragment.setOnOpenMenuListener(this);
        reservationPagerFragment.setOnAppBarSetListener(this);
        replaceFragment(reservationPagerFragment);
    }

    protected void showProfileFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        setUnselectedColorTint(R.id.menu_item_chat);
        setUnselectedColorTint(R.id.menu_item_games);

        MyProfileFragment mMyProfileFragment = new MyProfileFragment();
        mMyProfileFragment.setOnOpenMenuListener(this);
        mMyProfileFragment.setOnAppBarSetListener(this);
        replaceFragment(mMyProfileFragment);
    }

    protected void showPaymentsListFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_payment, "");
        PaymentsFragment paymentsFragment = new PaymentsFragment();
        paymentsFragment.setOnOpenMenuListener(this);
        paymentsFragment.setOnAppBarSetListener(this);
        replaceFragment(paymentsFragment);
    }

    protected void showStatsFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_stats, "");

        StatsFragment statsFragment = new StatsFragment();
        statsFragment.setOnOpenMenuListener(this);
        statsFragment.setOnAppBarSetListener(this);
        replaceFragment(statsFragment);
    }

    /**
     * id is the conversation id from a push notification, or null from the drawer and deep links.
     * No badge is cleared here, because the chat item's action view holds the unread counter.
     */
    protected void showChatFragment(String id) {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        ConversationListFragment mConversationListFragment = new ConversationListFragment(id);
        mConversationListFragment.setOnOpenMenuListener(this);
        mConversationListFragment.setOnAppBarSetListener(this);
        replaceFragment(mConversationListFragment);
    }

    /**
     * Unlike the other screens, it keeps the preset player and leaves the badge as it is.
     */
    protected void showDealsFragment() {
        setSupportActionBar(mToolbar);
        DealListFragment mDealListFragment = new DealListFragment();
        mDealListFragment.setOnOpenMenuListener(this);
        mDealListFragment.setOnAppBarSetListener(this);
        replaceFragment(mDealListFragment);
    }

    protected void showSearchPlayer() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        updateBadge(R.id.menu_item_search_player, "");
        PlayersFragment playersFragment = new PlayersFragment();
        playersFragment.setOnOpenMenuListener(this);
        playersFragment.setOnAppBarSetListener(this);
        replaceFragment(playersFragment);
    }

    /**
     * The fragment's load-matches callback refreshes the unconfirmed-games count and marks the
     * games item selected, so its counter is redrawn with the selected tint.
     */
    public void showGamesFragment() {
        setSupportActionBar(mToolbar);
        removePresetPlayer();
        GamesFragment mGamesFragment = new GamesFragment();

        mGamesFragment.setLoadMatchesListener(() -> {

            mMainViewModel.loadUncofirmedGamesCount();
            sSelectedMenuItem = R.id.menu_item_games;
            mNavigationView.setCheckedItem(R.id.menu_item_games);
        });

        mGamesFragment.setOnOpenMenuListener(this);
        mGamesFragment.setOnAppBarSetListener(this);
        replaceFragment(mGamesFragment);
    }


    private void removePresetPlayer() {
        TorriNiaApplication.Companion.setPresetPlayerForReservation(null);
    }

    /**
     * Stores the badge in the app-wide map before drawing it, so initItemBadges can redraw it on
     * the next start.
     */
    public void updateBadge(Integer menuItemId, String type) {
        TorriNiaApplication.Companion.getBadges().put(menuItemId, type);
        setMenuItemBadge(menuItemId, type);
    }


    protected void showActivityFromPushNotification(ActivityGC mActivity) {
        replaceFragment(ActivitiesJoinedMatchFragment.Companion.create(mActivity, onAppBarSetListener, openMenuListener));
    }


    /**
     * The drawer starts closing and counter tints change at once, while the screen switch is
     * posted 300 ms later on this thread's looper. true is returned straight away so the tap
     * counts as handled; ids not listed, such as the version footer, return false. Deals and
     * stadium send no analytics event.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        mDrawerLayout.closeDrawers();
        setActionLayoutColor(item);
        switch (item.getItemId()) {

            case R.id.menu_item_dashboard:
                new Handler().postDelayed(() -> {

                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_dashboard;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_dashboard.name(), "");
                    showDashboardFragment();
                }, 300);
                return true;
            case R.id.menu_item_courts:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_courts;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_courts.name(), "");
                    showSearchFormFragment(false);
                }, 300);
                return true;
            case R.id.menu_item_reservations:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_reservations;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_reservations.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_reservations);
                    showReservationListFragment();
                }, 300);
                return true;
            case R.id.menu_item_payment:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_payment;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_payments.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_payment);
                    showPaymentsListFragment();
                }, 300);
                return true;
            case R.id.menu_item_stats:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_stats;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_statistics.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_stats);
                    showStatsFragment();
                }, 300);
                return true;
            case R.id.menu_item_chat:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_chat;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_messages.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_chat);
                    showChatFragment(null);
                }, 300);
                return true;
            case R.id.menu_item_deals:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_deals;
                    mNavigationView.setCheckedItem(R.id.menu_item_deals);
                    showDealsFragment();
                }, 300);
                return true;
            case R.id.menu_item_stadium:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_stadium;
                    showVideoPlayerFragment();
                }, 300);
                return true;
            case R.id.menu_item_leaderboard:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_leaderboard;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_competitions.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_leaderboard);
                    showLeaderboardFragment();
                }, 300);
                return true;
            case R.id.menu_item_search_player:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_search_player;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_players.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_search_player);
                    showSearchPlayer();
                }, 300);
                return true;
            case R.id.menu_item_games:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_games;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_matches.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_games);
                    showGamesFragment();
                }, 300);
                return true;
            case R.id.menu_item_activities:
                new Handler().postDelayed(() -> {
                    item.setChecked(true);
                    sSelectedMenuItem = R.id.menu_item_activities;
                    EventsKt.sendEvent(EventName.main_menu.name(), EventAction.tap_activities.name(), "");
                    mNavigationView.setCheckedItem(R.id.menu_item_activities);
                    showActivitiesFragment();
                }, 300);
                return true;
            default:
                return false;
        }
    }


    /**
     * Example: tapping chat gives chat the selected tint and games the unselected one, games does
     * the reverse, and any other item resets both to unselected.
     */
    private void setActionLayoutColor(MenuItem item) {
        if (item.getItemId() != R.id.menu_item_chat && item.getItemId() != R.id.menu_item_games) {
            setUnselectedColorTint(R.id.menu_item_chat);
            setUnselectedColorTint(R.id.menu_item_games);
        } else {
            setSelectedColorTint(item);
        }
        if (item.getItemId() == R.id.menu_item_chat) {
            setUnselectedColorTint(R.id.menu_item_games);
        }
        if (item.getItemId() == R.id.menu_item_games) {
            setUnselectedColorTint(R.id.menu_item_chat);
        }
    }

    /**
     * The null checks cover items with no action view or with the badge layout, which has no
     * counter text view.
     */
    private void setUnselectedColorTint(int menuItemId) {
        View actionView = mNavigationView.getMenu().findItem(menuItemId).getActionView();
        if (actionView != null) {
            TextView countTextView = (TextView) actionView.findViewById(R.id.textView_counter);
            if (countTextView != null) {
                countTextView.setBackgroundTintList(getResources().getColorStateList(R.color.torriNiaOrange));
                countTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * The inverse of the unselected tint: white background with orange text.
     */
    private void setSelectedColorTint(MenuItem item) {
        View actionView = item.getActionView();
        if (actionView != null) {
            TextView countTextView = (TextView) actionView.findViewById(R.id.textView_counter);
            if (countTextView != null) {
                countTextView.setBackgroundTintList(getResources().getColorStateList(R.color.white));
                countTextView.setTextColor(ContextCompat.getColor(this, R.color.torriNiaOrange));
            }
        }

    }


    /**
     * Runs only for logged-in users and only if the FCM service has already created its static
     * observable. Each emitted instance registers its device id and token for push, and errors are
     * logged.
     */
    private void subscribeForPushNotifications() {
        if (TorriNiaApplication.Companion.getUserData().isUserLoggedIn()) {
            Observable<GcFcmInstanceIDService.FcmInstance> fcmObservable = GcFcmInstanceIDService.sFcmObservable;
            if (fcmObservable != null) {
                fcmObservable
                        .subscribe(new SubscriberAdapter<GcFcmInstanceIDService.FcmInstance>() {
                            @Override
                            public void onNext(GcFcmInstanceIDService.FcmInstance fcmInstance) {
                                GcFcmInstanceIDService.subsribeForPush(fcmInstance.mDeviceId, fcmInstance.mToken);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }
                        });
            }
        }
    }

    /**
     * Undoes every registration made in onCreate and cancels both subscriptions, then resets the
     * activity filter and temporary filter options to an all-null location before calling super.
     */
    @Override
    protected void onDestroy() {
        TorriNiaApplication.Companion.unregisterNetworkMonitor();
        TorriNiaApplication.Companion.unregisterOnConnectionListener(this);

        //Branch observer
        TorriNiaApplication.Companion.getBranchIOjson().removeObservers(this);
        GcAuthenticator.setOnSuccessRefreshListener(null);
        if (mPlayerObserver != null) {
            mMainViewModel.getPlayer().removeObserver(mPlayerObserver);
        }

        if (mUnreadConversationsCountObserver != null) {
            mChatViewModel.getUnreadConversationsCount().removeObserver(mUnreadConversationsCountObserver);
        }

        if (mUnconfirmedGamesCountObserver != null) {
            mMainViewModel.getUnConfirmedGamesCount().removeObserver(mUnconfirmedGamesCountObserver);
        }

        if (mErrorObserver != null) {
            mMainViewModel.getError().removeObserver(mErrorObserver);
        }


        AuthRequestInterceptor.removeOnConnectionTimeoutListener(this);
        unsubscribeGetActivity();
        unsubscribeGetMessages();

        activitiesViewModel.getFilterOpts().resetValues(new Location(null, null, null, null, null, null));
        activitiesViewModel.getTemporalFilterOptions().resetValues(new Location(null, null, null, null, null, null));

        super.onDestroy();
    }


    ///////////////////////////////
    // GEOLOCATION               //
    ///////////////////////////////
    protected SearchFormFragment mSearchFormFragment;
    public LatLng mLastKnownLatLng;


    @Override
    protected GoogleApiClient onCreateGoogleApiClient() {
        // The client uses this activity for connection and failure callbacks and adds only the
        // location API.
        return new GoogleApiClient.Builder(MainActivity.this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnected(Bundle bundle) {
        super.onConnected(bundle);
    }

    ///////////////////////////////
    // ONACTIVITYRESULT          //
    ///////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code. A cancelled location-settings dialog clears the
        // search form's position instead of retrying.
        switch (requestCode) {
            case CHECK_SETTINGS_REQUEST:
                if (resultCode == RESULT_OK) {
                    updateLocation();
                } else if (resultCode == RESULT_CANCELED) {
                    mSearchFormFragment.setLastKnownUserLocation(null);
                }
                break;
            case CODE_PLAYER_RETURNED:
                if (resultCode == RESULT_OK) {
                    Player mPlayer = data.getParcelableExtra("playerReturned");
                    mMainViewModel.getPlayer().setValue(mPlayer);
                }
                break;
            // The title is rebuilt from the app's user data rather than from the result; the photo
            // changes only when the extra exists and is non-null.
            case REQ_PROFILE:
                if (resultCode == RESULT_OK) {
                    mNavigationCoverView.setTitle(TorriNiaApplication.Companion.getUserData().firstName + " " + TorriNiaApplication.Companion.getUserData().lastName);
                    if (data.hasExtra(PROFILE_IMAGE_URL)) {
                        String profilePhoto = data.getStringExtra(PROFILE_IMAGE_URL);
                        if (profilePhoto != null)
                            mNavigationCoverView.setProfilePhoto(profilePhoto);
                    }
                }
                break;
            case CODE_PHOTO_GALLERY:
                try {
                    // The path comes from the DATA column of the first row. Any
                    // failure along the way is swallowed, and the profile image stays unchanged.
                    if (resultCode == RESULT_OK) {
                        final String[] imageColumns = {MediaStore.Images.Media.DATA};
                        Cursor imageCursor = getContentResolver().query(data.getData(), imageColumns, null, null, null);
                        imageCursor.moveToFirst();
                        String path = imageCursor.getString(imageCursor.getColumnIndex(imageColumns[0]));
                        imageCursor.close();
                        setProfileImage(path);

                    }
                } catch (Exception e) {
                }
                break;
            // Without an output URI the camera returns a thumbnail bitmap in the "data" extra.
            // When capture is cancelled, data can be null; the exception is swallowed and the
            // profile image stays unchanged.
            case CODE_PHOTO_CAMERA:
                try {
                    Bitmap mBitmap = (Bitmap) data.getExtras().get("data");
                    setProfileImage(mBitmap);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Updates go to onLocationChanged on this activity. Without both permissions they are
     * requested instead, and a grant under LOCATION_REQUEST retries through updateLocation.
     */
    protected void requestLocationUpdates(LocationRequest request) {
        if (canAccessLocation()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(getGoogleApiClient(), request, this);
        } else {
            requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
        }
    }


    protected boolean canAccessLocation() {
        return (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
    }


    private boolean hasPermission(String perm) {
        return (PackageManager.PERMISSION_GRANTED == checkSelfPermission(perm));
    }


    /**
     * A client that is neither connecting nor connected is only told to connect; the lookup
     * happens on a later call. With permission, each call enqueues a periodic UploadWorker request
     * every 15 minutes that needs a network, then uses the last known location directly or starts
     * live updates when there is none.
     */
    public void updateLocation() {


        if (!getGoogleApiClient().isConnecting() && !getGoogleApiClient().isConnected()) {
            getGoogleApiClient().connect();
        } else {

            Log.d("Test Work Manager", "init");


            if (canAccessLocation()) {

                android.location.Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(getGoogleApiClient());
                Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).build();
                PeriodicWorkRequest workRequest = (PeriodicWorkRequest) (new PeriodicWorkRequest.Builder(UploadWorker.class, 15L, TimeUnit.MINUTES)).setConstraints(constraints).build();
                WorkManager.getInstance(getApplicationContext()).enqueue(workRequest);


                if (lastLocation != null) {
                    onLocationChanged(lastLocation);
                } else {
                    startLocationUpdates();
                }
            } else {
                requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
            }

        }
    }

    /**
     * On success, updates start only if the API client is connected. On failure, a resolvable
     * error shows the system dialog, whose answer arrives in onActivityResult under
     * CHECK_SETTINGS_REQUEST; other errors fail the cast and are ignored.
     */
    private void checkLocationSettings(LocationRequest request) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(request);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(locationSettingsResponse -> {
            if (getGoogleApiClient() != null) {
                if (getGoogleApiClient().isConnected()) {
                    requestLocationUpdates(request);
                }
            }

        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(MainActivity.this, CHECK_SETTINGS_REQUEST);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                } catch (ClassCastException exception) {
                    // Ignore, should be an impossible error.
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST:
                // Runs only when location access is now granted, so a denial does not ask again.
                if (canAccessLocation())
                    updateLocation();
                break;
            case REQUEST_CAMERA_PERMISSIONS:
                // The camera path needs camera permission, plus storage-write permission before
                // Android 10. Otherwise a red snackbar is shown.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    getPhotoCamera();
                } else {
                    Snackbar mBar = Snackbar.make(mRootLayout, R.string.read_external_storage_permission, Snackbar.LENGTH_LONG);
                    mBar.getView().setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.red));
                    mBar.show();
                }
                break;
            // Other codes, including REQUEST_READ_EXTERNAL_STORAGE_PERMISSIONS, are passed to the
            // superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void changeLocation() {
        // The search form's location request restarts the lookup through updateLocation.
        updateLocation();
    }


    @Override
    public void onDisconnect() {
        super.onDisconnect();
        stopLocationUpdates();
    }

    private void goToSingleClubPost(PushNotificationClub pushNotificationClub) {
        replaceFragmentFull(SingleClubPostFragment.Companion.oncreate(pushNotificationClub));
    }


    /**
     * Looks up the license's user and opens that profile in the full-screen container; nothing
     * opens when the returned player has no userId.
     */
    private void goToShowRatingUpdate(ValidLicense notificationRating) {
        String playerId = notificationRating.getUserId();

        mMainViewModel.findPlayerById(playerId, (player) -> {
            if (player.userId != null) {
                PlayerProfileFragment playerProfileFragment = PlayerProfileFragment.Companion.create(player, false, null);
                playerProfileFragment.setMOnAppBarSetListener(MainActivity.this);
                playerProfileFragment.setMOnOpenMenuListener(MainActivity.this);
                replaceFragmentFull(playerProfileFragment);
            }
            return null;
        });

    }


    private void goToShowBuddyRequest(PushNotificationPlayer notificationPlayer) {
        // Same lookup and profile screen as goToShowRatingUpdate, keyed by the player id in the
        // notification.
        mMainViewModel.findPlayerById(notificationPlayer.getPlayerId(), (player) -> {
            if (player.userId != null) {
                PlayerProfileFragment playerProfileFragment = PlayerProfileFragment.Companion.create(player, false, null);
                playerProfileFragment.setMOnAppBarSetListener(MainActivity.this);
                playerProfileFragment.setMOnOpenMenuListener(MainActivity.this);
                replaceFragmentFull(playerProfileFragment);
            }
            return null;
        });


    }


    /**
     * A null id does nothing. Otherwise an earlier fetch is cancelled, the request runs on the io
     * scheduler, and the result arrives on the main thread, where the joined-match screen opens;
     * errors go to the adapter's default handling.
     */
    public void getActivity(String actId) {
        if (actId != null) {
            unsubscribeGetActivity();

            actSubscription = TorriNiaApiClient.Companion.getApi().getActivityByIdRx(actId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberAdapter<ActivityResponse>() {
                        @Override
                        public void onNext(ActivityResponse mActivityResponse) {
                            showActivityFromPushNotification(mActivityResponse.getData());
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });

        }
    }


    private void unsubscribeGetMessages() {
        if (messagesSubscription != null && !messagesSubscription.isUnsubscribed()) {
            messagesSubscription.unsubscribe();
        }
    }

    private void unsubscribeGetActivity() {
        if (actSubscription != null && !actSubscription.isUnsubscribed()) {
            actSubscription.unsubscribe();
        }
    }


    /**
     * Asks for high-accuracy updates every 10 seconds (10 000 ms), but the location settings are
     * checked first and updates start only from that check's success path.
     */
    private void startLocationUpdates() {

        LocationRequest request = LocationRequest.create()
                .setInterval(TimeUnit.SECONDS.toMillis(10))
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        if (canAccessLocation()) {
            checkLocationSettings(request);
        } else {
            requestPermissions(LOCATION_PERMS, LOCATION_REQUEST);
        }


    }

    private void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                getGoogleApiClient(), MainActivity.this);
    }

    /**
     * Updates stop after the first usable position, so each lookup yields one fix, which is handed
     * to the search form.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {
        mLastKnownLatLng = LocationHelper.toLatLng(location);

        if (mLastKnownLatLng != null) {
            stopLocationUpdates();
            mSearchFormFragment.setLastKnownUserLocation(mLastKnownLatLng);
        }
    }


    /**
     * A notification-opened activity finishes, yet the method continues into the branches below
     * for the same press. Chat lists pop the back stack at once. When both apps are installed,
     * back closes the drawer, pops the stack, or moves the task to the background instead of
     * finishing. Otherwise a profile view pops once; else the visible fragment, preferring the
     * full-screen container, handles back, and other fragments pop or finish.
     */
    @Override
    public void onBackPressed() {
        if (pushNotificationClicked) {
            pushNotificationClicked = false;
            finish();
        }
        if (isInChatListOfPlayers || comingFromChatConversation) {
            getSupportFragmentManager().popBackStackImmediate();
        } else if (LoginActivity.Companion.getBothAppInstalled()) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawers();
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    moveTaskToBack(true);
                }
            }
        } else {
            if (comingFromViewProfile) {
                getSupportFragmentManager().popBackStack();
                comingFromViewProfile = false;
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(com.zendesk.sdk.R.id.fragment_container);
                Fragment mChatFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_full);
                if (mChatFragment != null)
                    fragment = mChatFragment;
                // An open drawer closes first. Conversation lists finish the activity once their
                // child back stack is empty, and other feature fragments handle back themselves.
                if (fragment instanceof MainFeatureFragment) {
                    MainFeatureFragment mainFeatureFragment = ((MainFeatureFragment) fragment);
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        mDrawerLayout.closeDrawers();
                    } else if (mainFeatureFragment instanceof ConversationListFragment) {
                        if (mainFeatureFragment != null && mainFeatureFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                            mainFeatureFragment.onBackPressed();
                        } else {
                            finish();
                        }
                    } else {
                        mainFeatureFragment.onBackPressed();
                    }

                } else if (fragment instanceof NewGameEnterScore) {
                    ((NewGameEnterScore) fragment).onBackPressed();
                } else {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    } else {
                        finish();
                    }
                }
            }
        }


    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Capture starts only when some app can handle the intent; otherwise nothing happens and no
     * message is shown.
     */
    public void getPhotoCamera() {
        Intent mCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mCapture.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(mCapture, CODE_PHOTO_CAMERA);
        }
    }

    public void getPhotoGallery() {

        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, earlier versions
        // READ_EXTERNAL_STORAGE. Without it the permission is requested and the gallery is not
        // opened here.
        String readExternalStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, readExternalStorage) == PackageManager.PERMISSION_GRANTED) {
            showPhotoGallery();
        } else {
            requestPermissions(new String[]{readExternalStorage},
                    REQUEST_READ_EXTERNAL_STORAGE_PERMISSIONS);
        }
    }

    private void showPhotoGallery() {
        Intent mIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, CODE_PHOTO_GALLERY);
    }

    /**
     * Decodes the file through UserPicture and passes the bitmap on; any failure shows the error
     * notification.
     */
    public void setProfileImage(String path) {
        try {
            Uri selected_photo_uri = Uri.fromFile(new File(path));
            UserPicture mUserPicture = new UserPicture(selected_photo_uri, getContentResolver());
            Bitmap resized_bitmap = mUserPicture.getBitmap();
            setProfileImage(resized_bitmap);
        } catch (Exception e) {
            sendNotification(getString(R.string.error), getResources().getColor(R.color.red));
        }
    }

    /**
     * Each call writes a new PNG named after the current time in milliseconds, as <millis>.png, in
     * the app's internal files directory and points profileImage at it. PNG ignores the quality
     * value of 100. The bitmap is recycled afterwards, so callers must not reuse it; an
     * OutOfMemoryError reports the image-too-large message instead of crashing.
     */
    public void setProfileImage(Bitmap mBitmap) {
        try {
            profileImage = new File(getFilesDir(), Calendar.getInstance().getTimeInMillis() + ".png");
            FileOutputStream fOut = new FileOutputStream(profileImage);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            mBitmap.recycle();
        } catch (OutOfMemoryError o) {
            sendNotification(getString(R.string.image_too_large), getResources().getColor(R.color.red));
        } catch (Exception e) {
            sendNotification(getString(R.string.error), getResources().getColor(R.color.red));
        }
    }


    public void sendNotification(String text, int color) {
        Notification notification = new Notification();
        notification.color = color;
        notification.setCoordinatorLayout((CoordinatorLayout) findViewById(R.id.coordinator_layout));
        notification.text = text;

    }

    @Override
    public void onOpenMenu() {
        openDrawerMenu();
    }

    @Override
    public void onLockMenu() {
        // Locked closed means a swipe cannot open the drawer; onUnLockMenu allows swiping again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onUnLockMenu() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onTitleSet(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void onAddCustomViewToActionBar(View view) {
        mToolbar.addView(view);
    }

    public void onRemoveCustomViewFromActionBar(View view) {
        mToolbar.removeView(view);
    }

    @Override
    public void onSubTitleSet(String title) {
        getSupportActionBar().setSubtitle(title);
    }

    @Override
    public void onElevationSet(boolean elevation) {
        // The app-bar shadow is a separate view, shown or hidden here.
        if (elevation) {
            shadow.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNavigationIconSet(@DrawableRes int navigation) {
        mToolbar.setNavigationIcon(navigation);
    }

    @Override
    public void onHideSpinner() {
        mSportSelectionSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onShowSpinner() {
        mSportSelectionSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideEdit() {
        editProfileIcon.setVisibility(View.GONE);
    }

    @Override
    public void onShowEdit() {
        editProfileIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowToolbarSwissLogo() {
        toolbarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideToolbarSwissLogo() {
        toolbarImage.setVisibility(View.GONE);
    }

    @Override
    public void onShowToolbarShieldLogo() {
        shieldLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideToolbarShieldLogo() {
        shieldLayout.setVisibility(View.GONE);
    }

    @Override
    public void onShowBar() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideBar() {
        mToolbar.setVisibility(View.GONE);
    }


    public SportSelectionSpinner getSportSpinner() {
        return mSportSelectionSpinner;
    }

    @Override
    public void onConnectionAvailable() {
        mMainViewModel.getPlayer();
    }

    /**
     * Routing tests the serialized JSON text, not key presence, so "screen" anywhere, even inside
     * a value, selects the generic path. Example: {"screen":"games"} opens the games screen, while
     * {"club_id":"7"} takes the specific path, whose JSON errors are printed here.
     */
    private void goToSelectedSectionBranchIO(JSONObject json) {
        if (json.toString().contains("screen")) {
            handleNextGenericScreen(json);
        } else {
            try {
                handleNextSpecificScreen(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Keys are tested in a fixed order, so a link with both activity_id and club_id opens the
     * activity. With none of them, the referring link opens in the web view.
     */
    private void handleNextSpecificScreen(JSONObject json) throws JSONException {
        if (json.toString().contains("activity_id")) {
            String activityId = json.getString("activity_id");
            mMainViewModel.findActivityByID(activityId, activity -> {
                goToActivityDetails(activity);
                return null;
            });


        } else if (json.toString().contains("championship_id")) {
            String champId = json.getString("championship_id");

            // A missing voucherCode still opens the championship with an empty voucher; the
            // exception is then rethrown and printed by the caller.
            String voucher;
            try {
                voucher = json.getString("voucherCode");
            } catch (Throwable t) {
                showChampionshipPreselected(champId, "");
                throw t;
            }
            showChampionshipPreselected(champId, voucher);


        } else if (json.toString().contains("club_id")) {
            String clubId = json.getString("club_id");
            // Club details open as a separate activity for the current date.
            startActivity(ClubDetailsActivity.newIntent(this, clubId, new Date(), false, false, null));

        } else if (json.toString().contains("game_id")) {
            json.getString("game_id");
        } else if (json.toString().contains("reservation_id")) {
            String reservationId = json.getString("reservation_id");
            // The reservation is fetched first, and its detail screen opens from the callback.
            loginViewModel.getReservation(reservationId,(reservation -> {
                goToReservationDetail(reservation);
                return null;
            }));

        } else {
            String openclublink = json.getString("~referring_link");
            showWebViewFragment(openclublink);
        }
    }

    /**
     * Unknown screen names open nothing, and a missing "screen" key is printed. "championships"
     * opens the list with an empty preselection, and "settings" starts the settings activity for a
     * result.
     */
    private void handleNextGenericScreen(JSONObject json) {
        try {
            switch (json.getString("screen")) {
                case "activities":
                    showActivitiesFragment();
                    break;
                case "championships":
                    showChampionshipPreselected("");
                    break;
                case "courts":
                    showSearchFormFragment(false);
                    break;
                case "dashboard":
                    showDashboardFragment();
                    break;
                case "games":
                    showGamesFragment();
                    break;
                case "messages":
                    showChatFragment(null);
                    break;
                case "reservations":
                    showReservationListFragment();
                    break;
                case "players":
                    showSearchPlayer();
                    break;
                case "settings":
                    goToSettings();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void goToReservationDetail(CreateReservationResponse response) {
        Intent intent = ReservationDetailActivity.newIntent(this,response.getData(),"active",false);
        // NEW_TASK with CLEAR_TASK clears the current task, including this activity, before the
        // detail screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onConnectionLost() {
        // this region left empty intentionally
    }

}
