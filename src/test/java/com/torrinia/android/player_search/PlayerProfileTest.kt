/*
 * Opens a player's profile in one of two ways and then drives its buttons and menu. One way is
 * from the buddies tab through buddy(); the other is straight from a buddy-request push passed as
 * intent extras. Each test checks both the relation stored on the server and what the screen
 * shows. The helpers read main, which buddy() or the test itself sets from openMain, and find
 * fragments among those attached to the activity. Relations are reported as "from>to:status" so a
 * test can check who asked whom, and null means no relation is stored. The booking test reads
 * static fields on TorriNiaApplication and MainActivity.
 */
package com.torrinia.android.player_search

import com.torrinia.android.clubs.menu
import androidapp.torrinia.com.torrinia.ui.fragments.common.FullScreenImage
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog
import androidx.viewpager.widget.ViewPager
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainFragmentType
import com.torrinia.android.clubs.click
import com.torrinia.android.search.SearchFormFragment
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.model.PushNotificationPlayer
import com.torrinia.android.player_search.view.FriendRequestDialog
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.profile.SwissTennisRatingFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A player's profile (jobs.md H5-H9): as the buddies tab and a buddy push open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // a phone tall enough for the whole profile page
class PlayerProfileTest {
    @get:Rule val server = StandInServer()

    /**
     * Set by buddy() or directly by a test; profile() and shown() read it.
     */
    private lateinit var main: MainActivity

    /** Signs in as [me] and opens [name]'s profile from the buddies tab. */
    private fun buddy(me: String, name: String): PlayerProfileFragment {
        main = server.openMain(me)
        server.pick(main, R.id.menu_item_search_player)
        // Index 2 is the buddies tab, and tapping a name there opens that player's profile.
        main.findViewById<ViewPager>(R.id.playersViewpager).currentItem = 2
        server.settle()
        tap(main.findViewById(R.id.playersViewpager), name)
        server.settle()
        // The !! fails the test if the tap did not leave exactly one profile attached.
        return profile()!!
    }

    /**
     * null once the profile is closed, as after removing a buddy.
     */
    private fun profile() = main.supportFragmentManager.fragments.filterIsInstance<PlayerProfileFragment>().singleOrNull()

    private inline fun <reified T> shown() = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** How the stand-in holds the two players' relation: "asker>asked:status". */
    private fun relation(a: String, b: String) = server.list("relations").map { it.asJsonObject }
        .firstOrNull { setOf(it["from"].asString, it["to"].asString) == setOf(a, b) }?.let { "${it["from"].asString}>${it["to"].asString}:${it["status"].asString}" }

    @Test
    fun profileShowsLevelCityClubsChampionshipsAndThePhoto() {
        val profile = buddy("p-ben", "Anna Meier")
        // The level shows as "7.2 (7.2)", and city and country code appear together as "Zurich,
        // CH".
        assertTrue(texts(profile.requireView()).toString(),
            texts(profile.requireView()).containsAll(listOf("Anna Meier", "7.2 (7.2)", "Zurich, CH", "Tennis Club Seefeld", "Zurich Summer League")))
        // The verified badge stays hidden for this player, unlike the verified player in
        // officialRatingStatistics.
        assertFalse(profile.binding.verifiedLayout.isShown)

        click(profile.binding.profileImageImageview)
        server.settle()
        assertTrue(shown<FullScreenImage>() != null)
    }

    /** A championship card of the profile shows the player's matches in it. */
    @Test
    fun aChampionshipCardShowsThePlayersMatchesInIt() {
        tap(buddy("p-ben", "Anna Meier").requireView(), "Zurich Summer League")
        server.settle()
        val extra = shown<com.torrinia.android.leaderboard.view.ChampionshipExtraFragment>()!!.requireView()
        // The championship holds matches, so the list is shown and the not-played message stays
        // hidden.
        assertEquals(listOf(true, false), listOf(extra.findViewById<android.view.View>(R.id.itemsContainer).isShown, extra.findViewById<android.view.View>(R.id.not_played_msg).isShown))
    }

