/*
 * A fixed set of event names, written in lower case exactly as each constant reads.
 */
package com.torrinia.android.events

enum class EventName {
    main_menu,
    dashboard,
    tennis_official_license,
    search_club,
    championships,
    activities,
    reservations,
    payments,
    slots,
    matches,
    club
}
