/*
 * Callbacks that AutoCompletePresenter uses for results, errors, progress, the clear button and
 * recent searches.
 */
package com.torrinia.android.search;

import java.util.List;

public interface AutoCompleteView {

    void onAutoCompleteResult(AutoCompleteResult result);

    void onShowResponseError(String error);

    void clearAutoCompleteResult(String query);

    void startProgress();

    void stopProgress();

    void handleRecentSearches(String query);

    void showClearTextButton();

    void hideClearTextButton();

    void onGetRecentSearch(List recentLocations);
}
