/*
 * Callback that a search result holder calls with the tapped partner chip.
 */
package com.torrinia.android.chat.ui.view

import com.torrinia.android.chat.persistence.ChipToken

interface OnSearchResultActionListener {

    fun onSearchResultPartnerClick(chipToken: ChipToken)
}
