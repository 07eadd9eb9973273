/*
 * Gives every bindable variable name a fixed int id. Binding classes compare these ids in
 * setVariable and pass them to notifyPropertyChanged, so a layout variable and its setter are
 * matched by number rather than by name. The ids are sorted by name and are not contiguous: 8, 14
 * and 37 have no constant here.
 */
package com.torrinia.torrinia;

public class BR {
  /**
   * Id 0 is the one the data binding library uses to report that every property of an observable
   * object changed, so no variable may share it.
   */
  public static final int _all = 0;

  public static final int _city = 1;

  public static final int _imageUrl = 2;

  public static final int _isBuddy = 3;

  public static final int _name = 4;

  public static final int _skillLevel = 5;

  public static final int _typeCoach = 6;

  public static final int adapter = 7;

  public static final int badmintonClicked = 9;

  public static final int bookedCourt = 10;

  public static final int challenge = 11;

  public static final int champ = 12;

  public static final int champId = 13;

  public static final int clearTextVisible = 15;

  public static final int clinicMatchClicked = 16;

  /**
   * ComparisonItemBindingImpl matches 17 in setVariable to set its comparison.
   */
  public static final int comparison = 17;

  public static final int competitiveMatchClicked = 18;

  public static final int creditCard = 19;

  public static final int dialog = 20;

  public static final int doublesClicked = 21;

  public static final int editMode = 22;

  public static final int emptyResult = 23;

  public static final int emptyResultVisible = 24;

  public static final int eventHandler = 25;

  /**
   * Both fragment binding classes here accept 26 in setVariable and cast the value to their own
   * fragment type, so passing the other fragment class under 26 throws at the cast.
   */
  public static final int fragment = 26;

  public static final int friendlyMatchClicked = 27;

  public static final int gamedata = 28;

  public static final int hideButton = 29;

  public static final int invite = 30;

  public static final int isBuddy = 31;

  public static final int itemAge = 32;

  public static final int itemCity = 33;

  public static final int itemName = 34;

  public static final int key = 35;

  public static final int locationName = 36;

  public static final int name = 38;

  public static final int newsNotifications = 39;

  public static final int obj = 40;

  public static final int observableFields = 41;

  public static final int opponentImage = 42;

  public static final int padelClicked = 43;

  public static final int photoUrl = 44;

  public static final int playerId = 45;

  public static final int pos = 46;

  public static final int position = 47;

  public static final int progressVisible = 48;

  public static final int promoTitle = 49;

  public static final int recentSearchVisible = 50;

  public static final int resetVisible = 51;

  public static final int searchLoading = 52;

  public static final int searchTextClean = 53;

  public static final int showLoading = 54;

  public static final int singlesClicked = 55;

  public static final int socialClicked = 56;

  public static final int sparringMatchClicked = 57;

  public static final int squashClicked = 58;

  public static final int switcher = 59;

  public static final int tennisClicked = 60;

  public static final int tournament = 61;

  public static final int tournaments = 62;

  public static final int upcomingTournament = 63;

  public static final int upcomingtournaments = 64;

  public static final int value = 65;

  /**
   * viewModel (66) and viewmodel (67) are distinct ids that differ only in case; the activities
   * requirements binding accepts only 67, so setVariable(66, ...) there returns false.
   */
  public static final int viewModel = 66;

  public static final int viewmodel = 67;
}
