/*
 * Callbacks the search form presenter uses to push dashboard data, saved filters, error messages
 * and a lost-connection notice to the screen.
 */
package com.torrinia.android.search;

import com.torrinia.android.model.club.DashBoard;

import java.util.List;

public interface SearchFormView {
    void onShowResponseError(String errorMessage);
    void onDashBoardLoaded(DashBoard dashBoard);
    void onNetworkConnectionLost();
    void onGetFilters(List<Filter> filters);
}
