/*
 * Declares EventHandler, an interface with no members that types may implement.
 */
package com.torrinia.android.player_search.view

interface EventHandler
