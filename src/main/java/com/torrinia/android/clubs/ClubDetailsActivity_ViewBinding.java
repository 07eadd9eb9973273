/*
 * Binds a club-details screen's views to fields of ClubDetailsActivity: a pager with tabs, a
 * collapsing toolbar with cover image, a date-time picker, four calendar bottom sheets, weather
 * readouts, shadow overlays and a mixed-club banner. The constructor resolves every field from
 * source by id and fails on the first missing or mistyped view; unbind nulls every field it set.
 * No click listeners are attached here. Fields hold views only between construction and a single
 * unbind call.
 */
package com.torrinia.android.clubs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.widget.ControllableAppBarLayout;
import com.torrinia.android.widget.GcDateTimePicker;
import com.torrinia.torrinia.R;

public class ClubDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind nulls it so that a second call is rejected.
   */
  private ClubDetailsActivity target;

  /**
   * Lookups run in the order written, so when several ids are missing the thrown error names only
   * the first one reached, starting with R.id.pager.
   */
  public ClubDetailsActivity_ViewBinding(ClubDetailsActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mCoverPhotoImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mCoverPhotoImageView'", ImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mToolbar'", Toolbar.class);
    // Project widgets such as GcDateTimePicker, GcAVLoadingIndicatorView and
    // ControllableAppBarLayout are checked by class, so the layout must declare these types or
    // subclasses for these ids.
    target.mGcDateTimePicker = Utils.findRequiredViewAsType(source, R.id.widget_dateTimePicker, "field 'mGcDateTimePicker'", GcDateTimePicker.class);
    target.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'mLoadingSpinner'", GcAVLoadingIndicatorView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBar'", ControllableAppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Four sibling bottom sheets named available, booked, not available and blocked; the fields
    // that follow belong to them in that same order.
    target.mCalendarBottomLayoutAvailable = Utils.findRequiredViewAsType(source, R.id.calendar_bottom_sheet_available, "field 'mCalendarBottomLayoutAvailable'", RelativeLayout.class);
    target.mCalendarBottomLayoutBooked = Utils.findRequiredViewAsType(source, R.id.calendar_bottom_sheet_booked, "field 'mCalendarBottomLayoutBooked'", RelativeLayout.class);
    target.mCalendarBottomLayoutNotAvailable = Utils.findRequiredViewAsType(source, R.id.calendar_bottom_sheet_not_available, "field 'mCalendarBottomLayoutNotAvailable'", RelativeLayout.class);
    target.mCalendarBottomLayoutBlocked = Utils.findRequiredViewAsType(source, R.id.calendar_bottom_sheet_blocked, "field 'mCalendarBottomLayoutBlocked'", RelativeLayout.class);
    // Available sheet: title, time, court name and type, price, partner count, and the continue
    // and show-reservation buttons.
    target.mTitleAvailable = Utils.findRequiredViewAsType(source, R.id.title_available, "field 'mTitleAvailable'", TextView.class);
    target.mTitleTimeAvailable = Utils.findRequiredViewAsType(source, R.id.title_time_available, "field 'mTitleTimeAvailable'", TextView.class);
    target.mCourtNameAvailable = Utils.findRequiredViewAsType(source, R.id.court_name_available, "field 'mCourtNameAvailable'", TextView.class);
    target.mCourtTypeAvailable = Utils.findRequiredViewAsType(source, R.id.court_type_available, "field 'mCourtTypeAvailable'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mPartnersCount = Utils.findRequiredViewAsType(source, R.id.partners_count, "field 'mPartnersCount'", TextView.class);
    target.mBtnContinueReservation = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mBtnContinueReservation'", AppCompatButton.class);
    target.mBtnShowReservation = Utils.findRequiredViewAsType(source, R.id.btn_show_reservation, "field 'mBtnShowReservation'", AppCompatButton.class);
    // Booked sheet: the same header fields plus a player list, an info icon and a reason text.
    target.mTitleBooked = Utils.findRequiredViewAsType(source, R.id.title_booked, "field 'mTitleBooked'", TextView.class);
    target.mTitleTimeBooked = Utils.findRequiredViewAsType(source, R.id.title_time_booked, "field 'mTitleTimeBooked'", TextView.class);
    target.mCourtNameBooked = Utils.findRequiredViewAsType(source, R.id.court_name_booked, "field 'mCourtNameBooked'", TextView.class);
    target.mCourtTypeBooked = Utils.findRequiredViewAsType(source, R.id.court_type_booked, "field 'mCourtTypeBooked'", TextView.class);
    target.mPlayerList = Utils.findRequiredViewAsType(source, R.id.players_list, "field 'mPlayerList'", ListView.class);
    target.mInfoIconBooked = Utils.findRequiredViewAsType(source, R.id.info_icon_booked, "field 'mInfoIconBooked'", ImageView.class);
    target.mReasonInfoBooked = Utils.findRequiredViewAsType(source, R.id.reason_info_booked, "field 'mReasonInfoBooked'", TextView.class);
    target.mBottomSheetBlockedFirstSection = Utils.findRequiredViewAsType(source, R.id.calendar_bottom_sheet_booked_first_section, "field 'mBottomSheetBlockedFirstSection'", RelativeLayout.class);
    // Not-available sheet: the header fields and one reason text, with no buttons bound.
    target.mTitleNotAvailable = Utils.findRequiredViewAsType(source, R.id.title_notavailable, "field 'mTitleNotAvailable'", TextView.class);
    target.mTitleTimeNotAvailable = Utils.findRequiredViewAsType(source, R.id.title_time_notavailable, "field 'mTitleTimeNotAvailable'", TextView.class);
    target.mCourtNameNotAvailable = Utils.findRequiredViewAsType(source, R.id.court_name_notavailable, "field 'mCourtNameNotAvailable'", TextView.class);
    target.mCourtTypeNotAvailable = Utils.findRequiredViewAsType(source, R.id.court_type_notavailable, "field 'mCourtTypeNotAvailable'", TextView.class);
    target.mReasonInfo = Utils.findRequiredViewAsType(source, R.id.reason_info, "field 'mReasonInfo'", TextView.class);
    // Blocked sheet has the same shape as the not-available one, with its own reason text.
    target.mTitleBlocked = Utils.findRequiredViewAsType(source, R.id.title_blocked, "field 'mTitleBlocked'", TextView.class);
    target.mTitleTimeBlocked = Utils.findRequiredViewAsType(source, R.id.title_time_blocked, "field 'mTitleTimeBlocked'", TextView.class);
    target.mCourtNameBlocked = Utils.findRequiredViewAsType(source, R.id.court_name_blocked, "field 'mCourtNameBlocked'", TextView.class);
    target.mCourtTypeBlocked = Utils.findRequiredViewAsType(source, R.id.court_type_blocked, "field 'mCourtTypeBlocked'", TextView.class);
    target.mReasonInfoBlocked = Utils.findRequiredViewAsType(source, R.id.reason_info_blocked, "field 'mReasonInfoBlocked'", TextView.class);
    // A close icon for each sheet is bound as ImageView; the players icon and share icon sit among
    // them.
    target.mAvailableCloseView = Utils.findRequiredViewAsType(source, R.id.close_dialog_available, "field 'mAvailableCloseView'", ImageView.class);
    target.mPlayersIcon = Utils.findRequiredViewAsType(source, R.id.players_icon, "field 'mPlayersIcon'", ImageView.class);
    target.shareSlot = Utils.findRequiredViewAsType(source, R.id.share_slot, "field 'shareSlot'", ImageView.class);
    target.mNotAvailableCloseView = Utils.findRequiredViewAsType(source, R.id.close_dialog_not_available, "field 'mNotAvailableCloseView'", ImageView.class);
    target.mBookedCloseView = Utils.findRequiredViewAsType(source, R.id.close_dialog_booked, "field 'mBookedCloseView'", ImageView.class);
    target.mBlockedCloseView = Utils.findRequiredViewAsType(source, R.id.close_dialog_blocked, "field 'mBlockedCloseView'", ImageView.class);
    // Weather readout: an icon plus description, maximum and minimum temperature texts.
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'mTvMax'", TextView.class);
    target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'mTvMin'", TextView.class);
    // The date picker shadow and one shadow per sheet use findRequiredView, so any view class is
    // accepted for them.
    target.mDatePickerShadow = Utils.findRequiredView(source, R.id.shadow_date_picker, "field 'mDatePickerShadow'");
    target.mAvailableSheetShadow = Utils.findRequiredView(source, R.id.shadow_available_bottom_sheet, "field 'mAvailableSheetShadow'");
    target.mNotAvailableSheetShadow = Utils.findRequiredView(source, R.id.shadow_not_available_bottom_sheet, "field 'mNotAvailableSheetShadow'");
    target.mBookedSheetShadow = Utils.findRequiredView(source, R.id.shadow_booked_bottom_sheet, "field 'mBookedSheetShadow'");
    target.mBlockedSheetShadow = Utils.findRequiredView(source, R.id.shadow_blocked_bottom_sheet, "field 'mBlockedSheetShadow'");
    target.mCallToBookExplanation = Utils.findRequiredViewAsType(source, R.id.call_to_book_explanation, "field 'mCallToBookExplanation'", TextView.class);
    // Banner card with its close, don't-show and claim buttons; R.id.claim_button is also bound in
    // AboutClubFragment's binding, but each lookup only searches the source passed to its own
    // constructor.
    target.mixedClubBanner = Utils.findRequiredViewAsType(source, R.id.banner_mixed_club, "field 'mixedClubBanner'", CardView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", TextView.class);
    target.dontShowButton = Utils.findRequiredViewAsType(source, R.id.dont_show_button, "field 'dontShowButton'", TextView.class);
    target.claimButton = Utils.findRequiredViewAsType(source, R.id.claim_button, "field 'claimButton'", TextView.class);
    // This shadow is bound as a RelativeLayout, unlike the other shadow views, which are plain
    // View.
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClubDetailsActivity target = this.target;
    // A repeated unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes the check above fail on any later
    // call.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added to the
    // constructor but not here would keep its view referenced after unbind.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mCoverPhotoImageView = null;
    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mGcDateTimePicker = null;
    target.mLoadingSpinner = null;
    target.mAppBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mCalendarBottomLayoutAvailable = null;
    target.mCalendarBottomLayoutBooked = null;
    target.mCalendarBottomLayoutNotAvailable = null;
    target.mCalendarBottomLayoutBlocked = null;
    target.mTitleAvailable = null;
    target.mTitleTimeAvailable = null;
    target.mCourtNameAvailable = null;
    target.mCourtTypeAvailable = null;
    target.mPrice = null;
    target.mPartnersCount = null;
    target.mBtnContinueReservation = null;
    target.mBtnShowReservation = null;
    target.mTitleBooked = null;
    target.mTitleTimeBooked = null;
    target.mCourtNameBooked = null;
    target.mCourtTypeBooked = null;
    target.mPlayerList = null;
    target.mInfoIconBooked = null;
    target.mReasonInfoBooked = null;
    target.mBottomSheetBlockedFirstSection = null;
    target.mTitleNotAvailable = null;
    target.mTitleTimeNotAvailable = null;
    target.mCourtNameNotAvailable = null;
    target.mCourtTypeNotAvailable = null;
    target.mReasonInfo = null;
    target.mTitleBlocked = null;
    target.mTitleTimeBlocked = null;
    target.mCourtNameBlocked = null;
    target.mCourtTypeBlocked = null;
    target.mReasonInfoBlocked = null;
    target.mAvailableCloseView = null;
    target.mPlayersIcon = null;
    target.shareSlot = null;
    target.mNotAvailableCloseView = null;
    target.mBookedCloseView = null;
    target.mBlockedCloseView = null;
    // Weather and shadow fields are cleared like the rest; after this point the activity must not
    // touch any bound view.
    target.mIvWeather = null;
    target.mTvWeather = null;
    target.mTvMax = null;
    target.mTvMin = null;
    target.mDatePickerShadow = null;
    target.mAvailableSheetShadow = null;
    target.mNotAvailableSheetShadow = null;
    target.mBookedSheetShadow = null;
    target.mBlockedSheetShadow = null;
    target.mCallToBookExplanation = null;
    target.mixedClubBanner = null;
    target.closeButton = null;
    target.dontShowButton = null;
    target.claimButton = null;
    // Last field cleared; nothing else is held, since binding attached no listeners.
    target.shadow = null;
  }
}
