/*
 * Maps Android layout resource ids and root-view tags to concrete binding classes for the androidx
 * data binding runtime, and also maps binding-variable ids to names and tags back to layout ids. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal
 * id from 1 to 157. getDataBinder then picks one of four helper methods by blocks of 50 internal
 * ids, and each helper checks the view's tag against the exact "layout/<name>_0" string before
 * constructing the matching binding implementation. Two nested classes hold the reverse tables
 * used by convertBrIdToString and getLayoutId. All tables are static and filled once in static
 * initializers, so instances carry no state of their own. Unknown layouts yield null or 0, while a
 * known layout with a missing or mismatched tag throws.
 */
package com.torrinia.torrinia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.databinding.AccountDoesntExistFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesBottomFilterBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesCreateMatchFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesDiscoverItemBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesDiscoverMatchFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesInviteFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesJoinedMatchFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesLocationFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesLocationListItemsBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesMainFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesManagePlayersFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesRequirementsFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivitiesShareFragmentBindingImpl;
import com.torrinia.torrinia.databinding.ActivityMainBindingImpl;
import com.torrinia.torrinia.databinding.ChampionshipItemBindingImpl;
import com.torrinia.torrinia.databinding.ChampionshipListBindingImpl;
import com.torrinia.torrinia.databinding.ChampionshipTournamentAdapterBindingImpl;
import com.torrinia.torrinia.databinding.ChangePasswordAccountNewestBindingImpl;
import com.torrinia.torrinia.databinding.ComparisonItemBindingImpl;
import com.torrinia.torrinia.databinding.ContactInformationFragmentBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdapterClubMatchesPlayedBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdapterClubmessageActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdapterFavoriteclubsSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdapterPartnerMatchesPlayedBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdapterRatingupdateSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdapterUpcomingreservationsSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardAdmobSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardBuddiesRatingsActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardEventcreatedActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardFederationActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardFedpostSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardGcpostActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardGcpostSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardMainFragmentBindingImpl;
import com.torrinia.torrinia.databinding.DashboardMemberActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardMemberSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedActivitiesActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedActivitiesSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedOfferActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedOfferSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedPlayedgameActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedPlayedgameResultBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedReservationActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedReservationSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedStatisticsActivityBindingImpl;
import com.torrinia.torrinia.databinding.DashboardNewsfeedStatisticsSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DashboardPlayerSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DealSingleitemBindingImpl;
import com.torrinia.torrinia.databinding.DealsMainFragmentBindingImpl;
import com.torrinia.torrinia.databinding.DialogSwissTennisBindingImpl;
import com.torrinia.torrinia.databinding.EditProfileNewestBindingImpl;
import com.torrinia.torrinia.databinding.ForceChangePasswordAccountNewestBindingImpl;
import com.torrinia.torrinia.databinding.FragmentAccountNewestBindingImpl;
import com.torrinia.torrinia.databinding.FragmentAddOpponentBindingImpl;
import com.torrinia.torrinia.databinding.FragmentChatConversationBindingImpl;
import com.torrinia.torrinia.databinding.FragmentChatConversationListBindingImpl;
import com.torrinia.torrinia.databinding.FragmentChatConversationShareditemBindingImpl;
import com.torrinia.torrinia.databinding.FragmentChatuserListBindingImpl;
import com.torrinia.torrinia.databinding.FragmentChooseChatConversationListBindingImpl;
import com.torrinia.torrinia.databinding.FragmentCreateAccountBindingImpl;
import com.torrinia.torrinia.databinding.FragmentCreateConversationBindingImpl;
import com.torrinia.torrinia.databinding.FragmentCreditCardCreateNewBindingImpl;
import com.torrinia.torrinia.databinding.FragmentFavoriteClubBindingImpl;
import com.torrinia.torrinia.databinding.FragmentFavoriteSportBindingImpl;
import com.torrinia.torrinia.databinding.FragmentForgotPasswordBindingImpl;
import com.torrinia.torrinia.databinding.FragmentGameOverviewBindingImpl;
import com.torrinia.torrinia.databinding.FragmentGameOverviewDetailsBindingImpl;
import com.torrinia.torrinia.databinding.FragmentGamesBindingImpl;
import com.torrinia.torrinia.databinding.FragmentInputPhoneBindingImpl;
import com.torrinia.torrinia.databinding.FragmentNationalRatingBindingImpl;
import com.torrinia.torrinia.databinding.FragmentPaymentsScreenNewBindingImpl;
import com.torrinia.torrinia.databinding.FragmentPlayerWithoutAccountBindingImpl;
import com.torrinia.torrinia.databinding.FragmentPlayersBindingImpl;
import com.torrinia.torrinia.databinding.FragmentPlayersBuddiesBindingImpl;
import com.torrinia.torrinia.databinding.FragmentPlayersClubBindingImpl;
import com.torrinia.torrinia.databinding.FragmentPlayersEveryoneBindingImpl;
import com.torrinia.torrinia.databinding.FragmentProfileBindingImpl;
import com.torrinia.torrinia.databinding.FragmentSearchBindingImpl;
import com.torrinia.torrinia.databinding.FragmentSearchClubBindingImpl;
import com.torrinia.torrinia.databinding.FragmentSkillLevelBindingImpl;
import com.torrinia.torrinia.databinding.FragmentSkillLevelListBindingImpl;
import com.torrinia.torrinia.databinding.FragmentVoucherCodeBindingImpl;
import com.torrinia.torrinia.databinding.FragmentWaitingListBindingImpl;
import com.torrinia.torrinia.databinding.FriendRequestDialogBindingImpl;
import com.torrinia.torrinia.databinding.GameentryEditnoteFragmentBindingImpl;
import com.torrinia.torrinia.databinding.GameentryEnterscoreFragmentBindingImpl;
import com.torrinia.torrinia.databinding.GameentryGameinfoFragmentBindingImpl;
import com.torrinia.torrinia.databinding.GameentryOverviewFragmentBindingImpl;
import com.torrinia.torrinia.databinding.GameentrySelectwinnerFragmentBindingImpl;
import com.torrinia.torrinia.databinding.GameentryViewSharematchBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameDetailsBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewDetailsBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewGclBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewOpponentBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewPhotoBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewPracticeBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewPrivateNoteBindingImpl;
import com.torrinia.torrinia.databinding.ItemGameOverviewSimpleBindingImpl;
import com.torrinia.torrinia.databinding.ItemSearchCityBindingImpl;
import com.torrinia.torrinia.databinding.ItemSearchClubBindingImpl;
import com.torrinia.torrinia.databinding.ItemSearchNewUserBindingImpl;
import com.torrinia.torrinia.databinding.ItemSearchNonGcClubBindingImpl;
import com.torrinia.torrinia.databinding.ItemSearchOpponentBindingImpl;
import com.torrinia.torrinia.databinding.ItemSearchPlayerBindingImpl;
import com.torrinia.torrinia.databinding.LayoutListItemPaymentsNewBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardAddCardFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardBottomFilterBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChallengeItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChallengelistFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampChallengeCompletedItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampCompletedChallengesFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampExtraInfoBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampMatchItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampMatchResultsFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampPlayerProfileItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampionshipFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChampionshipItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChooseCardFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardChooseCardNetworkFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardHeaderItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardPastChampItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardPaymentPopupFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardPlayerItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardQualifierSeparatorBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardSelectionFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardSuggestedOpponentItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardUpcomingMatchesItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardUpcomingTournamentsItemBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardWatchlistFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderboardWebviewFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LeaderbordPodiumPlayerItemBindingImpl;
import com.torrinia.torrinia.databinding.LoginEmailFragmentBindingImpl;
import com.torrinia.torrinia.databinding.LoginTermsAndConditionsFragmentBindingImpl;
import com.torrinia.torrinia.databinding.NewLoginActivityBindingImpl;
import com.torrinia.torrinia.databinding.NewLoginFragmentBindingImpl;
import com.torrinia.torrinia.databinding.PlayersearchFragmentProfileBindingImpl;
import com.torrinia.torrinia.databinding.SearchInviteeFragmentBindingImpl;
import com.torrinia.torrinia.databinding.SettingsAccountNewestBindingImpl;
import com.torrinia.torrinia.databinding.SettingsNotificationsFragmentBindingImpl;
import com.torrinia.torrinia.databinding.SimpleItemImageviewBindingImpl;
import com.torrinia.torrinia.databinding.SingleClubPostFragmentBindingImpl;
import com.torrinia.torrinia.databinding.SkillLevelItemBindingImpl;
import com.torrinia.torrinia.databinding.SwissTennisStatsBindingImpl;
import com.torrinia.torrinia.databinding.SwissTennisStatsContentAdapterBindingImpl;
import com.torrinia.torrinia.databinding.SwissTennisStatsSectionAdapterBindingImpl;
import com.torrinia.torrinia.databinding.TermsAndConditionsBindingImpl;
import com.torrinia.torrinia.databinding.UpdatePrivacyAccountBindingImpl;
import com.torrinia.torrinia.databinding.UpdateSportAccountBindingImpl;
import com.torrinia.torrinia.databinding.UserChatItemBindingImpl;
import com.torrinia.torrinia.databinding.VideoplayerMainFragmentBindingImpl;
import com.torrinia.torrinia.databinding.VideoplayerPlayerAdapterBindingImpl;
import com.torrinia.torrinia.databinding.VideoplayerVideoAdapterBindingImpl;
import com.torrinia.torrinia.databinding.VideoplayerVideodetailFragmentBindingImpl;
import com.torrinia.torrinia.databinding.WebviewDialogFragmentBindingImpl;
import com.torrinia.torrinia.databinding.WebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Single mapper for the 157 binding layouts of this package, extending the library's abstract
 * DataBinderMapper so the runtime can ask it for a binding by layout id, for a layout id by tag,
 * and for a variable name by id. It declares no instance fields, so every instance answers every
 * question identically from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense internal ids
   * 1..157 declared below. SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder treats 0 as "not one of these layouts"; that is why the internal ids start at 1
   * rather than 0. The constructor argument 157 is only the initial capacity and equals the number
   * of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  /**
   * Internal ids follow the alphabetical order of the layout names and each one fixes which helper
   * handles the layout, because getDataBinder routes by (internalId - 1) / 50 and each helper only
   * switches over its own block. Id 1 gives (1 - 1) / 50 = 0, so this layout is served by
   * internalGetViewDataBinding0. Changing a constant's value without moving its case into the
   * helper for the new block makes getDataBinder return null for that layout.
   */
  private static final int LAYOUT_ACCOUNTDOESNTEXISTFRAGMENT = 1;

  /**
   * Ids here step by exactly one; a gap would not break routing, since each helper switches on
   * exact constant values, but inserting a layout in the middle shifts every later id by one and
   * can push the last layout of a block into the next helper's range.
   */
  private static final int LAYOUT_ACTIVITIESBOTTOMFILTER = 2;

  private static final int LAYOUT_ACTIVITIESCREATEMATCHFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITIESDISCOVERITEM = 4;

  private static final int LAYOUT_ACTIVITIESDISCOVERMATCHFRAGMENT = 5;

  private static final int LAYOUT_ACTIVITIESINVITEFRAGMENT = 6;

  private static final int LAYOUT_ACTIVITIESJOINEDMATCHFRAGMENT = 7;

  private static final int LAYOUT_ACTIVITIESLOCATIONFRAGMENT = 8;

  private static final int LAYOUT_ACTIVITIESLOCATIONLISTITEMS = 9;

  private static final int LAYOUT_ACTIVITIESMAINFRAGMENT = 10;

  private static final int LAYOUT_ACTIVITIESMANAGEPLAYERSFRAGMENT = 11;

  private static final int LAYOUT_ACTIVITIESREQUIREMENTSFRAGMENT = 12;

  private static final int LAYOUT_ACTIVITIESSHAREFRAGMENT = 13;

  /**
   * activity_main gets id 14, and (14 - 1) / 50 = 0, so its case lives in
   * internalGetViewDataBinding0 and expects the tag "layout/activity_main_0" on the root view.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_CHAMPIONSHIPITEM = 15;

  private static final int LAYOUT_CHAMPIONSHIPLIST = 16;

  private static final int LAYOUT_CHAMPIONSHIPTOURNAMENTADAPTER = 17;

  private static final int LAYOUT_CHANGEPASSWORDACCOUNTNEWEST = 18;

  private static final int LAYOUT_COMPARISONITEM = 19;

  private static final int LAYOUT_CONTACTINFORMATIONFRAGMENT = 20;

  /**
   * The dashboard layouts start at 21 and run through 47; all of them fall in block 0 because (47
   * - 1) / 50 = 0, so their cases sit together in the first helper.
   */
  private static final int LAYOUT_DASHBOARDADAPTERCLUBMATCHESPLAYED = 21;

  private static final int LAYOUT_DASHBOARDADAPTERCLUBMESSAGEACTIVITY = 22;

  private static final int LAYOUT_DASHBOARDADAPTERFAVORITECLUBSSINGLEITEM = 23;

  private static final int LAYOUT_DASHBOARDADAPTERPARTNERMATCHESPLAYED = 24;

  private static final int LAYOUT_DASHBOARDADAPTERRATINGUPDATESINGLEITEM = 25;

  private static final int LAYOUT_DASHBOARDADAPTERUPCOMINGRESERVATIONSSINGLEITEM = 26;

  private static final int LAYOUT_DASHBOARDADMOBSINGLEITEM = 27;

  private static final int LAYOUT_DASHBOARDBUDDIESRATINGSACTIVITY = 28;

  private static final int LAYOUT_DASHBOARDEVENTCREATEDACTIVITY = 29;

  private static final int LAYOUT_DASHBOARDFEDERATIONACTIVITY = 30;

  private static final int LAYOUT_DASHBOARDFEDPOSTSINGLEITEM = 31;

  private static final int LAYOUT_DASHBOARDGCPOSTACTIVITY = 32;

  private static final int LAYOUT_DASHBOARDGCPOSTSINGLEITEM = 33;

  private static final int LAYOUT_DASHBOARDMAINFRAGMENT = 34;

  private static final int LAYOUT_DASHBOARDMEMBERACTIVITY = 35;

  private static final int LAYOUT_DASHBOARDMEMBERSINGLEITEM = 36;

  private static final int LAYOUT_DASHBOARDNEWSFEEDACTIVITIESACTIVITY = 37;

  private static final int LAYOUT_DASHBOARDNEWSFEEDACTIVITIESSINGLEITEM = 38;

  private static final int LAYOUT_DASHBOARDNEWSFEEDOFFERACTIVITY = 39;

  private static final int LAYOUT_DASHBOARDNEWSFEEDOFFERSINGLEITEM = 40;

  private static final int LAYOUT_DASHBOARDNEWSFEEDPLAYEDGAMEACTIVITY = 41;

  private static final int LAYOUT_DASHBOARDNEWSFEEDPLAYEDGAMERESULT = 42;

  private static final int LAYOUT_DASHBOARDNEWSFEEDRESERVATIONACTIVITY = 43;

  private static final int LAYOUT_DASHBOARDNEWSFEEDRESERVATIONSINGLEITEM = 44;

  private static final int LAYOUT_DASHBOARDNEWSFEEDSTATISTICSACTIVITY = 45;

  private static final int LAYOUT_DASHBOARDNEWSFEEDSTATISTICSSINGLEITEM = 46;

  private static final int LAYOUT_DASHBOARDPLAYERSINGLEITEM = 47;

  private static final int LAYOUT_DEALSINGLEITEM = 48;

  private static final int LAYOUT_DEALSMAINFRAGMENT = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 49 / 50 = 0, so dialog_swiss_tennis is still
   * handled by internalGetViewDataBinding0. Adding one layout whose name sorts earlier would move
   * this one to 51 and therefore into the second helper.
   */
  private static final int LAYOUT_DIALOGSWISSTENNIS = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 routes edit_profile_newest to
   * internalGetViewDataBinding1, whose switch starts with this constant.
   */
  private static final int LAYOUT_EDITPROFILENEWEST = 51;

  private static final int LAYOUT_FORCECHANGEPASSWORDACCOUNTNEWEST = 52;

  private static final int LAYOUT_FRAGMENTACCOUNTNEWEST = 53;

  private static final int LAYOUT_FRAGMENTADDOPPONENT = 54;

  private static final int LAYOUT_FRAGMENTCHATCONVERSATION = 55;

  private static final int LAYOUT_FRAGMENTCHATCONVERSATIONLIST = 56;

  private static final int LAYOUT_FRAGMENTCHATCONVERSATIONSHAREDITEM = 57;

  private static final int LAYOUT_FRAGMENTCHATUSERLIST = 58;

  private static final int LAYOUT_FRAGMENTCHOOSECHATCONVERSATIONLIST = 59;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 60;

  private static final int LAYOUT_FRAGMENTCREATECONVERSATION = 61;

  private static final int LAYOUT_FRAGMENTCREDITCARDCREATENEW = 62;

  private static final int LAYOUT_FRAGMENTFAVORITECLUB = 63;

  private static final int LAYOUT_FRAGMENTFAVORITESPORT = 64;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 65;

  /**
   * fragment_game_overview is 66 and its details layout, next, is 67; both give quotient 1 ((65 or
   * 66) / 50) and are served by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTGAMEOVERVIEW = 66;

  private static final int LAYOUT_FRAGMENTGAMEOVERVIEWDETAILS = 67;

  private static final int LAYOUT_FRAGMENTGAMES = 68;

  private static final int LAYOUT_FRAGMENTINPUTPHONE = 69;

  private static final int LAYOUT_FRAGMENTNATIONALRATING = 70;

  private static final int LAYOUT_FRAGMENTPAYMENTSSCREENNEW = 71;

  private static final int LAYOUT_FRAGMENTPLAYERWITHOUTACCOUNT = 72;

  private static final int LAYOUT_FRAGMENTPLAYERS = 73;

  private static final int LAYOUT_FRAGMENTPLAYERSBUDDIES = 74;

  private static final int LAYOUT_FRAGMENTPLAYERSCLUB = 75;

  private static final int LAYOUT_FRAGMENTPLAYERSEVERYONE = 76;

  private static final int LAYOUT_FRAGMENTPROFILE = 77;

  private static final int LAYOUT_FRAGMENTSEARCH = 78;

  private static final int LAYOUT_FRAGMENTSEARCHCLUB = 79;

  private static final int LAYOUT_FRAGMENTSKILLLEVEL = 80;

  private static final int LAYOUT_FRAGMENTSKILLLEVELLIST = 81;

  private static final int LAYOUT_FRAGMENTVOUCHERCODE = 82;

  private static final int LAYOUT_FRAGMENTWAITINGLIST = 83;

  /**
   * friend_request_dialog is 84; (84 - 1) / 50 = 1, so its tag check is in the second helper,
   * between the fragment layouts and the gameentry layouts.
   */
  private static final int LAYOUT_FRIENDREQUESTDIALOG = 84;

  private static final int LAYOUT_GAMEENTRYEDITNOTEFRAGMENT = 85;

  private static final int LAYOUT_GAMEENTRYENTERSCOREFRAGMENT = 86;

  private static final int LAYOUT_GAMEENTRYGAMEINFOFRAGMENT = 87;

  private static final int LAYOUT_GAMEENTRYOVERVIEWFRAGMENT = 88;

  private static final int LAYOUT_GAMEENTRYSELECTWINNERFRAGMENT = 89;

  private static final int LAYOUT_GAMEENTRYVIEWSHAREMATCH = 90;

  private static final int LAYOUT_ITEMGAMEDETAILS = 91;

  private static final int LAYOUT_ITEMGAMEOVERVIEWDETAILS = 92;

  private static final int LAYOUT_ITEMGAMEOVERVIEWGCL = 93;

  private static final int LAYOUT_ITEMGAMEOVERVIEWOPPONENT = 94;

  private static final int LAYOUT_ITEMGAMEOVERVIEWPHOTO = 95;

  private static final int LAYOUT_ITEMGAMEOVERVIEWPRACTICE = 96;

  private static final int LAYOUT_ITEMGAMEOVERVIEWPRIVATENOTE = 97;

  private static final int LAYOUT_ITEMGAMEOVERVIEWSIMPLE = 98;

  private static final int LAYOUT_ITEMSEARCHCITY = 99;

  /**
   * Id 100 is the upper edge of block 1: (100 - 1) / 50 = 99 / 50 = 1 with integer division, so
   * item_search_club's case is the last one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMSEARCHCLUB = 100;

  /**
   * Id 101 gives (101 - 1) / 50 = 2 and opens the third block, so item_search_new_user is the
   * first case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSEARCHNEWUSER = 101;

  private static final int LAYOUT_ITEMSEARCHNONGCCLUB = 102;

  private static final int LAYOUT_ITEMSEARCHOPPONENT = 103;

  private static final int LAYOUT_ITEMSEARCHPLAYER = 104;

  private static final int LAYOUT_LAYOUTLISTITEMPAYMENTSNEW = 105;

  /**
   * The leaderboard layouts begin at 106 and run to 133; every one gives quotient 2 and is checked
   * in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LEADERBOARDADDCARDFRAGMENT = 106;

  private static final int LAYOUT_LEADERBOARDBOTTOMFILTER = 107;

  private static final int LAYOUT_LEADERBOARDCHALLENGEITEM = 108;

  private static final int LAYOUT_LEADERBOARDCHALLENGELISTFRAGMENT = 109;

  private static final int LAYOUT_LEADERBOARDCHAMPCHALLENGECOMPLETEDITEM = 110;

  private static final int LAYOUT_LEADERBOARDCHAMPCOMPLETEDCHALLENGESFRAGMENT = 111;

  private static final int LAYOUT_LEADERBOARDCHAMPEXTRAINFO = 112;

  private static final int LAYOUT_LEADERBOARDCHAMPITEM = 113;

  private static final int LAYOUT_LEADERBOARDCHAMPMATCHITEM = 114;

  private static final int LAYOUT_LEADERBOARDCHAMPMATCHRESULTSFRAGMENT = 115;

  private static final int LAYOUT_LEADERBOARDCHAMPPLAYERPROFILEITEM = 116;

  private static final int LAYOUT_LEADERBOARDCHAMPIONSHIPFRAGMENT = 117;

  private static final int LAYOUT_LEADERBOARDCHAMPIONSHIPITEM = 118;

  private static final int LAYOUT_LEADERBOARDCHOOSECARDFRAGMENT = 119;

  private static final int LAYOUT_LEADERBOARDCHOOSECARDNETWORKFRAGMENT = 120;

  private static final int LAYOUT_LEADERBOARDFRAGMENT = 121;

  private static final int LAYOUT_LEADERBOARDHEADERITEM = 122;

  private static final int LAYOUT_LEADERBOARDPASTCHAMPITEM = 123;

  private static final int LAYOUT_LEADERBOARDPAYMENTPOPUPFRAGMENT = 124;

  private static final int LAYOUT_LEADERBOARDPLAYERITEM = 125;

  private static final int LAYOUT_LEADERBOARDQUALIFIERSEPARATOR = 126;

  private static final int LAYOUT_LEADERBOARDSELECTIONFRAGMENT = 127;

  private static final int LAYOUT_LEADERBOARDSUGGESTEDOPPONENTITEM = 128;

  private static final int LAYOUT_LEADERBOARDUPCOMINGMATCHESITEM = 129;

  private static final int LAYOUT_LEADERBOARDUPCOMINGTOURNAMENTSITEM = 130;

  private static final int LAYOUT_LEADERBOARDWATCHLISTFRAGMENT = 131;

  private static final int LAYOUT_LEADERBOARDWEBVIEWFRAGMENT = 132;

  /**
   * The name follows the layout file leaderbord_podium_player_item exactly as spelled; the tag
   * literal in its case and the key in InnerLayoutIdLookup use the same spelling, so all of them
   * have to change together if the file is renamed, or the tag check fails and getLayoutId returns
   * 0.
   */
  private static final int LAYOUT_LEADERBORDPODIUMPLAYERITEM = 133;

  /**
   * login_email_fragment is 134; (134 - 1) / 50 = 2, so it is still in the third helper even
   * though it follows the leaderboard group.
   */
  private static final int LAYOUT_LOGINEMAILFRAGMENT = 134;

  private static final int LAYOUT_LOGINTERMSANDCONDITIONSFRAGMENT = 135;

  private static final int LAYOUT_NEWLOGINACTIVITY = 136;

  private static final int LAYOUT_NEWLOGINFRAGMENT = 137;

  private static final int LAYOUT_PLAYERSEARCHFRAGMENTPROFILE = 138;

  private static final int LAYOUT_SEARCHINVITEEFRAGMENT = 139;

  private static final int LAYOUT_SETTINGSACCOUNTNEWEST = 140;

  private static final int LAYOUT_SETTINGSNOTIFICATIONSFRAGMENT = 141;

  private static final int LAYOUT_SIMPLEITEMIMAGEVIEW = 142;

  private static final int LAYOUT_SINGLECLUBPOSTFRAGMENT = 143;

  private static final int LAYOUT_SKILLLEVELITEM = 144;

  private static final int LAYOUT_SWISSTENNISSTATS = 145;

  private static final int LAYOUT_SWISSTENNISSTATSCONTENTADAPTER = 146;

  private static final int LAYOUT_SWISSTENNISSTATSSECTIONADAPTER = 147;

  private static final int LAYOUT_TERMSANDCONDITIONS = 148;

  private static final int LAYOUT_UPDATEPRIVACYACCOUNT = 149;

  /**
   * Id 150 closes block 2: (150 - 1) / 50 = 149 / 50 = 2, so update_sport_account is the last case
   * in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_UPDATESPORTACCOUNT = 150;

  /**
   * Id 151 gives (151 - 1) / 50 = 3 and starts the final, partly filled block handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_USERCHATITEM = 151;

  private static final int LAYOUT_VIDEOPLAYERMAINFRAGMENT = 152;

  private static final int LAYOUT_VIDEOPLAYERPLAYERADAPTER = 153;

  private static final int LAYOUT_VIDEOPLAYERVIDEOADAPTER = 154;

  private static final int LAYOUT_VIDEOPLAYERVIDEODETAILFRAGMENT = 155;

  private static final int LAYOUT_WEBVIEWDIALOGFRAGMENT = 156;

  /**
   * Highest internal id; (157 - 1) / 50 = 3. The capacity 157 passed to INTERNAL_LAYOUT_ID_LOOKUP
   * and to InnerLayoutIdLookup equals this count, and it only sizes the tables up front; more
   * layouts would make them grow rather than fail. A 201st layout would give quotient 4, which
   * getDataBinder has no case for.
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 157;

  static {
    // Fills INTERNAL_LAYOUT_ID_LOOKUP once, during class initialization, so the table is complete
    // before any getDataBinder call reads it. Each R.layout id is paired with the internal
    // constant of the same name; a layout left out here gets 0 from get, and getDataBinder returns
    // null for it even though its case exists below. Putting the same resource id twice would
    // silently keep only the later pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_doesnt_exist_fragment, LAYOUT_ACCOUNTDOESNTEXISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_bottom_filter, LAYOUT_ACTIVITIESBOTTOMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_create_match_fragment, LAYOUT_ACTIVITIESCREATEMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_discover_item, LAYOUT_ACTIVITIESDISCOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_discover_match_fragment, LAYOUT_ACTIVITIESDISCOVERMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_invite_fragment, LAYOUT_ACTIVITIESINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_joined_match_fragment, LAYOUT_ACTIVITIESJOINEDMATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_location_fragment, LAYOUT_ACTIVITIESLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_location_list_items, LAYOUT_ACTIVITIESLOCATIONLISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_main_fragment, LAYOUT_ACTIVITIESMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_manage_players_fragment, LAYOUT_ACTIVITIESMANAGEPLAYERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_requirements_fragment, LAYOUT_ACTIVITIESREQUIREMENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_share_fragment, LAYOUT_ACTIVITIESSHAREFRAGMENT);
    // activity_main is paired with 14; a view inflated from it is sent to block 0 and must carry
    // the tag "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.championship_item, LAYOUT_CHAMPIONSHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.championship_list, LAYOUT_CHAMPIONSHIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.championship_tournament_adapter, LAYOUT_CHAMPIONSHIPTOURNAMENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_account_newest, LAYOUT_CHANGEPASSWORDACCOUNTNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comparison_item, LAYOUT_COMPARISONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_information_fragment, LAYOUT_CONTACTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_club_matches_played, LAYOUT_DASHBOARDADAPTERCLUBMATCHESPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_clubmessage_activity, LAYOUT_DASHBOARDADAPTERCLUBMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_favoriteclubs_singleitem, LAYOUT_DASHBOARDADAPTERFAVORITECLUBSSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_partner_matches_played, LAYOUT_DASHBOARDADAPTERPARTNERMATCHESPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_ratingupdate_singleitem, LAYOUT_DASHBOARDADAPTERRATINGUPDATESINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_upcomingreservations_singleitem, LAYOUT_DASHBOARDADAPTERUPCOMINGRESERVATIONSSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_admob_singleitem, LAYOUT_DASHBOARDADMOBSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_buddies_ratings_activity, LAYOUT_DASHBOARDBUDDIESRATINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_eventcreated_activity, LAYOUT_DASHBOARDEVENTCREATEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_federation_activity, LAYOUT_DASHBOARDFEDERATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fedpost_singleitem, LAYOUT_DASHBOARDFEDPOSTSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_gcpost_activity, LAYOUT_DASHBOARDGCPOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_gcpost_singleitem, LAYOUT_DASHBOARDGCPOSTSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_main_fragment, LAYOUT_DASHBOARDMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_member_activity, LAYOUT_DASHBOARDMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_member_singleitem, LAYOUT_DASHBOARDMEMBERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_activities_activity, LAYOUT_DASHBOARDNEWSFEEDACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_activities_singleitem, LAYOUT_DASHBOARDNEWSFEEDACTIVITIESSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_offer_activity, LAYOUT_DASHBOARDNEWSFEEDOFFERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_offer_singleitem, LAYOUT_DASHBOARDNEWSFEEDOFFERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_playedgame_activity, LAYOUT_DASHBOARDNEWSFEEDPLAYEDGAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_playedgame_result, LAYOUT_DASHBOARDNEWSFEEDPLAYEDGAMERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_reservation_activity, LAYOUT_DASHBOARDNEWSFEEDRESERVATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_reservation_singleitem, LAYOUT_DASHBOARDNEWSFEEDRESERVATIONSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_statistics_activity, LAYOUT_DASHBOARDNEWSFEEDSTATISTICSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_newsfeed_statistics_singleitem, LAYOUT_DASHBOARDNEWSFEEDSTATISTICSSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_player_singleitem, LAYOUT_DASHBOARDPLAYERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_singleitem, LAYOUT_DEALSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deals_main_fragment, LAYOUT_DEALSMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_swiss_tennis, LAYOUT_DIALOGSWISSTENNIS);
    // edit_profile_newest is paired with 51, the first id routed to the second helper; from here
    // on the puts fill block 1 up to item_search_club at 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_newest, LAYOUT_EDITPROFILENEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_change_password_account_newest, LAYOUT_FORCECHANGEPASSWORDACCOUNTNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_newest, LAYOUT_FRAGMENTACCOUNTNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_opponent, LAYOUT_FRAGMENTADDOPPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_conversation, LAYOUT_FRAGMENTCHATCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_conversation_list, LAYOUT_FRAGMENTCHATCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_conversation_shareditem, LAYOUT_FRAGMENTCHATCONVERSATIONSHAREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatuser_list, LAYOUT_FRAGMENTCHATUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_chat_conversation_list, LAYOUT_FRAGMENTCHOOSECHATCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_conversation, LAYOUT_FRAGMENTCREATECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_create_new, LAYOUT_FRAGMENTCREDITCARDCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_club, LAYOUT_FRAGMENTFAVORITECLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_sport, LAYOUT_FRAGMENTFAVORITESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_overview, LAYOUT_FRAGMENTGAMEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_overview_details, LAYOUT_FRAGMENTGAMEOVERVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_phone, LAYOUT_FRAGMENTINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_national_rating, LAYOUT_FRAGMENTNATIONALRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payments_screen_new, LAYOUT_FRAGMENTPAYMENTSSCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_without_account, LAYOUT_FRAGMENTPLAYERWITHOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_players, LAYOUT_FRAGMENTPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_players_buddies, LAYOUT_FRAGMENTPLAYERSBUDDIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_players_club, LAYOUT_FRAGMENTPLAYERSCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_players_everyone, LAYOUT_FRAGMENTPLAYERSEVERYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_club, LAYOUT_FRAGMENTSEARCHCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_level, LAYOUT_FRAGMENTSKILLLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_level_list, LAYOUT_FRAGMENTSKILLLEVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_code, LAYOUT_FRAGMENTVOUCHERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting_list, LAYOUT_FRAGMENTWAITINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_request_dialog, LAYOUT_FRIENDREQUESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameentry_editnote_fragment, LAYOUT_GAMEENTRYEDITNOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameentry_enterscore_fragment, LAYOUT_GAMEENTRYENTERSCOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameentry_gameinfo_fragment, LAYOUT_GAMEENTRYGAMEINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameentry_overview_fragment, LAYOUT_GAMEENTRYOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameentry_selectwinner_fragment, LAYOUT_GAMEENTRYSELECTWINNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gameentry_view_sharematch, LAYOUT_GAMEENTRYVIEWSHAREMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_details, LAYOUT_ITEMGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_details, LAYOUT_ITEMGAMEOVERVIEWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_gcl, LAYOUT_ITEMGAMEOVERVIEWGCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_opponent, LAYOUT_ITEMGAMEOVERVIEWOPPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_photo, LAYOUT_ITEMGAMEOVERVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_practice, LAYOUT_ITEMGAMEOVERVIEWPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_private_note, LAYOUT_ITEMGAMEOVERVIEWPRIVATENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_overview_simple, LAYOUT_ITEMGAMEOVERVIEWSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_city, LAYOUT_ITEMSEARCHCITY);
    // item_search_club is paired with 100, the last id of block 1; the next put,
    // item_search_new_user with 101, is the first one routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_club, LAYOUT_ITEMSEARCHCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_new_user, LAYOUT_ITEMSEARCHNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_non_gc_club, LAYOUT_ITEMSEARCHNONGCCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_opponent, LAYOUT_ITEMSEARCHOPPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_player, LAYOUT_ITEMSEARCHPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_item_payments_new, LAYOUT_LAYOUTLISTITEMPAYMENTSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_add_card_fragment, LAYOUT_LEADERBOARDADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_bottom_filter, LAYOUT_LEADERBOARDBOTTOMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_challenge_item, LAYOUT_LEADERBOARDCHALLENGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_challengelist_fragment, LAYOUT_LEADERBOARDCHALLENGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_challenge_completed_item, LAYOUT_LEADERBOARDCHAMPCHALLENGECOMPLETEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_completed_challenges_fragment, LAYOUT_LEADERBOARDCHAMPCOMPLETEDCHALLENGESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_extra_info, LAYOUT_LEADERBOARDCHAMPEXTRAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_item, LAYOUT_LEADERBOARDCHAMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_match_item, LAYOUT_LEADERBOARDCHAMPMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_match_results_fragment, LAYOUT_LEADERBOARDCHAMPMATCHRESULTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_champ_player_profile_item, LAYOUT_LEADERBOARDCHAMPPLAYERPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_championship_fragment, LAYOUT_LEADERBOARDCHAMPIONSHIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_championship_item, LAYOUT_LEADERBOARDCHAMPIONSHIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_choose_card_fragment, LAYOUT_LEADERBOARDCHOOSECARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_choose_card_network_fragment, LAYOUT_LEADERBOARDCHOOSECARDNETWORKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_fragment, LAYOUT_LEADERBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_header_item, LAYOUT_LEADERBOARDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_past_champ_item, LAYOUT_LEADERBOARDPASTCHAMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_payment_popup_fragment, LAYOUT_LEADERBOARDPAYMENTPOPUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_player_item, LAYOUT_LEADERBOARDPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_qualifier_separator, LAYOUT_LEADERBOARDQUALIFIERSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_selection_fragment, LAYOUT_LEADERBOARDSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_suggested_opponent_item, LAYOUT_LEADERBOARDSUGGESTEDOPPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_upcoming_matches_item, LAYOUT_LEADERBOARDUPCOMINGMATCHESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_upcoming_tournaments_item, LAYOUT_LEADERBOARDUPCOMINGTOURNAMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_watchlist_fragment, LAYOUT_LEADERBOARDWATCHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderboard_webview_fragment, LAYOUT_LEADERBOARDWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leaderbord_podium_player_item, LAYOUT_LEADERBORDPODIUMPLAYERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_email_fragment, LAYOUT_LOGINEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_terms_and_conditions_fragment, LAYOUT_LOGINTERMSANDCONDITIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_login_activity, LAYOUT_NEWLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_login_fragment, LAYOUT_NEWLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playersearch_fragment_profile, LAYOUT_PLAYERSEARCHFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_invitee_fragment, LAYOUT_SEARCHINVITEEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_account_newest, LAYOUT_SETTINGSACCOUNTNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_notifications_fragment, LAYOUT_SETTINGSNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_item_imageview, LAYOUT_SIMPLEITEMIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_club_post_fragment, LAYOUT_SINGLECLUBPOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_level_item, LAYOUT_SKILLLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swiss_tennis_stats, LAYOUT_SWISSTENNISSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swiss_tennis_stats_content_adapter, LAYOUT_SWISSTENNISSTATSCONTENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swiss_tennis_stats_section_adapter, LAYOUT_SWISSTENNISSTATSSECTIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_and_conditions, LAYOUT_TERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_privacy_account, LAYOUT_UPDATEPRIVACYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_sport_account, LAYOUT_UPDATESPORTACCOUNT);
    // user_chat_item is paired with 151, the first entry whose lookups reach
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_chat_item, LAYOUT_USERCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplayer_main_fragment, LAYOUT_VIDEOPLAYERMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplayer_player_adapter, LAYOUT_VIDEOPLAYERPLAYERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplayer_video_adapter, LAYOUT_VIDEOPLAYERVIDEOADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoplayer_videodetail_fragment, LAYOUT_VIDEOPLAYERVIDEODETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_dialog_fragment, LAYOUT_WEBVIEWDIALOGFRAGMENT);
    // Last of the 157 pairs; webview_fragment maps to 157, the final case in
    // internalGetViewDataBinding3. A new layout needs a put here, a constant, a case in the helper
    // for its block and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1..50. Each case compares the view's tag with the one
   * string that layout carries and constructs the matching binding class on the given view; a
   * literal's equals is false for any tag that is not an equal String, so a different layout's tag
   * or a non-String tag throws IllegalArgumentException naming the layout and the received tag. An
   * id that is not one of this block's constants falls through to return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId lies between 1 and 50 whenever getDataBinder calls this method, because it picks
    // this helper only when (internalId - 1) / 50 == 0.
    switch(internalId) {
      // Example: R.layout.account_doesnt_exist_fragment maps to 1, (1 - 1) / 50 = 0, so this case
      // runs; a view tagged "layout/account_doesnt_exist_fragment_0" yields an
      // AccountDoesntExistFragmentBindingImpl, while any other tag string throws below.
      case  LAYOUT_ACCOUNTDOESNTEXISTFRAGMENT: {
        // The literal is the receiver so the comparison never dereferences tag; getDataBinder
        // already rejects a null tag, and with this order a null would simply fail the test and
        // reach the throw instead of causing a NullPointerException.
        if ("layout/account_doesnt_exist_fragment_0".equals(tag)) {
          // The component and view are passed straight through; this mapper keeps no reference to
          // the binding it returns, so each call produces a new object.
          return new AccountDoesntExistFragmentBindingImpl(component, view);
        }
        // Throwing here separates "known layout, wrong tag" from "unknown layout", which callers
        // see as null. The message is built by string concatenation, so a non-String tag shows up
        // through its toString and a mismatched layout name is visible in the exception text.
        throw new IllegalArgumentException("The tag for account_doesnt_exist_fragment is invalid. Received: " + tag);
      }
      // The order of cases inside the switch has no effect on the result; only the constant values
      // matter, and Java rejects duplicate case labels, so two layouts can never share an internal
      // id within one helper.
      case  LAYOUT_ACTIVITIESBOTTOMFILTER: {
        if ("layout/activities_bottom_filter_0".equals(tag)) {
          return new ActivitiesBottomFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_bottom_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESCREATEMATCHFRAGMENT: {
        if ("layout/activities_create_match_fragment_0".equals(tag)) {
          return new ActivitiesCreateMatchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_create_match_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESDISCOVERITEM: {
        if ("layout/activities_discover_item_0".equals(tag)) {
          return new ActivitiesDiscoverItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_discover_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESDISCOVERMATCHFRAGMENT: {
        if ("layout/activities_discover_match_fragment_0".equals(tag)) {
          return new ActivitiesDiscoverMatchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_discover_match_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESINVITEFRAGMENT: {
        if ("layout/activities_invite_fragment_0".equals(tag)) {
          return new ActivitiesInviteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_invite_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESJOINEDMATCHFRAGMENT: {
        if ("layout/activities_joined_match_fragment_0".equals(tag)) {
          return new ActivitiesJoinedMatchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_joined_match_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESLOCATIONFRAGMENT: {
        if ("layout/activities_location_fragment_0".equals(tag)) {
          return new ActivitiesLocationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESLOCATIONLISTITEMS: {
        if ("layout/activities_location_list_items_0".equals(tag)) {
          return new ActivitiesLocationListItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_location_list_items is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESMAINFRAGMENT: {
        if ("layout/activities_main_fragment_0".equals(tag)) {
          return new ActivitiesMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESMANAGEPLAYERSFRAGMENT: {
        if ("layout/activities_manage_players_fragment_0".equals(tag)) {
          return new ActivitiesManagePlayersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_manage_players_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESREQUIREMENTSFRAGMENT: {
        if ("layout/activities_requirements_fragment_0".equals(tag)) {
          return new ActivitiesRequirementsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_requirements_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESSHAREFRAGMENT: {
        if ("layout/activities_share_fragment_0".equals(tag)) {
          return new ActivitiesShareFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_share_fragment is invalid. Received: " + tag);
      }
      // Internal id 14; this is the only case that accepts "layout/activity_main_0", and a root
      // view carrying the tag of any other layout throws with that tag in the message.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMPIONSHIPITEM: {
        if ("layout/championship_item_0".equals(tag)) {
          return new ChampionshipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for championship_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMPIONSHIPLIST: {
        if ("layout/championship_list_0".equals(tag)) {
          return new ChampionshipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for championship_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAMPIONSHIPTOURNAMENTADAPTER: {
        if ("layout/championship_tournament_adapter_0".equals(tag)) {
          return new ChampionshipTournamentAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for championship_tournament_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDACCOUNTNEWEST: {
        if ("layout/change_password_account_newest_0".equals(tag)) {
          return new ChangePasswordAccountNewestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_account_newest is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPARISONITEM: {
        if ("layout/comparison_item_0".equals(tag)) {
          return new ComparisonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comparison_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTINFORMATIONFRAGMENT: {
        if ("layout/contact_information_fragment_0".equals(tag)) {
          return new ContactInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_information_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDADAPTERCLUBMATCHESPLAYED: {
        if ("layout/dashboard_adapter_club_matches_played_0".equals(tag)) {
          return new DashboardAdapterClubMatchesPlayedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_adapter_club_matches_played is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDADAPTERCLUBMESSAGEACTIVITY: {
        if ("layout/dashboard_adapter_clubmessage_activity_0".equals(tag)) {
          return new DashboardAdapterClubmessageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_adapter_clubmessage_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDADAPTERFAVORITECLUBSSINGLEITEM: {
        if ("layout/dashboard_adapter_favoriteclubs_singleitem_0".equals(tag)) {
          return new DashboardAdapterFavoriteclubsSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_adapter_favoriteclubs_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDADAPTERPARTNERMATCHESPLAYED: {
        if ("layout/dashboard_adapter_partner_matches_played_0".equals(tag)) {
          return new DashboardAdapterPartnerMatchesPlayedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_adapter_partner_matches_played is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDADAPTERRATINGUPDATESINGLEITEM: {
        if ("layout/dashboard_adapter_ratingupdate_singleitem_0".equals(tag)) {
          return new DashboardAdapterRatingupdateSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_adapter_ratingupdate_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDADAPTERUPCOMINGRESERVATIONSSINGLEITEM: {
        if ("layout/dashboard_adapter_upcomingreservations_singleitem_0".equals(tag)) {
          return new DashboardAdapterUpcomingreservationsSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_adapter_upcomingreservations_singleitem is invalid. Received: " + tag);
      }
      // dashboard_admob_singleitem is id 27, (27 - 1) / 50 = 0, so it is checked here; like every
      // case, it accepts exactly one tag string.
      case  LAYOUT_DASHBOARDADMOBSINGLEITEM: {
        if ("layout/dashboard_admob_singleitem_0".equals(tag)) {
          return new DashboardAdmobSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_admob_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDBUDDIESRATINGSACTIVITY: {
        if ("layout/dashboard_buddies_ratings_activity_0".equals(tag)) {
          return new DashboardBuddiesRatingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_buddies_ratings_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDEVENTCREATEDACTIVITY: {
        if ("layout/dashboard_eventcreated_activity_0".equals(tag)) {
          return new DashboardEventcreatedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_eventcreated_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFEDERATIONACTIVITY: {
        if ("layout/dashboard_federation_activity_0".equals(tag)) {
          return new DashboardFederationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_federation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFEDPOSTSINGLEITEM: {
        if ("layout/dashboard_fedpost_singleitem_0".equals(tag)) {
          return new DashboardFedpostSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fedpost_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDGCPOSTACTIVITY: {
        if ("layout/dashboard_gcpost_activity_0".equals(tag)) {
          return new DashboardGcpostActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_gcpost_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDGCPOSTSINGLEITEM: {
        if ("layout/dashboard_gcpost_singleitem_0".equals(tag)) {
          return new DashboardGcpostSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_gcpost_singleitem is invalid. Received: " + tag);
      }
      // dashboard_main_fragment, id 34, is matched the same way; the binding class is chosen
      // purely from the internal id, and the tag only confirms that the view belongs to that
      // layout.
      case  LAYOUT_DASHBOARDMAINFRAGMENT: {
        if ("layout/dashboard_main_fragment_0".equals(tag)) {
          return new DashboardMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDMEMBERACTIVITY: {
        if ("layout/dashboard_member_activity_0".equals(tag)) {
          return new DashboardMemberActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_member_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDMEMBERSINGLEITEM: {
        if ("layout/dashboard_member_singleitem_0".equals(tag)) {
          return new DashboardMemberSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_member_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDACTIVITIESACTIVITY: {
        if ("layout/dashboard_newsfeed_activities_activity_0".equals(tag)) {
          return new DashboardNewsfeedActivitiesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_activities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDACTIVITIESSINGLEITEM: {
        if ("layout/dashboard_newsfeed_activities_singleitem_0".equals(tag)) {
          return new DashboardNewsfeedActivitiesSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_activities_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDOFFERACTIVITY: {
        if ("layout/dashboard_newsfeed_offer_activity_0".equals(tag)) {
          return new DashboardNewsfeedOfferActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_offer_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDOFFERSINGLEITEM: {
        if ("layout/dashboard_newsfeed_offer_singleitem_0".equals(tag)) {
          return new DashboardNewsfeedOfferSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_offer_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDPLAYEDGAMEACTIVITY: {
        if ("layout/dashboard_newsfeed_playedgame_activity_0".equals(tag)) {
          return new DashboardNewsfeedPlayedgameActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_playedgame_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDPLAYEDGAMERESULT: {
        if ("layout/dashboard_newsfeed_playedgame_result_0".equals(tag)) {
          return new DashboardNewsfeedPlayedgameResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_playedgame_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDRESERVATIONACTIVITY: {
        if ("layout/dashboard_newsfeed_reservation_activity_0".equals(tag)) {
          return new DashboardNewsfeedReservationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_reservation_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDRESERVATIONSINGLEITEM: {
        if ("layout/dashboard_newsfeed_reservation_singleitem_0".equals(tag)) {
          return new DashboardNewsfeedReservationSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_reservation_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDSTATISTICSACTIVITY: {
        if ("layout/dashboard_newsfeed_statistics_activity_0".equals(tag)) {
          return new DashboardNewsfeedStatisticsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_statistics_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDNEWSFEEDSTATISTICSSINGLEITEM: {
        if ("layout/dashboard_newsfeed_statistics_singleitem_0".equals(tag)) {
          return new DashboardNewsfeedStatisticsSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_newsfeed_statistics_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDPLAYERSINGLEITEM: {
        if ("layout/dashboard_player_singleitem_0".equals(tag)) {
          return new DashboardPlayerSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_player_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DEALSINGLEITEM: {
        if ("layout/deal_singleitem_0".equals(tag)) {
          return new DealSingleitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_singleitem is invalid. Received: " + tag);
      }
      case  LAYOUT_DEALSMAINFRAGMENT: {
        if ("layout/deals_main_fragment_0".equals(tag)) {
          return new DealsMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deals_main_fragment is invalid. Received: " + tag);
      }
      // Id 50, the last case of this helper; its tag "layout/dialog_swiss_tennis_0" is also the
      // key InnerLayoutIdLookup maps back to R.layout.dialog_swiss_tennis.
      case  LAYOUT_DIALOGSWISSTENNIS: {
        if ("layout/dialog_swiss_tennis_0".equals(tag)) {
          return new DialogSwissTennisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_swiss_tennis is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is none of the block-0 constants above; getDataBinder never
    // sends such an id here, so a null from this method means it was called with an id from
    // another block.
    return null;
  }

  /**
   * Same tag check for internal ids 51..100, reached from getDataBinder when (internalId - 1) / 50
   * == 1. The split into blocks keeps each method to at most 50 cases, and the routing arithmetic
   * there must stay in step with the ranges here.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids below 51 or above 100 match no case in this switch and end at return null.
    switch(internalId) {
      // edit_profile_newest is id 51; (51 - 1) / 50 = 1, which is why the second helper starts
      // with it rather than with the last block-0 layout.
      case  LAYOUT_EDITPROFILENEWEST: {
        if ("layout/edit_profile_newest_0".equals(tag)) {
          return new EditProfileNewestBindingImpl(component, view);
        }
        // The message names the layout by its file name, not by the internal constant, so an
        // exception points straight at the layout whose tag does not match.
        throw new IllegalArgumentException("The tag for edit_profile_newest is invalid. Received: " + tag);
      }
      case  LAYOUT_FORCECHANGEPASSWORDACCOUNTNEWEST: {
        if ("layout/force_change_password_account_newest_0".equals(tag)) {
          return new ForceChangePasswordAccountNewestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for force_change_password_account_newest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTNEWEST: {
        if ("layout/fragment_account_newest_0".equals(tag)) {
          return new FragmentAccountNewestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_newest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDOPPONENT: {
        if ("layout/fragment_add_opponent_0".equals(tag)) {
          return new FragmentAddOpponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_opponent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATCONVERSATION: {
        if ("layout/fragment_chat_conversation_0".equals(tag)) {
          return new FragmentChatConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATCONVERSATIONLIST: {
        if ("layout/fragment_chat_conversation_list_0".equals(tag)) {
          return new FragmentChatConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATCONVERSATIONSHAREDITEM: {
        if ("layout/fragment_chat_conversation_shareditem_0".equals(tag)) {
          return new FragmentChatConversationShareditemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_conversation_shareditem is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATUSERLIST: {
        if ("layout/fragment_chatuser_list_0".equals(tag)) {
          return new FragmentChatuserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chatuser_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSECHATCONVERSATIONLIST: {
        if ("layout/fragment_choose_chat_conversation_list_0".equals(tag)) {
          return new FragmentChooseChatConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_chat_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEACCOUNT: {
        if ("layout/fragment_create_account_0".equals(tag)) {
          return new FragmentCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECONVERSATION: {
        if ("layout/fragment_create_conversation_0".equals(tag)) {
          return new FragmentCreateConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREDITCARDCREATENEW: {
        if ("layout/fragment_credit_card_create_new_0".equals(tag)) {
          return new FragmentCreditCardCreateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_card_create_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITECLUB: {
        if ("layout/fragment_favorite_club_0".equals(tag)) {
          return new FragmentFavoriteClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_club is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITESPORT: {
        if ("layout/fragment_favorite_sport_0".equals(tag)) {
          return new FragmentFavoriteSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEOVERVIEW: {
        if ("layout/fragment_game_overview_0".equals(tag)) {
          return new FragmentGameOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEOVERVIEWDETAILS: {
        if ("layout/fragment_game_overview_details_0".equals(tag)) {
          return new FragmentGameOverviewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_overview_details is invalid. Received: " + tag);
      }
      // fragment_games is id 68 and (68 - 1) / 50 = 1; the view passed in must be the root
      // inflated from that layout, since only its tag is checked.
      case  LAYOUT_FRAGMENTGAMES: {
        if ("layout/fragment_games_0".equals(tag)) {
          return new FragmentGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINPUTPHONE: {
        if ("layout/fragment_input_phone_0".equals(tag)) {
          return new FragmentInputPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNATIONALRATING: {
        if ("layout/fragment_national_rating_0".equals(tag)) {
          return new FragmentNationalRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_national_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSSCREENNEW: {
        if ("layout/fragment_payments_screen_new_0".equals(tag)) {
          return new FragmentPaymentsScreenNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payments_screen_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERWITHOUTACCOUNT: {
        if ("layout/fragment_player_without_account_0".equals(tag)) {
          return new FragmentPlayerWithoutAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_without_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERS: {
        if ("layout/fragment_players_0".equals(tag)) {
          return new FragmentPlayersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_players is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERSBUDDIES: {
        if ("layout/fragment_players_buddies_0".equals(tag)) {
          return new FragmentPlayersBuddiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_players_buddies is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERSCLUB: {
        if ("layout/fragment_players_club_0".equals(tag)) {
          return new FragmentPlayersClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_players_club is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERSEVERYONE: {
        if ("layout/fragment_players_everyone_0".equals(tag)) {
          return new FragmentPlayersEveryoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_players_everyone is invalid. Received: " + tag);
      }
      // fragment_profile is id 77 and is matched here; playersearch_fragment_profile is a separate
      // layout with its own tag and id 138 in the third helper.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCLUB: {
        if ("layout/fragment_search_club_0".equals(tag)) {
          return new FragmentSearchClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_club is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLLEVEL: {
        if ("layout/fragment_skill_level_0".equals(tag)) {
          return new FragmentSkillLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_level is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLLEVELLIST: {
        if ("layout/fragment_skill_level_list_0".equals(tag)) {
          return new FragmentSkillLevelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_level_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERCODE: {
        if ("layout/fragment_voucher_code_0".equals(tag)) {
          return new FragmentVoucherCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAITINGLIST: {
        if ("layout/fragment_waiting_list_0".equals(tag)) {
          return new FragmentWaitingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_list is invalid. Received: " + tag);
      }
      // friend_request_dialog, id 84, follows the same rule as the fragments around it: one
      // accepted tag, otherwise IllegalArgumentException.
      case  LAYOUT_FRIENDREQUESTDIALOG: {
        if ("layout/friend_request_dialog_0".equals(tag)) {
          return new FriendRequestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_request_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEENTRYEDITNOTEFRAGMENT: {
        if ("layout/gameentry_editnote_fragment_0".equals(tag)) {
          return new GameentryEditnoteFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameentry_editnote_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEENTRYENTERSCOREFRAGMENT: {
        if ("layout/gameentry_enterscore_fragment_0".equals(tag)) {
          return new GameentryEnterscoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameentry_enterscore_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEENTRYGAMEINFOFRAGMENT: {
        if ("layout/gameentry_gameinfo_fragment_0".equals(tag)) {
          return new GameentryGameinfoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameentry_gameinfo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEENTRYOVERVIEWFRAGMENT: {
        if ("layout/gameentry_overview_fragment_0".equals(tag)) {
          return new GameentryOverviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameentry_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEENTRYSELECTWINNERFRAGMENT: {
        if ("layout/gameentry_selectwinner_fragment_0".equals(tag)) {
          return new GameentrySelectwinnerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameentry_selectwinner_fragment is invalid. Received: " + tag);
      }
      // gameentry_view_sharematch is id 90; unlike its neighbours the tag has no "_fragment" part,
      // and the literal must match the file name exactly.
      case  LAYOUT_GAMEENTRYVIEWSHAREMATCH: {
        if ("layout/gameentry_view_sharematch_0".equals(tag)) {
          return new GameentryViewSharematchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gameentry_view_sharematch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEDETAILS: {
        if ("layout/item_game_details_0".equals(tag)) {
          return new ItemGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWDETAILS: {
        if ("layout/item_game_overview_details_0".equals(tag)) {
          return new ItemGameOverviewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWGCL: {
        if ("layout/item_game_overview_gcl_0".equals(tag)) {
          return new ItemGameOverviewGclBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_gcl is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWOPPONENT: {
        if ("layout/item_game_overview_opponent_0".equals(tag)) {
          return new ItemGameOverviewOpponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_opponent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWPHOTO: {
        if ("layout/item_game_overview_photo_0".equals(tag)) {
          return new ItemGameOverviewPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWPRACTICE: {
        if ("layout/item_game_overview_practice_0".equals(tag)) {
          return new ItemGameOverviewPracticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_practice is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWPRIVATENOTE: {
        if ("layout/item_game_overview_private_note_0".equals(tag)) {
          return new ItemGameOverviewPrivateNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_private_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEOVERVIEWSIMPLE: {
        if ("layout/item_game_overview_simple_0".equals(tag)) {
          return new ItemGameOverviewSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_overview_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCITY: {
        if ("layout/item_search_city_0".equals(tag)) {
          return new ItemSearchCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_city is invalid. Received: " + tag);
      }
      // Id 100, the last case of this helper; id 101, item_search_new_user, is handled in
      // internalGetViewDataBinding2 even though its name sorts right after this one.
      case  LAYOUT_ITEMSEARCHCLUB: {
        if ("layout/item_search_club_0".equals(tag)) {
          return new ItemSearchClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_club is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51..100, which getDataBinder never routes here; the null then
    // means the method was called with an id from another block.
    return null;
  }

  /**
   * Tag check for internal ids 101..150, reached when (internalId - 1) / 50 == 2; it holds the
   * search items, the leaderboard group, login, settings, the swiss_tennis layouts and the account
   * update screens.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every id between 101 and 150 has a case below; anything else falls through to return null.
    switch(internalId) {
      // item_search_new_user is id 101; (101 - 1) / 50 = 2 is the first quotient served by this
      // method.
      case  LAYOUT_ITEMSEARCHNEWUSER: {
        if ("layout/item_search_new_user_0".equals(tag)) {
          return new ItemSearchNewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_new_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHNONGCCLUB: {
        if ("layout/item_search_non_gc_club_0".equals(tag)) {
          return new ItemSearchNonGcClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_non_gc_club is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHOPPONENT: {
        if ("layout/item_search_opponent_0".equals(tag)) {
          return new ItemSearchOpponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_opponent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPLAYER: {
        if ("layout/item_search_player_0".equals(tag)) {
          return new ItemSearchPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_player is invalid. Received: " + tag);
      }
      // The layout file itself begins with "layout_", so its tag reads
      // "layout/layout_list_item_payments_new_0"; the "layout/" prefix is always added in front of
      // the file name, whatever that name starts with.
      case  LAYOUT_LAYOUTLISTITEMPAYMENTSNEW: {
        if ("layout/layout_list_item_payments_new_0".equals(tag)) {
          return new LayoutListItemPaymentsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_item_payments_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDADDCARDFRAGMENT: {
        if ("layout/leaderboard_add_card_fragment_0".equals(tag)) {
          return new LeaderboardAddCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_add_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDBOTTOMFILTER: {
        if ("layout/leaderboard_bottom_filter_0".equals(tag)) {
          return new LeaderboardBottomFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_bottom_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHALLENGEITEM: {
        if ("layout/leaderboard_challenge_item_0".equals(tag)) {
          return new LeaderboardChallengeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_challenge_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHALLENGELISTFRAGMENT: {
        if ("layout/leaderboard_challengelist_fragment_0".equals(tag)) {
          return new LeaderboardChallengelistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_challengelist_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPCHALLENGECOMPLETEDITEM: {
        if ("layout/leaderboard_champ_challenge_completed_item_0".equals(tag)) {
          return new LeaderboardChampChallengeCompletedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_challenge_completed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPCOMPLETEDCHALLENGESFRAGMENT: {
        if ("layout/leaderboard_champ_completed_challenges_fragment_0".equals(tag)) {
          return new LeaderboardChampCompletedChallengesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_completed_challenges_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPEXTRAINFO: {
        if ("layout/leaderboard_champ_extra_info_0".equals(tag)) {
          return new LeaderboardChampExtraInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_extra_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPITEM: {
        if ("layout/leaderboard_champ_item_0".equals(tag)) {
          return new LeaderboardChampItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPMATCHITEM: {
        if ("layout/leaderboard_champ_match_item_0".equals(tag)) {
          return new LeaderboardChampMatchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_match_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPMATCHRESULTSFRAGMENT: {
        if ("layout/leaderboard_champ_match_results_fragment_0".equals(tag)) {
          return new LeaderboardChampMatchResultsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_match_results_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPPLAYERPROFILEITEM: {
        if ("layout/leaderboard_champ_player_profile_item_0".equals(tag)) {
          return new LeaderboardChampPlayerProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_champ_player_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPIONSHIPFRAGMENT: {
        if ("layout/leaderboard_championship_fragment_0".equals(tag)) {
          return new LeaderboardChampionshipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_championship_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHAMPIONSHIPITEM: {
        if ("layout/leaderboard_championship_item_0".equals(tag)) {
          return new LeaderboardChampionshipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_championship_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHOOSECARDFRAGMENT: {
        if ("layout/leaderboard_choose_card_fragment_0".equals(tag)) {
          return new LeaderboardChooseCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_choose_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDCHOOSECARDNETWORKFRAGMENT: {
        if ("layout/leaderboard_choose_card_network_fragment_0".equals(tag)) {
          return new LeaderboardChooseCardNetworkFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_choose_card_network_fragment is invalid. Received: " + tag);
      }
      // leaderboard_fragment is id 121; its case checks only the tag and builds a
      // LeaderboardFragmentBindingImpl on the supplied view.
      case  LAYOUT_LEADERBOARDFRAGMENT: {
        if ("layout/leaderboard_fragment_0".equals(tag)) {
          return new LeaderboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDHEADERITEM: {
        if ("layout/leaderboard_header_item_0".equals(tag)) {
          return new LeaderboardHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDPASTCHAMPITEM: {
        if ("layout/leaderboard_past_champ_item_0".equals(tag)) {
          return new LeaderboardPastChampItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_past_champ_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDPAYMENTPOPUPFRAGMENT: {
        if ("layout/leaderboard_payment_popup_fragment_0".equals(tag)) {
          return new LeaderboardPaymentPopupFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_payment_popup_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDPLAYERITEM: {
        if ("layout/leaderboard_player_item_0".equals(tag)) {
          return new LeaderboardPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_player_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDQUALIFIERSEPARATOR: {
        if ("layout/leaderboard_qualifier_separator_0".equals(tag)) {
          return new LeaderboardQualifierSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_qualifier_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDSELECTIONFRAGMENT: {
        if ("layout/leaderboard_selection_fragment_0".equals(tag)) {
          return new LeaderboardSelectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_selection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDSUGGESTEDOPPONENTITEM: {
        if ("layout/leaderboard_suggested_opponent_item_0".equals(tag)) {
          return new LeaderboardSuggestedOpponentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_suggested_opponent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDUPCOMINGMATCHESITEM: {
        if ("layout/leaderboard_upcoming_matches_item_0".equals(tag)) {
          return new LeaderboardUpcomingMatchesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_upcoming_matches_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDUPCOMINGTOURNAMENTSITEM: {
        if ("layout/leaderboard_upcoming_tournaments_item_0".equals(tag)) {
          return new LeaderboardUpcomingTournamentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_upcoming_tournaments_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDWATCHLISTFRAGMENT: {
        if ("layout/leaderboard_watchlist_fragment_0".equals(tag)) {
          return new LeaderboardWatchlistFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_watchlist_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LEADERBOARDWEBVIEWFRAGMENT: {
        if ("layout/leaderboard_webview_fragment_0".equals(tag)) {
          return new LeaderboardWebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderboard_webview_fragment is invalid. Received: " + tag);
      }
      // The tag literal keeps the layout file's spelling "leaderbord"; writing "leaderboard" here
      // would make every view from that layout fail this check.
      case  LAYOUT_LEADERBORDPODIUMPLAYERITEM: {
        if ("layout/leaderbord_podium_player_item_0".equals(tag)) {
          return new LeaderbordPodiumPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leaderbord_podium_player_item is invalid. Received: " + tag);
      }
      // login_email_fragment is id 134, (134 - 1) / 50 = 2, so it belongs to this helper and not
      // to the first one.
      case  LAYOUT_LOGINEMAILFRAGMENT: {
        if ("layout/login_email_fragment_0".equals(tag)) {
          return new LoginEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_email_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINTERMSANDCONDITIONSFRAGMENT: {
        if ("layout/login_terms_and_conditions_fragment_0".equals(tag)) {
          return new LoginTermsAndConditionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_terms_and_conditions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWLOGINACTIVITY: {
        if ("layout/new_login_activity_0".equals(tag)) {
          return new NewLoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWLOGINFRAGMENT: {
        if ("layout/new_login_fragment_0".equals(tag)) {
          return new NewLoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_login_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERSEARCHFRAGMENTPROFILE: {
        if ("layout/playersearch_fragment_profile_0".equals(tag)) {
          return new PlayersearchFragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playersearch_fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHINVITEEFRAGMENT: {
        if ("layout/search_invitee_fragment_0".equals(tag)) {
          return new SearchInviteeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_invitee_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSACCOUNTNEWEST: {
        if ("layout/settings_account_newest_0".equals(tag)) {
          return new SettingsAccountNewestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_account_newest is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSNOTIFICATIONSFRAGMENT: {
        if ("layout/settings_notifications_fragment_0".equals(tag)) {
          return new SettingsNotificationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_notifications_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEITEMIMAGEVIEW: {
        if ("layout/simple_item_imageview_0".equals(tag)) {
          return new SimpleItemImageviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_item_imageview is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLECLUBPOSTFRAGMENT: {
        if ("layout/single_club_post_fragment_0".equals(tag)) {
          return new SingleClubPostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_club_post_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SKILLLEVELITEM: {
        if ("layout/skill_level_item_0".equals(tag)) {
          return new SkillLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_level_item is invalid. Received: " + tag);
      }
      // swiss_tennis_stats is id 145; its two adapter layouts, 146 and 147, follow with their own
      // tags and binding classes.
      case  LAYOUT_SWISSTENNISSTATS: {
        if ("layout/swiss_tennis_stats_0".equals(tag)) {
          return new SwissTennisStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swiss_tennis_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_SWISSTENNISSTATSCONTENTADAPTER: {
        if ("layout/swiss_tennis_stats_content_adapter_0".equals(tag)) {
          return new SwissTennisStatsContentAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swiss_tennis_stats_content_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_SWISSTENNISSTATSSECTIONADAPTER: {
        if ("layout/swiss_tennis_stats_section_adapter_0".equals(tag)) {
          return new SwissTennisStatsSectionAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swiss_tennis_stats_section_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_TERMSANDCONDITIONS: {
        if ("layout/terms_and_conditions_0".equals(tag)) {
          return new TermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEPRIVACYACCOUNT: {
        if ("layout/update_privacy_account_0".equals(tag)) {
          return new UpdatePrivacyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_privacy_account is invalid. Received: " + tag);
      }
      // Id 150, the last case of this helper; the following id, 151, gives quotient 3 and is
      // handled by internalGetViewDataBinding3.
      case  LAYOUT_UPDATESPORTACCOUNT: {
        if ("layout/update_sport_account_0".equals(tag)) {
          return new UpdateSportAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_sport_account is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101..150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Tag check for the seven internal ids 151..157, reached when (internalId - 1) / 50 == 3. A new
   * layout sorted after webview_fragment would take id 158 and would need its case added here.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids from 151 to 157 each have a case below; any other id falls through to null.
    switch(internalId) {
      // user_chat_item is id 151; (151 - 1) / 50 = 3 is what sends it to this method.
      case  LAYOUT_USERCHATITEM: {
        if ("layout/user_chat_item_0".equals(tag)) {
          return new UserChatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_chat_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERMAINFRAGMENT: {
        if ("layout/videoplayer_main_fragment_0".equals(tag)) {
          return new VideoplayerMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videoplayer_main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERPLAYERADAPTER: {
        if ("layout/videoplayer_player_adapter_0".equals(tag)) {
          return new VideoplayerPlayerAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videoplayer_player_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERVIDEOADAPTER: {
        if ("layout/videoplayer_video_adapter_0".equals(tag)) {
          return new VideoplayerVideoAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videoplayer_video_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYERVIDEODETAILFRAGMENT: {
        if ("layout/videoplayer_videodetail_fragment_0".equals(tag)) {
          return new VideoplayerVideodetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videoplayer_videodetail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWDIALOGFRAGMENT: {
        if ("layout/webview_dialog_fragment_0".equals(tag)) {
          return new WebviewDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 157, the highest internal id; its tag "layout/webview_fragment_0" is also the last key
      // in InnerLayoutIdLookup.
      case  LAYOUT_WEBVIEWFRAGMENT: {
        if ("layout/webview_fragment_0".equals(tag)) {
          return new WebviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151..157, which getDataBinder never routes here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the R.layout id to an internal
   * id, requires the view to carry a tag, then delegates to the helper for that id's block of 50,
   * which returns the binding or throws on a tag mismatch. Layouts not listed in
   * INTERNAL_LAYOUT_ID_LOOKUP produce null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id not put in the static block, such as a layout
    // from another module or one without binding; 0 fails the test below and the method returns
    // null, meaning this mapper has no binding for that layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every listed layout has an id of at least 1, so this test separates known layouts from
    // unknown ones.
    if(internalId > 0) {
      // The tag is read once and the same object is handed to the helper, so the null check and
      // the equals check see the same value.
      Object tag = view.getTag();
      // A known layout whose view has no tag cannot be confirmed, so this is reported as a
      // RuntimeException rather than as null; an unknown layout never reaches this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 per helper method.
      switch((internalId - 1) / 50) {
        // Worked example: internalId 14 gives (14 - 1) / 50 = 0, so this helper runs; 50 gives 49
        // / 50 = 0 and still lands here, while 51 gives 50 / 50 = 1 and goes to the next case.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // internalId 68 gives 67 / 50 = 1; 100 gives 99 / 50 = 1 and is the highest id here, while
        // 101 gives 2.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // internalId 121 gives 120 / 50 = 2; the block ends at 150, since 149 / 50 = 2 and 150 /
        // 50 = 3.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // internalIds 151..157 give 150 / 50 to 156 / 50, all equal to 3; since the highest id is
        // 157, no quotient above 3 occurs with the current table.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP; callers receive null rather than
    // an exception in that case.
    return null;
  }

  /**
   * Overload for a layout inflated into an array of root views. It returns null for a null or
   * empty array and, when the layout is known, requires the first view to carry a tag; it has no
   * switch, so after that check it returns null for every layout id, known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Makes the views[0] access below in bounds; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 for any layout not in the table.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts have their tag checked; unknown ones go straight to return null.
    if(internalId > 0) {
      // Only the first element's tag is inspected, so a missing tag on later views goes unnoticed;
      // a null first element throws NullPointerException here, and a null tag on it throws the
      // same RuntimeException as the single-view overload.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here with null.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the
   * DataBinderMapperImpl from the androidx.databinding.library.baseAdapters package, so the
   * runtime also consults that library's mappings alongside the ones in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup.sKeys. SparseArray.get
   * returns null for ids never put, such as 8, 14 and 37, so callers have to accept a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static initializer, which fills the table
    // before get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the helpers' tag checks: turns a "layout/<name>_0" string back into its R.layout
   * id. Null and unknown tags both yield 0, the same "not found" value that
   * INTERNAL_LAYOUT_ID_LOOKUP returns.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching InnerLayoutIdLookup and so without triggering
    // its initialization.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key; the ternary keeps that null from being unboxed
    // into int, which would throw NullPointerException. Example: "layout/webview_fragment_0"
    // yields R.layout.webview_fragment, while "layout/webview_fragment_1" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds binding-variable names keyed by numeric id. Being a separate nested class, its static
   * table is built on the first read of sKeys from convertBrIdToString, not when the outer class
   * is loaded.
   */
  private static class InnerBrLookup {
    /**
     * 65 is the initial capacity and equals the number of put calls below; the keys run from 0 to
     * 67 with 8, 14 and 37 absent. SparseArray keys are not indices, so keys above the capacity,
     * such as 67, are stored normally.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(65);

    static {
      // Id 0 carries the name "_all", the id that androidx BaseObservable.notifyChange reports
      // when every property has changed; the names with a leading underscore occupy ids 0 to 6.
      sKeys.put(0, "_all");
      sKeys.put(1, "_city");
      sKeys.put(2, "_imageUrl");
      sKeys.put(3, "_isBuddy");
      sKeys.put(4, "_name");
      sKeys.put(5, "_skillLevel");
      sKeys.put(6, "_typeCoach");
      // adapter is id 7; the next put uses 9, leaving 8 without a name.
      sKeys.put(7, "adapter");
      // Because 8 is skipped, convertBrIdToString(8) returns null while 7 and 9 return names.
      sKeys.put(9, "badmintonClicked");
      sKeys.put(10, "bookedCourt");
      sKeys.put(11, "challenge");
      sKeys.put(12, "champ");
      sKeys.put(13, "champId");
      // Key 14 is not put, so it has no name; ids 13 and 15 are the neighbours that do.
      sKeys.put(15, "clearTextVisible");
      sKeys.put(16, "clinicMatchClicked");
      sKeys.put(17, "comparison");
      sKeys.put(18, "competitiveMatchClicked");
      sKeys.put(19, "creditCard");
      sKeys.put(20, "dialog");
      sKeys.put(21, "doublesClicked");
      sKeys.put(22, "editMode");
      sKeys.put(23, "emptyResult");
      sKeys.put(24, "emptyResultVisible");
      sKeys.put(25, "eventHandler");
      sKeys.put(26, "fragment");
      sKeys.put(27, "friendlyMatchClicked");
      sKeys.put(28, "gamedata");
      sKeys.put(29, "hideButton");
      sKeys.put(30, "invite");
      sKeys.put(31, "isBuddy");
      sKeys.put(32, "itemAge");
      sKeys.put(33, "itemCity");
      sKeys.put(34, "itemName");
      sKeys.put(35, "key");
      sKeys.put(36, "locationName");
      // Key 37 is not put; ids 36 and 38 are the neighbours that do have names.
      sKeys.put(38, "name");
      sKeys.put(39, "newsNotifications");
      sKeys.put(40, "obj");
      sKeys.put(41, "observableFields");
      sKeys.put(42, "opponentImage");
      sKeys.put(43, "padelClicked");
      sKeys.put(44, "photoUrl");
      sKeys.put(45, "playerId");
      sKeys.put(46, "pos");
      sKeys.put(47, "position");
      sKeys.put(48, "progressVisible");
      sKeys.put(49, "promoTitle");
      sKeys.put(50, "recentSearchVisible");
      sKeys.put(51, "resetVisible");
      sKeys.put(52, "searchLoading");
      sKeys.put(53, "searchTextClean");
      sKeys.put(54, "showLoading");
      sKeys.put(55, "singlesClicked");
      sKeys.put(56, "socialClicked");
      sKeys.put(57, "sparringMatchClicked");
      sKeys.put(58, "squashClicked");
      sKeys.put(59, "switcher");
      sKeys.put(60, "tennisClicked");
      sKeys.put(61, "tournament");
      sKeys.put(62, "tournaments");
      sKeys.put(63, "upcomingTournament");
      sKeys.put(64, "upcomingtournaments");
      // Id 65 is "value"; the keys continue to 67, above the count of 65 entries, because three
      // ids in the range have no entry.
      sKeys.put(65, "value");
      // "viewModel" (66) and "viewmodel" (67) are two distinct variables; the names differ only in
      // case, and lookups are by id, so each keeps its own entry.
      sKeys.put(66, "viewModel");
      sKeys.put(67, "viewmodel");
    }
  }

  /**
   * Maps each tag string that the helpers accept to its R.layout id, the inverse direction of the
   * switches above; getLayoutId is its only reader, and the table is built on its first non-null
   * call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 157 equals the number of put calls below.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(157);

    static {
      // Round trip: getLayoutId("layout/account_doesnt_exist_fragment_0") returns
      // R.layout.account_doesnt_exist_fragment, INTERNAL_LAYOUT_ID_LOOKUP turns that into 1, and
      // the first case of internalGetViewDataBinding0 accepts the same tag string. A key typed
      // differently from the case literal would break this chain.
      sKeys.put("layout/account_doesnt_exist_fragment_0", com.torrinia.torrinia.R.layout.account_doesnt_exist_fragment);
      sKeys.put("layout/activities_bottom_filter_0", com.torrinia.torrinia.R.layout.activities_bottom_filter);
      sKeys.put("layout/activities_create_match_fragment_0", com.torrinia.torrinia.R.layout.activities_create_match_fragment);
      sKeys.put("layout/activities_discover_item_0", com.torrinia.torrinia.R.layout.activities_discover_item);
      sKeys.put("layout/activities_discover_match_fragment_0", com.torrinia.torrinia.R.layout.activities_discover_match_fragment);
      sKeys.put("layout/activities_invite_fragment_0", com.torrinia.torrinia.R.layout.activities_invite_fragment);
      sKeys.put("layout/activities_joined_match_fragment_0", com.torrinia.torrinia.R.layout.activities_joined_match_fragment);
      sKeys.put("layout/activities_location_fragment_0", com.torrinia.torrinia.R.layout.activities_location_fragment);
      sKeys.put("layout/activities_location_list_items_0", com.torrinia.torrinia.R.layout.activities_location_list_items);
      sKeys.put("layout/activities_main_fragment_0", com.torrinia.torrinia.R.layout.activities_main_fragment);
      sKeys.put("layout/activities_manage_players_fragment_0", com.torrinia.torrinia.R.layout.activities_manage_players_fragment);
      sKeys.put("layout/activities_requirements_fragment_0", com.torrinia.torrinia.R.layout.activities_requirements_fragment);
      sKeys.put("layout/activities_share_fragment_0", com.torrinia.torrinia.R.layout.activities_share_fragment);
      // activity_main round trip: this key gives R.layout.activity_main, which maps to internal id
      // 14 and is checked by the case that expects this exact string.
      sKeys.put("layout/activity_main_0", com.torrinia.torrinia.R.layout.activity_main);
      sKeys.put("layout/championship_item_0", com.torrinia.torrinia.R.layout.championship_item);
      sKeys.put("layout/championship_list_0", com.torrinia.torrinia.R.layout.championship_list);
      sKeys.put("layout/championship_tournament_adapter_0", com.torrinia.torrinia.R.layout.championship_tournament_adapter);
      sKeys.put("layout/change_password_account_newest_0", com.torrinia.torrinia.R.layout.change_password_account_newest);
      sKeys.put("layout/comparison_item_0", com.torrinia.torrinia.R.layout.comparison_item);
      sKeys.put("layout/contact_information_fragment_0", com.torrinia.torrinia.R.layout.contact_information_fragment);
      sKeys.put("layout/dashboard_adapter_club_matches_played_0", com.torrinia.torrinia.R.layout.dashboard_adapter_club_matches_played);
      sKeys.put("layout/dashboard_adapter_clubmessage_activity_0", com.torrinia.torrinia.R.layout.dashboard_adapter_clubmessage_activity);
      sKeys.put("layout/dashboard_adapter_favoriteclubs_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_adapter_favoriteclubs_singleitem);
      sKeys.put("layout/dashboard_adapter_partner_matches_played_0", com.torrinia.torrinia.R.layout.dashboard_adapter_partner_matches_played);
      sKeys.put("layout/dashboard_adapter_ratingupdate_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_adapter_ratingupdate_singleitem);
      sKeys.put("layout/dashboard_adapter_upcomingreservations_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_adapter_upcomingreservations_singleitem);
      sKeys.put("layout/dashboard_admob_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_admob_singleitem);
      sKeys.put("layout/dashboard_buddies_ratings_activity_0", com.torrinia.torrinia.R.layout.dashboard_buddies_ratings_activity);
      sKeys.put("layout/dashboard_eventcreated_activity_0", com.torrinia.torrinia.R.layout.dashboard_eventcreated_activity);
      sKeys.put("layout/dashboard_federation_activity_0", com.torrinia.torrinia.R.layout.dashboard_federation_activity);
      sKeys.put("layout/dashboard_fedpost_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_fedpost_singleitem);
      sKeys.put("layout/dashboard_gcpost_activity_0", com.torrinia.torrinia.R.layout.dashboard_gcpost_activity);
      sKeys.put("layout/dashboard_gcpost_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_gcpost_singleitem);
      sKeys.put("layout/dashboard_main_fragment_0", com.torrinia.torrinia.R.layout.dashboard_main_fragment);
      sKeys.put("layout/dashboard_member_activity_0", com.torrinia.torrinia.R.layout.dashboard_member_activity);
      sKeys.put("layout/dashboard_member_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_member_singleitem);
      sKeys.put("layout/dashboard_newsfeed_activities_activity_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_activities_activity);
      sKeys.put("layout/dashboard_newsfeed_activities_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_activities_singleitem);
      sKeys.put("layout/dashboard_newsfeed_offer_activity_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_offer_activity);
      sKeys.put("layout/dashboard_newsfeed_offer_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_offer_singleitem);
      sKeys.put("layout/dashboard_newsfeed_playedgame_activity_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_playedgame_activity);
      sKeys.put("layout/dashboard_newsfeed_playedgame_result_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_playedgame_result);
      sKeys.put("layout/dashboard_newsfeed_reservation_activity_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_reservation_activity);
      sKeys.put("layout/dashboard_newsfeed_reservation_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_reservation_singleitem);
      sKeys.put("layout/dashboard_newsfeed_statistics_activity_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_statistics_activity);
      sKeys.put("layout/dashboard_newsfeed_statistics_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_newsfeed_statistics_singleitem);
      sKeys.put("layout/dashboard_player_singleitem_0", com.torrinia.torrinia.R.layout.dashboard_player_singleitem);
      sKeys.put("layout/deal_singleitem_0", com.torrinia.torrinia.R.layout.deal_singleitem);
      sKeys.put("layout/deals_main_fragment_0", com.torrinia.torrinia.R.layout.deals_main_fragment);
      sKeys.put("layout/dialog_swiss_tennis_0", com.torrinia.torrinia.R.layout.dialog_swiss_tennis);
      // Entries in a HashMap have no order, so the alphabetical order of the puts only eases
      // reading; correctness depends on each key matching its helper's tag literal exactly.
      sKeys.put("layout/edit_profile_newest_0", com.torrinia.torrinia.R.layout.edit_profile_newest);
      sKeys.put("layout/force_change_password_account_newest_0", com.torrinia.torrinia.R.layout.force_change_password_account_newest);
      sKeys.put("layout/fragment_account_newest_0", com.torrinia.torrinia.R.layout.fragment_account_newest);
      sKeys.put("layout/fragment_add_opponent_0", com.torrinia.torrinia.R.layout.fragment_add_opponent);
      sKeys.put("layout/fragment_chat_conversation_0", com.torrinia.torrinia.R.layout.fragment_chat_conversation);
      sKeys.put("layout/fragment_chat_conversation_list_0", com.torrinia.torrinia.R.layout.fragment_chat_conversation_list);
      sKeys.put("layout/fragment_chat_conversation_shareditem_0", com.torrinia.torrinia.R.layout.fragment_chat_conversation_shareditem);
      sKeys.put("layout/fragment_chatuser_list_0", com.torrinia.torrinia.R.layout.fragment_chatuser_list);
      sKeys.put("layout/fragment_choose_chat_conversation_list_0", com.torrinia.torrinia.R.layout.fragment_choose_chat_conversation_list);
      sKeys.put("layout/fragment_create_account_0", com.torrinia.torrinia.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_create_conversation_0", com.torrinia.torrinia.R.layout.fragment_create_conversation);
      sKeys.put("layout/fragment_credit_card_create_new_0", com.torrinia.torrinia.R.layout.fragment_credit_card_create_new);
      sKeys.put("layout/fragment_favorite_club_0", com.torrinia.torrinia.R.layout.fragment_favorite_club);
      sKeys.put("layout/fragment_favorite_sport_0", com.torrinia.torrinia.R.layout.fragment_favorite_sport);
      sKeys.put("layout/fragment_forgot_password_0", com.torrinia.torrinia.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_game_overview_0", com.torrinia.torrinia.R.layout.fragment_game_overview);
      sKeys.put("layout/fragment_game_overview_details_0", com.torrinia.torrinia.R.layout.fragment_game_overview_details);
      sKeys.put("layout/fragment_games_0", com.torrinia.torrinia.R.layout.fragment_games);
      sKeys.put("layout/fragment_input_phone_0", com.torrinia.torrinia.R.layout.fragment_input_phone);
      sKeys.put("layout/fragment_national_rating_0", com.torrinia.torrinia.R.layout.fragment_national_rating);
      sKeys.put("layout/fragment_payments_screen_new_0", com.torrinia.torrinia.R.layout.fragment_payments_screen_new);
      sKeys.put("layout/fragment_player_without_account_0", com.torrinia.torrinia.R.layout.fragment_player_without_account);
      sKeys.put("layout/fragment_players_0", com.torrinia.torrinia.R.layout.fragment_players);
      sKeys.put("layout/fragment_players_buddies_0", com.torrinia.torrinia.R.layout.fragment_players_buddies);
      sKeys.put("layout/fragment_players_club_0", com.torrinia.torrinia.R.layout.fragment_players_club);
      sKeys.put("layout/fragment_players_everyone_0", com.torrinia.torrinia.R.layout.fragment_players_everyone);
      sKeys.put("layout/fragment_profile_0", com.torrinia.torrinia.R.layout.fragment_profile);
      sKeys.put("layout/fragment_search_0", com.torrinia.torrinia.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_club_0", com.torrinia.torrinia.R.layout.fragment_search_club);
      sKeys.put("layout/fragment_skill_level_0", com.torrinia.torrinia.R.layout.fragment_skill_level);
      sKeys.put("layout/fragment_skill_level_list_0", com.torrinia.torrinia.R.layout.fragment_skill_level_list);
      sKeys.put("layout/fragment_voucher_code_0", com.torrinia.torrinia.R.layout.fragment_voucher_code);
      sKeys.put("layout/fragment_waiting_list_0", com.torrinia.torrinia.R.layout.fragment_waiting_list);
      sKeys.put("layout/friend_request_dialog_0", com.torrinia.torrinia.R.layout.friend_request_dialog);
      sKeys.put("layout/gameentry_editnote_fragment_0", com.torrinia.torrinia.R.layout.gameentry_editnote_fragment);
      sKeys.put("layout/gameentry_enterscore_fragment_0", com.torrinia.torrinia.R.layout.gameentry_enterscore_fragment);
      sKeys.put("layout/gameentry_gameinfo_fragment_0", com.torrinia.torrinia.R.layout.gameentry_gameinfo_fragment);
      sKeys.put("layout/gameentry_overview_fragment_0", com.torrinia.torrinia.R.layout.gameentry_overview_fragment);
      sKeys.put("layout/gameentry_selectwinner_fragment_0", com.torrinia.torrinia.R.layout.gameentry_selectwinner_fragment);
      sKeys.put("layout/gameentry_view_sharematch_0", com.torrinia.torrinia.R.layout.gameentry_view_sharematch);
      sKeys.put("layout/item_game_details_0", com.torrinia.torrinia.R.layout.item_game_details);
      sKeys.put("layout/item_game_overview_details_0", com.torrinia.torrinia.R.layout.item_game_overview_details);
      sKeys.put("layout/item_game_overview_gcl_0", com.torrinia.torrinia.R.layout.item_game_overview_gcl);
      sKeys.put("layout/item_game_overview_opponent_0", com.torrinia.torrinia.R.layout.item_game_overview_opponent);
      sKeys.put("layout/item_game_overview_photo_0", com.torrinia.torrinia.R.layout.item_game_overview_photo);
      sKeys.put("layout/item_game_overview_practice_0", com.torrinia.torrinia.R.layout.item_game_overview_practice);
      sKeys.put("layout/item_game_overview_private_note_0", com.torrinia.torrinia.R.layout.item_game_overview_private_note);
      sKeys.put("layout/item_game_overview_simple_0", com.torrinia.torrinia.R.layout.item_game_overview_simple);
      sKeys.put("layout/item_search_city_0", com.torrinia.torrinia.R.layout.item_search_city);
      sKeys.put("layout/item_search_club_0", com.torrinia.torrinia.R.layout.item_search_club);
      sKeys.put("layout/item_search_new_user_0", com.torrinia.torrinia.R.layout.item_search_new_user);
      sKeys.put("layout/item_search_non_gc_club_0", com.torrinia.torrinia.R.layout.item_search_non_gc_club);
      sKeys.put("layout/item_search_opponent_0", com.torrinia.torrinia.R.layout.item_search_opponent);
      sKeys.put("layout/item_search_player_0", com.torrinia.torrinia.R.layout.item_search_player);
      sKeys.put("layout/layout_list_item_payments_new_0", com.torrinia.torrinia.R.layout.layout_list_item_payments_new);
      sKeys.put("layout/leaderboard_add_card_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_add_card_fragment);
      sKeys.put("layout/leaderboard_bottom_filter_0", com.torrinia.torrinia.R.layout.leaderboard_bottom_filter);
      sKeys.put("layout/leaderboard_challenge_item_0", com.torrinia.torrinia.R.layout.leaderboard_challenge_item);
      sKeys.put("layout/leaderboard_challengelist_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_challengelist_fragment);
      sKeys.put("layout/leaderboard_champ_challenge_completed_item_0", com.torrinia.torrinia.R.layout.leaderboard_champ_challenge_completed_item);
      sKeys.put("layout/leaderboard_champ_completed_challenges_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_champ_completed_challenges_fragment);
      sKeys.put("layout/leaderboard_champ_extra_info_0", com.torrinia.torrinia.R.layout.leaderboard_champ_extra_info);
      sKeys.put("layout/leaderboard_champ_item_0", com.torrinia.torrinia.R.layout.leaderboard_champ_item);
      sKeys.put("layout/leaderboard_champ_match_item_0", com.torrinia.torrinia.R.layout.leaderboard_champ_match_item);
      sKeys.put("layout/leaderboard_champ_match_results_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_champ_match_results_fragment);
      sKeys.put("layout/leaderboard_champ_player_profile_item_0", com.torrinia.torrinia.R.layout.leaderboard_champ_player_profile_item);
      sKeys.put("layout/leaderboard_championship_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_championship_fragment);
      sKeys.put("layout/leaderboard_championship_item_0", com.torrinia.torrinia.R.layout.leaderboard_championship_item);
      sKeys.put("layout/leaderboard_choose_card_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_choose_card_fragment);
      sKeys.put("layout/leaderboard_choose_card_network_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_choose_card_network_fragment);
      sKeys.put("layout/leaderboard_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_fragment);
      sKeys.put("layout/leaderboard_header_item_0", com.torrinia.torrinia.R.layout.leaderboard_header_item);
      sKeys.put("layout/leaderboard_past_champ_item_0", com.torrinia.torrinia.R.layout.leaderboard_past_champ_item);
      sKeys.put("layout/leaderboard_payment_popup_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_payment_popup_fragment);
      sKeys.put("layout/leaderboard_player_item_0", com.torrinia.torrinia.R.layout.leaderboard_player_item);
      sKeys.put("layout/leaderboard_qualifier_separator_0", com.torrinia.torrinia.R.layout.leaderboard_qualifier_separator);
      sKeys.put("layout/leaderboard_selection_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_selection_fragment);
      sKeys.put("layout/leaderboard_suggested_opponent_item_0", com.torrinia.torrinia.R.layout.leaderboard_suggested_opponent_item);
      sKeys.put("layout/leaderboard_upcoming_matches_item_0", com.torrinia.torrinia.R.layout.leaderboard_upcoming_matches_item);
      sKeys.put("layout/leaderboard_upcoming_tournaments_item_0", com.torrinia.torrinia.R.layout.leaderboard_upcoming_tournaments_item);
      sKeys.put("layout/leaderboard_watchlist_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_watchlist_fragment);
      sKeys.put("layout/leaderboard_webview_fragment_0", com.torrinia.torrinia.R.layout.leaderboard_webview_fragment);
      // The key keeps the "leaderbord" spelling of the layout file, matching both the R.layout
      // field and the tag check in internalGetViewDataBinding2.
      sKeys.put("layout/leaderbord_podium_player_item_0", com.torrinia.torrinia.R.layout.leaderbord_podium_player_item);
      sKeys.put("layout/login_email_fragment_0", com.torrinia.torrinia.R.layout.login_email_fragment);
      sKeys.put("layout/login_terms_and_conditions_fragment_0", com.torrinia.torrinia.R.layout.login_terms_and_conditions_fragment);
      sKeys.put("layout/new_login_activity_0", com.torrinia.torrinia.R.layout.new_login_activity);
      sKeys.put("layout/new_login_fragment_0", com.torrinia.torrinia.R.layout.new_login_fragment);
      sKeys.put("layout/playersearch_fragment_profile_0", com.torrinia.torrinia.R.layout.playersearch_fragment_profile);
      sKeys.put("layout/search_invitee_fragment_0", com.torrinia.torrinia.R.layout.search_invitee_fragment);
      sKeys.put("layout/settings_account_newest_0", com.torrinia.torrinia.R.layout.settings_account_newest);
      sKeys.put("layout/settings_notifications_fragment_0", com.torrinia.torrinia.R.layout.settings_notifications_fragment);
      sKeys.put("layout/simple_item_imageview_0", com.torrinia.torrinia.R.layout.simple_item_imageview);
      sKeys.put("layout/single_club_post_fragment_0", com.torrinia.torrinia.R.layout.single_club_post_fragment);
      sKeys.put("layout/skill_level_item_0", com.torrinia.torrinia.R.layout.skill_level_item);
      sKeys.put("layout/swiss_tennis_stats_0", com.torrinia.torrinia.R.layout.swiss_tennis_stats);
      sKeys.put("layout/swiss_tennis_stats_content_adapter_0", com.torrinia.torrinia.R.layout.swiss_tennis_stats_content_adapter);
      sKeys.put("layout/swiss_tennis_stats_section_adapter_0", com.torrinia.torrinia.R.layout.swiss_tennis_stats_section_adapter);
      sKeys.put("layout/terms_and_conditions_0", com.torrinia.torrinia.R.layout.terms_and_conditions);
      sKeys.put("layout/update_privacy_account_0", com.torrinia.torrinia.R.layout.update_privacy_account);
      sKeys.put("layout/update_sport_account_0", com.torrinia.torrinia.R.layout.update_sport_account);
      sKeys.put("layout/user_chat_item_0", com.torrinia.torrinia.R.layout.user_chat_item);
      sKeys.put("layout/videoplayer_main_fragment_0", com.torrinia.torrinia.R.layout.videoplayer_main_fragment);
      sKeys.put("layout/videoplayer_player_adapter_0", com.torrinia.torrinia.R.layout.videoplayer_player_adapter);
      sKeys.put("layout/videoplayer_video_adapter_0", com.torrinia.torrinia.R.layout.videoplayer_video_adapter);
      sKeys.put("layout/videoplayer_videodetail_fragment_0", com.torrinia.torrinia.R.layout.videoplayer_videodetail_fragment);
      sKeys.put("layout/webview_dialog_fragment_0", com.torrinia.torrinia.R.layout.webview_dialog_fragment);
      // Last of the 157 keys; a tag for a layout not listed here makes getLayoutId return 0 even
      // if its binding case exists.
      sKeys.put("layout/webview_fragment_0", com.torrinia.torrinia.R.layout.webview_fragment);
    }
  }
}
