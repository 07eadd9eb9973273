/*
 * Names five main fragment types, in a fixed declaration order.
 */
package com.torrinia.android.clubs

enum class MainFragmentType {
    DASHBOARD,
    GAMES,
    RESERVATION,
    COURTS,
    CHAMPIONSHIPS
}
