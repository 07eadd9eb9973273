/*
 * Shows a partner picker for a reservation. It lists accepted buddies, an entry for a player
 * without an account, the club's members, and a guest entry built from the typed text, plus a name
 * search over the club's players. onCreate turns the club's type, the user's member status, the
 * guest rule and the guest-context flag into the case flags, and these decide which sections the
 * friends list gets. onViewCreated installs a search field in the action bar and loads friends;
 * debounced typing switches between search results and the friends list. Picking a player reports
 * it to the PickerModeCallback through onItemSelect and then onDone, and onStop cancels requests
 * that onStart may rerun.
 */
package com.torrinia.android.partners;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidapp.torrinia.com.torrinia.models.Notification;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;
import androidapp.torrinia.com.torrinia.ui.fragments.reservations.PickerModeCallback;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.player.PlayersResponse;
import com.torrinia.android.model.FeatureFragment;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.player_search.view.PlayerProfileFragment;
import com.torrinia.android.reservations.PlayerWithoutAccountFragment;
import com.torrinia.android.util.SubscriberAdapter;
import com.torrinia.torrinia.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerPickerDialogFragment extends FeatureFragment {
	/**
	 * Bundle keys under which newInstance stores the club, the guest-context flag, the court id
	 * and the timestamp for onCreate to read back.
	 */
	private static final String ARGS_CLUB = "ArgsClub";
	private static final String ARGS_CTXGUEST = "ArgsCtxGuest";
	private static final String ARGS_COURT_ID = "ArgsCourtId";
	private static final String ARGS_TIMESTAMP = "ArgsTimestamp";

	/**
	 * Guest built from the current non-empty search text and offered as a type-5 row; it is null
	 * while the search box is empty.
	 */
	private Player mPickerGuest;
	/**
	 * Rows of the current list. Each friends load or search replaces it, and the
	 * player-without-account and club-member sections are appended to it after the adapter was
	 * already given it.
	 */
	private List<PartnerItemObject> mOriginalList = new LinkedList<>();

	private Subscription mGetFriendsSubscription;
	private Subscription mSearchSubscription;
	private Subscription findPlayersSubscription;
	/**
	 * Set in onStop when a friends or club-member request was cut off, so that onStart reloads the
	 * friends list once.
	 */
	private boolean mFriendsLoadPending;

	private String courtId;
	/**
	 * Held only in this field and not in the arguments, so it stays null on a system-recreated
	 * instance until setPickerCallback is called again.
	 */
	@Deprecated
	private PickerModeCallback mPickerModeCallback;
	private Club mClub;

	/**
	 * Nullable; passed, together with courtId, to the friends query.
	 */
	private Integer timestamp;

	private boolean ctxGuest;

	/**
	 * At most one case flag is true, and all stay false when clubDetails is null. For example, a
	 * mixed club where the user is a member, guests are allowed and ctxGuest is false sets only
	 * case_four.
	 */
	private boolean case_one;
	private boolean case_two;
	private boolean case_three;
	private boolean case_four;
	private boolean case_five;

	ViewGroup mViewGroupEmptyView;
	Text mTextViewNoDataMessage;
	RecyclerView mRecyclerViewList;

	ProgressBar progressBar;
	EditText searchInput;
	ImageButton mButtonClearSearch;

	/**
	 * Values are set on the fields and also kept in the arguments Bundle, from which onCreate
	 * restores them when the system rebuilds the fragment.
	 */
	public static PartnerPickerDialogFragment newInstance(Club club, Boolean ctxGuest, String courtId, Integer timestamp) {
		PartnerPickerDialogFragment fragment = new PartnerPickerDialogFragment();
		fragment.mClub = club;
		fragment.ctxGuest = ctxGuest;
		fragment.courtId = courtId;
		fragment.timestamp = timestamp;
		Bundle args = new Bundle();
		args.putParcelable(ARGS_CLUB, club);
		args.putBoolean(ARGS_CTXGUEST, ctxGuest);
		args.putString(ARGS_COURT_ID, courtId);
		args.putSerializable(ARGS_TIMESTAMP, timestamp);
		fragment.setArguments(args);
		return fragment;
	}

	public void setPickerCallback(PickerModeCallback callback) {
		mPickerModeCallback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// A fragment built by newInstance already has its fields; only an instance the system
		// rebuilt, where mClub is null, reads them from the arguments.
		if (mClub == null) {
			mClub = getArguments().getParcelable(ARGS_CLUB);
			ctxGuest = getArguments().getBoolean(ARGS_CTXGUEST);
			courtId = getArguments().getString(ARGS_COURT_ID);
			timestamp = (Integer) getArguments().getSerializable(ARGS_TIMESTAMP);
		}

		if (mClub != null && mClub.clubDetails != null) {

			case_one = mClub.clubDetails.type.equals("public");

			case_two = mClub.clubDetails.type.equals("mixed")
					&& mClub.clubDetails.memberStatus.equals("not_member");

			// case_three and case_four differ only in ctxGuest: a member picking in guest context
			// versus picking a regular partner.
			case_three = ((mClub.clubDetails.type.equals("mixed") || mClub.clubDetails.type.equals("private"))
					&& Boolean.TRUE.equals(mClub.clubDetails.guestsGenerallyAllowed)
					&& mClub.clubDetails.memberStatus.equals("member") && ctxGuest);

			case_four = (mClub.clubDetails.type.equals("mixed") || mClub.clubDetails.type.equals("private"))
					&& Boolean.TRUE.equals(mClub.clubDetails.guestsGenerallyAllowed)
					&& mClub.clubDetails.memberStatus.equals("member") && ctxGuest == false;

			// Catch-all, for example a private club that does not allow guests, or a mixed or
			// private club whose guestsGenerallyAllowed is not TRUE.
			case_five = (!case_one && !case_two && !case_three && !case_four);

		}



	}

	/**
	 * Puts the custom search layout into the support action bar and binds searchInput, the clear
	 * button and the progress bar. If there is no action bar these fields stay null, yet
	 * migrateToView, the text subscription and the show* methods use them.
	 */
	private void setCustomToolbar(){
		AppCompatActivity activity = (AppCompatActivity) requireActivity();
		ActionBar actionBar = activity.getSupportActionBar();

		if (actionBar != null) {
			// Inflar el layout personalizado
			View view = getLayoutInflater().inflate(R.layout.custom_partner_picker_toolbar, null);
			actionBar.setCustomView(view);
			ViewParent parent = view.getParent();
			// Zeroing the toolbar's content insets lets the custom view use the full width of the
			// bar.
			if (parent instanceof Toolbar) {
				Toolbar tb = (Toolbar) parent;
				tb.setContentInsetsAbsolute(0, 0);
				tb.setContentInsetsRelative(0, 0);
			}

			searchInput = view.findViewById(R.id.searchInput);
			mButtonClearSearch = view.findViewById(R.id.btnClearSearchInput);
			progressBar = view.findViewById(R.id.searchProgressBar);
		}
	}

	@Override
	public void onDestroy() {
		((AppCompatActivity) getActivity()).getSupportActionBar().show();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_partner_picker, container, false);
	}

	/**
	 * Needs setHasOptionsMenu(true) from onCreate. Turning on the custom view and turning off the
	 * title is what makes the search field appear in the bar.
	 */
	@Override
	public void onPrepareOptionsMenu(@NonNull Menu menu) {
		super.onPrepareOptionsMenu(menu);

		AppCompatActivity activity = (AppCompatActivity) requireActivity();
		ActionBar actionBar = activity.getSupportActionBar();

		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// The up arrow goes through onBackPressed so the callback still gets onDone.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The order matters: the toolbar views must be bound before migrateToView sets the
		// clear-button listener and before the text subscription uses searchInput.
		setCustomToolbar();

		migrateToView(view);
		suscribeToInputText();

		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		mRecyclerViewList.setLayoutManager(layoutManager);

		doLoadFriends();
	}

	@Override
	public void onBackPressed() {
		// onDone is sent before the base back handling so the callback hears of it while the
		// fragment is still attached.
		if (mPickerModeCallback != null) {
			mPickerModeCallback.onDone();
		}
		super.onBackPressed();
	}

	private void migrateToView(@NonNull View view) {
		mRecyclerViewList = view.findViewById(R.id.recyclerView_partners);
		mViewGroupEmptyView = view.findViewById(R.id.viewGroupEmptyView);
		mTextViewNoDataMessage = view.findViewById(R.id.textView_noDataMessage);
		// The clear button comes from the action-bar view, not from this fragment's layout.
		mButtonClearSearch.setOnClickListener(v -> onClearSearchTap());
	}

	private void suscribeToInputText() {
		// skip(1) drops the value the observable emits at subscription, so no search runs on
		// start. debounce waits 300 ms of quiet, and observeOn brings each result back to the main
		// thread, because debounce emits on another scheduler.
		RxTextView.textChanges(searchInput)
				.skip(1)
				.debounce(300, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(search -> {
					mButtonClearSearch.setVisibility((search.toString().isEmpty()) ? View.INVISIBLE : View.VISIBLE);
					showLoader();
					if (search.toString().length() != 0) {
						// Splits the typed text into first and last name with Tools, so the user
						// can add whoever they typed as a guest even if no account matches.
						mPickerGuest = new Player();
						mPickerGuest.setFirstName(Tools.getFirstName(search.toString()));
						mPickerGuest.setLastName(Tools.getLastName(search.toString()));
						mPickerGuest.setType("guest");
						doSearchPartner(search.toString());
					} else {
						mPickerGuest = null;
						// An empty box, for example after the clear button, goes back to the
						// friends list.
						doLoadFriends();
					}
				});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restarts the friends load that onStop cut off; an interrupted search is not rerun.
		if (mFriendsLoadPending) {
			mFriendsLoadPending = false;
			doLoadFriends();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Reads whether the requests are still running before unsubscribing, because after
		// unsubscribe isUnsubscribed would report true.
		mFriendsLoadPending = (mGetFriendsSubscription != null && !mGetFriendsSubscription.isUnsubscribed())
				|| (findPlayersSubscription != null && !findPlayersSubscription.isUnsubscribed());
		unsubscribe(mGetFriendsSubscription);
		unsubscribe(mSearchSubscription);
		unsubscribe(findPlayersSubscription);

	}

	/**
	 * showEmptyView, showLoader and showContent each make exactly one of the empty view, the list
	 * and the progress bar visible.
	 */
	public void showEmptyView(String message) {
		mViewGroupEmptyView.setVisibility(View.VISIBLE);
		mRecyclerViewList.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);

		mTextViewNoDataMessage.setText(message);
	}

	public void showLoader() {
		mViewGroupEmptyView.setVisibility(View.GONE);
		mRecyclerViewList.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void showContent() {
		mViewGroupEmptyView.setVisibility(View.GONE);
		mRecyclerViewList.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	private void doSearchPartner(final String search) {

		// Cancels the previous query so a slower earlier response cannot replace the results for
		// newer text.
		unsubscribe(mSearchSubscription);
		// Club members belong to the friends list, not to the search results.
		unsubscribe(findPlayersSubscription);

		// Requests the first page, with up to 100 players of this club that match the text.
		mSearchSubscription = TorriNiaApiClient.Companion.getApi()
				.getPlayersRx(0, 100, mClub.clubInfo.clubId, search)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SubscriberAdapter<PlayersResponse>() {
					@Override
					public void onError(Throwable e) {
						// Ignores errors that arrive after the fragment has left its activity,
						// when resources and views are no longer usable.
						if (getActivity() == null || !isAdded()) return;
						showEmptyView(getResources().getString(R.string.no_search_results));
						Notification noti = new Notification();
						noti.text = e.getLocalizedMessage();
						noti.setColor(ContextCompat.getColor(getActivity(), R.color.red));
					}

					@Override
					public void onNext(PlayersResponse playersResponse) {
						List<Player> playerList = playersResponse.getData();
						// With no matches, the guest entry is offered unless the club is in one of
						// the two member-only situations that checkIfAddTopInfoLabel also checks.
						// For example, a public club returning nothing shows just the typed name
						// as a guest.
						if (playerList.size() > 0) {
							initListWithPeople(playerList);
						}else {


							if(     mClub.clubDetails != null && (mClub.clubDetails.type.equals("mixed") || mClub.clubDetails.type.equals("private"))
									&& Boolean.TRUE.equals(mClub.clubDetails.guestsGenerallyAllowed)
									&& mClub.clubDetails.memberStatus.equals("member") && ctxGuest == false
									) {
								// Guests are not allowed here, so no guest entry is offered
							} else if( mClub.clubDetails != null && mClub.clubDetails.type.equals("private")
									   && Boolean.FALSE.equals(mClub.clubDetails.guestsGenerallyAllowed)
									   && mClub.clubDetails.memberStatus.equals("member") ){
								// Members only, so no guest entry is offered
							} else {
								addJustGuest();
							}
						}
						showContent();
					}
				});
	}

	/**
	 * Replaces the list with only the guest row, or with an empty list when mPickerGuest is null,
	 * and marks the list as search items.
	 */
	private void addJustGuest(){

		mOriginalList = new LinkedList<>();
		PartnerItemObject item = null;
		if (mPickerGuest != null) {
			item = new PartnerItemObject();
			item.player = mPickerGuest;
			item.type = 5;
			mOriginalList.add(0, item);
		}
		fillRecyclerWithData(mOriginalList, true);

	}

	/**
	 * Loads the first 20 friends and passes courtId and timestamp along; with no club the club id
	 * is the empty string. An empty result shows the empty view and skips the extra sections.
	 */
	private void doLoadFriends() {
		unsubscribe(mGetFriendsSubscription);

		String clubId = mClub != null ? mClub.clubInfo.clubId : "";
		mGetFriendsSubscription = TorriNiaApiClient.Companion.getApi().getFriendsRx(0, 20, clubId, null, courtId, timestamp)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SubscriberAdapter<PlayersResponse>() {
					@Override
					public void onError(Throwable e) {
						if (getActivity() == null || !isAdded()) return;
						showEmptyView(getResources().getString(R.string.label_no_friends_partner_picker));
						Notification noti = new Notification();
						noti.text = e.getLocalizedMessage();
						noti.setColor(ContextCompat.getColor(getActivity(), R.color.red));
					}

					@Override
					public void onNext(PlayersResponse playersResponse) {
						List<Player> playerList = playersResponse.getData();

						if (getActivity() == null || !isAdded()) return;

						if (playerList.size() > 0) {
							// Sections are built in order: buddies first, then the optional
							// without-account entry appended after them, then club members loaded
							// by a separate request.
							initListWithFriends(playerList);
							checkIfAddPlayerWithoutAccount();
							checkIfAddClubMembers();
						} else {
							showEmptyView(getResources().getString(R.string.label_no_friends_partner_picker));
						}

					}
				});
	}

	/**
	 * Fetches up to 500 of the club's players with every optional filter null and hands the raw
	 * data list to the callback. On error it just shows whatever the list already holds.
	 */
	private void findPlayersByName(Function1<Object, Void> onPlayersFound) {
		unsubscribe(findPlayersSubscription);

		findPlayersSubscription = TorriNiaApiClient.Companion.getApi().findPlayerRx(
				0, 500, mClub.clubInfo.clubId, null, null, null, null,
				null, null, null, null, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SubscriberAdapter<PlayersResponse>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (getActivity() == null || !isAdded()) return;
						showContent();
					}

					@Override
					public void onNext(PlayersResponse t) {
						super.onNext(t);
						onPlayersFound.invoke(t.data);
					}
				});
	}

	/**
	 * Null-safe, so it can be called with subscriptions that were never started.
	 */
	private void unsubscribe(Subscription subscription){
		if (subscription != null && !subscription.isUnsubscribed())
			subscription.unsubscribe();
	}

	/**
	 * Keeps only friends whose relationship is "accepted" and whose type is "player"; nonBuddies
	 * counts the rows kept. For example, 3 friends with 2 accepted players give [header, p, p],
	 * and case_four puts an info row above this: [info, header, p, p].
	 */
	private void initListWithFriends(List<Player> playerList) {
		mOriginalList = new LinkedList<>();
		PartnerItemObject item;
		// Accepted buddies who are players
		int nonBuddies = 0;
		for (int i = 0; i < playerList.size(); i++) {
			// TextUtils.equals tolerates a null relationship, which simply fails the test.
			if (TextUtils.equals("accepted", playerList.get(i).getUserRelationship())
					&& playerList.get(i).type.equals("player")) {
				item = new PartnerItemObject();
				item.player = playerList.get(i);
				nonBuddies++;
				item.type = 1;
				mOriginalList.add(item);
			}

		}

		// Buddies Header
		if (nonBuddies > 0) {
			item = new PartnerItemObject();
			item.type = 0;
			item.header = getResources().getString(R.string.activities_buddies);
			mOriginalList.add(0, item);
		}

		if(case_four){
			item = new PartnerItemObject();
			item.type = 6;
			item.message = getString(R.string.guests_not_allowed);
			mOriginalList.add(0, item);
		}

		fillRecyclerWithData(mOriginalList, false);
	}

	/**
	 * Appends a header and a type-2 prompt row at the end of the list.
	 */
	private void addPlayerWithoutAccount() {
		PartnerItemObject item = new PartnerItemObject();
		item.type = 0;
		item.header = getResources().getString(R.string.player_without_acount);
		mOriginalList.add(item);

		item = new PartnerItemObject();
		item.type = 2;
		item.message = getResources().getString(R.string.reservation_enter_name_email);
		mOriginalList.add(item);
	}

	private void addClubMembers() {
		// Runs when the member list arrives, after the adapter is set, so the header and the
		// member rows are appended below the earlier sections and showContent is called only then.
		findPlayersByName((object) -> {
			PartnerItemObject item = new PartnerItemObject();
			item.type = 0;
			item.header = getResources().getString(R.string.club_members);
			mOriginalList.add(item);

			List<Player> playersByName = (List<Player>) object;
			for (int i = 0; i < playersByName.size(); i++) {
				item = new PartnerItemObject();
				item.player = playersByName.get(i);
				item.type = 1;
				mOriginalList.add(item);
			}
			showContent();
			return null;
		});
	}

	/**
	 * Puts one row at index 0: the guests-not-allowed info, the members-only info, or the guest
	 * entry. The members-only branch also drops non-members, and because that returns a new list
	 * the caller must use the returned value.
	 */
	private List<PartnerItemObject> checkIfAddTopInfoLabel(List<PartnerItemObject> list) {

		if( mClub.clubDetails != null && (mClub.clubDetails.type.equals("mixed") || mClub.clubDetails.type.equals("private"))
				&& Boolean.TRUE.equals(mClub.clubDetails.guestsGenerallyAllowed)
				&& mClub.clubDetails.memberStatus.equals("member") && ctxGuest == false
				) {
			PartnerItemObject infoItem = new PartnerItemObject();
			infoItem.type = 6;
			infoItem.message = getString(R.string.guests_not_allowed);
			list.add(0, infoItem);
		} else if( mClub.clubDetails != null && mClub.clubDetails.type.equals("private")
				   && Boolean.FALSE.equals(mClub.clubDetails.guestsGenerallyAllowed)
				   && mClub.clubDetails.memberStatus.equals("member") ){

			PartnerItemObject infoItem = new PartnerItemObject();
			infoItem.type = 6;
			infoItem.message = getString(R.string.search_members_only);
			list.add(0, infoItem);
			list = removeGuestPlayers(list, mClub);
		} else {
			PartnerItemObject guest = null;
			if (mPickerGuest != null) {
				guest = new PartnerItemObject();
				guest.player = mPickerGuest;
				guest.type = 5;
				list.add(0, guest);
			}
		}


		return list;
	}


	private void checkIfAddPlayerWithoutAccount(){
		// A public club, a mixed club where the user is not a member, or a member picking in guest
		// context gets the without-account entry.
		if(case_one || case_two || case_three) {
			addPlayerWithoutAccount();
		}
	}

	private void checkIfAddClubMembers(){
		// Member cases three, four and five load club members, and those calls reach showContent
		// when the request finishes. The other cases show the list at once.
		if(case_three || case_four || case_five) {
			addClubMembers();
		} else {
			showContent();
		}
	}

	/**
	 * Builds a new list and keeps every row that is not a player row (type 1), plus player rows
	 * for members of this club; the input list is left unchanged.
	 */
	private List<PartnerItemObject> removeGuestPlayers(List<PartnerItemObject> list, Club club) {
		List<PartnerItemObject> upList = new ArrayList<>();
		for(PartnerItemObject item: list) {
			if(item.type == 1 && !item.player.isClubMember(club.clubInfo.clubId)) {
				// Skip players who are not members of this club
			}else {
				upList.add(item);
			}
		}
		return upList;
	}

	private void initListWithPeople(List<Player> users) {
		mOriginalList = new LinkedList<>();
		PartnerItemObject object;
		for (int i = 0; i < users.size(); i++) {
			object = new PartnerItemObject();
			object.player = users.get(i);
			object.type = 1;
			mOriginalList.add(object);
		}
		// Takes the returned list, which may be a new filtered list rather than the one just
		// built.
		mOriginalList = checkIfAddTopInfoLabel(mOriginalList);
		fillRecyclerWithData(mOriginalList, true);
	}

	private void fillRecyclerWithData(List<PartnerItemObject> items, boolean isSearchItems) {
		// A new adapter is built on each call; isSearchItems tells it whether these are search
		// results or the friends list.
		FriendListRecyclerAdapter friendListRecyclerAdapter = new FriendListRecyclerAdapter(items, mClub, ctxGuest, isSearchItems);
		mRecyclerViewList.setAdapter(friendListRecyclerAdapter);

		friendListRecyclerAdapter.setOnClickListener(new FriendListRecyclerAdapter.AdapterOnItemClickListener() {
			@Override
			public void onItemClicked(Player player) {
				addPartnerToReservation(player);
			}

			@Override
			public void onInfoClicked(Player player) {
				removeKeyBoard();
				// Players without a userId get no profile screen.
				if (player.userId == null) {
					// No profile to open without a user id
				} else {
					// Choosing the player from the profile screen takes the same path as tapping
					// their row.
					PlayerProfileFragment playerProfileFragment = PlayerProfileFragment.Companion.create(player, true, player1 -> {
						onItemClicked(player1);
						return null;
					});
					addFragmentFullScreen(playerProfileFragment);
				}
			}

			@Override
			public void onAddPlayerWithoutAccount(String typedName) {
				PlayerWithoutAccountFragment fragment = PlayerWithoutAccountFragment.Companion.create(typedName, player -> {
					// Only this screen is closed here; addPartnerToReservation then runs
					// onItemSelect, and its onBackPressed runs onDone and closes the picker.
					getParentFragmentManager().popBackStack();
					addPartnerToReservation(player);
					return null;
				});
				replaceFragmentFull(fragment, null, true);
			}
		});
	}

	private void addPartnerToReservation(Player player) {
		// Only when a callback is set is the player reported; onBackPressed then sends onDone and
		// leaves the picker.
		if (mPickerModeCallback != null) {
			mPickerModeCallback.onItemSelect(player);
			onBackPressed();
		}}

	private void addFragmentFullScreen(Fragment fragment) {
		// Uses add rather than replace, so the picker stays underneath; the back-stack entry lets
		// back return to it.
		getParentFragmentManager().beginTransaction()
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.add(R.id.fragment_container_full, fragment).addToBackStack(null).commit();
	}

	void onClearSearchTap() {
		// The empty text reaches the text subscription and, after the debounce, clears the guest
		// and reloads friends.
		searchInput.setText("");
	}

}
