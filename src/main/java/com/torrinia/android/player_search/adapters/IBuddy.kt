/*
 * Declares an empty marker interface with no members to implement.
 */
package com.torrinia.android.player_search.adapters

interface IBuddy