    /** A buddy request as its push opens the asker's profile: accepting it. */
    @Test
    fun aBuddyRequestIsAcceptedFromTheProfile() {
        // The lambda adds extras to the launch intent: the push type and the asking player's id,
        // so the hub opens straight on that profile.
        main = server.openMain("p-anna") { putExtra("pushnotification", "buddyRequest").putExtra("playerId", PushNotificationPlayer("p-chiara")) }
        val profile = profile()!!
        // The button reads as an accept while a request from the other player is pending.
        assertEquals("Accept buddy request", profile.binding.textSendRequest.text.toString())
        click(profile.binding.buttonSendRequest)
        server.settle()
        tap(shown<FriendRequestDialog>()!!.requireView(), "Accept friend request")
        server.settle()

        // Accepting keeps the asker as "from" and only changes the status.
        assertEquals("p-chiara>p-anna:accepted", relation("p-anna", "p-chiara"))
        assertFalse("Accept buddy request" in texts(profile.requireView()))
    }

    /** Ignoring the request ends it; the button then asks Chiara in turn. */
    @Test
    fun anIgnoredRequestLeavesAButtonThatSendsOne() {
        main = server.openMain("p-anna") { putExtra("pushnotification", "buddyRequest").putExtra("playerId", PushNotificationPlayer("p-chiara")) }
        val profile = profile()!!
        click(profile.binding.buttonSendRequest)
        server.settle()
        tap(shown<FriendRequestDialog>()!!.requireView(), "Ignore")
        server.settle()
        // Ignoring deletes the relation outright instead of marking it.
        assertNull(relation("p-anna", "p-chiara"))
        assertEquals("Add as buddy", profile.binding.textSendRequest.text.toString())

        click(profile.binding.buttonSendRequest)
        server.settle()
        // The new request is stored with the signed-in player as the asker.
        assertEquals("p-anna>p-chiara:requested", relation("p-anna", "p-chiara"))
        assertEquals("Request sent", profile.binding.textSendRequest.text.toString())
    }

    @Test
    fun aBuddyIsRemovedFromTheProfileMenu() {
        val profile = buddy("p-anna", "Ben Keller")
        menu(profile.binding.toolbar, profile.getString(R.string.remove_buddy))
        server.settle()
        tap(shown<MultipleChoiceDialog>()!!.requireView(), "REMOVE")
        server.settle()

        assertNull(relation("p-anna", "p-ben"))
        // Removing the buddy closes the profile, so no PlayerProfileFragment remains.
        assertNull(profile())
        assertFalse(texts(main.findViewById(R.id.playersViewpager)).contains("Ben Keller"))
    }

    /** "Book with Ben": the hub restarts on the courts search with Ben kept for the booking. */
    @Test
    fun bookWithThisPlayer() {
        val profile = buddy("p-anna", "Ben Keller")
        tap(profile.requireView(), "Book with Ben")
        server.settle()

        // Booking restarts MainActivity and leaves the target screen in the static
        // MainActivity.forwarding field.
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(MainFragmentType.COURTS, MainActivity.forwarding)
        // Robolectric only records the started intent, so the test builds it into a fresh activity
        // by hand. main then points at the new hub.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        main = restarted.get()
        server.settle()
        assertTrue(shown<SearchFormFragment>() != null)
        // The chosen player is kept in a static field on the application, which is cleared here so
        // later tests start without it.
        assertEquals("p-ben", TorriNiaApplication.presetPlayerForReservation?.userId)
        TorriNiaApplication.presetPlayerForReservation = null
        // the restarted hub ends with the test, so its observers of shared state do not act in later ones
        restarted.pause().stop().destroy()
    }

    @Test
    fun messageThisPlayer() {
        val profile = buddy("p-anna", "Ben Keller")
        click(profile.binding.buttonSendMessage)
        until { shown<ConversationFragment>() != null }

        // Looks for a conversation whose set of partners is exactly the two players, in either
        // order.
        assertTrue(server.list("conversations").any { c -> c.asJsonObject["partnerIds"].asJsonArray.map { it.asString }.toSet() == setOf("p-anna", "p-ben") })
        assertTrue(shown<ConversationFragment>() != null)
    }

    /** David's licence is verified: his level opens the federation's figures. */
    @Test
    fun officialRatingStatistics() {
        val profile = buddy("p-ben", "David Frei")
        // This player is verified, so the badge shows and the level card opens the rating
        // statistics.
        assertTrue(profile.binding.verifiedLayout.isShown)
        click(profile.binding.levelCardview)
        server.settle()

        val stats = shown<SwissTennisRatingFragment>()!!
        // The assertion message carries the full list of texts, so a failure shows what the screen
        // held instead.
        assertTrue(texts(stats.requireView()).toString(), texts(stats.requireView()).containsAll(listOf("Swiss Tennis", "Classification", "R3", "Ranking", "240")))
    }
}
