package com.torrinia.android.game_entry

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.torrinia.android.clubs.menu
import com.torrinia.android.clubs.navigationButton
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.lastWindow
import com.torrinia.android.clubs.scrollTo
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.seen
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.clubs.until
import com.torrinia.android.game_entry.view.DetailsFragment
import com.torrinia.android.game_entry.view.EditNoteFragment
import com.torrinia.android.game_entry.view.GameInfoFragment
import com.torrinia.android.game_entry.view.GameOverviewFragment
import com.torrinia.android.game_entry.view.GamesFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.aigestudio.wheelpicker.WheelPicker
import com.torrinia.android.game_entry.view.NewGameEnterScore
import com.torrinia.android.game_entry.view.SearchClubFragment
import com.torrinia.android.game_entry.view.SearchOpponentFragment
import com.torrinia.torrinia.databinding.GameentryEnterscoreFragmentBinding
import com.torrinia.torrinia.databinding.ItemGameDetailsBinding
import com.torrinia.torrinia.databinding.ItemGameOverviewPracticeBinding
import com.torrinia.torrinia.databinding.ItemGameOverviewPrivateNoteBinding
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Game entry (jobs.md G) from the Games screen as the drawer opens it, signed in as Anna. */
@RunWith(RobolectricTestRunner::class)
class GameScreensTest {

    @get:Rule
    val server = StandInServer()

    private fun match(uuid: String) = server.find("matches", "uuid", uuid)!!

    /** Anna's own result against Ben, not confirmed yet, with [fields] on top. */
    private fun annasGame(vararg fields: Pair<String, Any?>) = server.list("matches").add(obj("uuid" to "m-2", "playerA" to "p-anna",
        "playerB" to "p-ben", "createdBy" to "p-anna", "confirmed" to false, "practice" to false, "date" to 1781000000,
        "details" to obj("sport" to "tennis"), *fields))

    /** The Games screen from the drawer, then the game against [opponent] tapped in the list. */
    private fun openGame(opponent: String): Pair<MainActivity, GameInfoFragment> {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        tap(main.window.decorView, opponent)
        server.settle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<GameInfoFragment>().single()
    }

    /** Opens the toolbar's overflow as a user does and taps its row [item]. */
    private fun GameInfoFragment.menuAction(item: String) {
        menu(requireView().findViewById(R.id.toolbar), item)
        server.settle()
    }

    private inline fun <reified T : Fragment> MainActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().last()

    @Test
    fun theGameScreensOpenFromTheDrawer() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_activities)
        assertTrue(main.shown<Fragment>() is com.torrinia.android.activities.view.ActivitiesFragment)
        server.pick(main, R.id.menu_item_leaderboard)
        assertTrue("Zurich Summer League" in texts(main.window.decorView))
        server.pick(main, R.id.menu_item_games)
        assertTrue(main.shown<Fragment>() is GamesFragment)
        // my games list me first, with my games of each set on top (jobs.md G1)
        assertEquals(listOf("Review (1)", "May 28, 2026, Tennis Club Seefeld (waiting for Anna to confirm)", "Me", "Chiara Rossi", "Defeat",
            "4", "6", "3", "6", "Confirm", "Dispute"), texts(main.findViewById(R.id.match_container)))
    }

    /** A game without an opponent lists Anna alone, to be given one or removed; its Remove deletes it (jobs.md G8). */
    @Test
    fun aGameWithoutAnOpponentIsRemovedFromTheList() {
        annasGame()
        match("m-2").remove("playerB")
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        val list = main.findViewById<View>(R.id.match_container)
        assertEquals(listOf("Me", "Played", "Set opponent", "Remove"), texts(list).subList(2, 6))
        tap(list, "Remove")
        server.settle()
        assertEquals(listOf("m-1"), server.list("matches").map { it.asJsonObject["uuid"].asString })
        assertFalse("Remove" in texts(list))
    }

    @Test
    fun aGamesDetailsShowTheResultAndWhoMustConfirm() {
        val (_, info) = openGame("Chiara Rossi")
        val shown = texts(info.requireView())
        listOf("Tennis match", "May 28, 2026 (90min)", "Chiara Rossi", "Me", "Defeat", "waiting for Anna to confirm", "clay / outdoor",
            "Zurich Summer League", "Confirm", "Dispute").forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun markingAGameAsPracticeAndEditingItsNote() {
        annasGame()
        val (main, info) = openGame("Ben Keller")
        // a game without a surface hides its court row, with its "surface / type" text
        assertFalse(texts(info.requireView()).any { "null" in it })
        tap(info.requireView(), "Practice")
        server.settle()
        assertEquals(true, match("m-2")["practice"].asBoolean)

        info.menuAction("Edit note")
        main.shown<EditNoteFragment>().requireView().findViewById<EditText>(R.id.new_note).setText("Ben serves wide")
        tap(main.shown<EditNoteFragment>().requireView(), "Confirm")
        server.settle()
        assertEquals("Ben serves wide", match("m-2")["privateNote"].asString)
        assertEquals(true, match("m-2")["practice"].asBoolean)
    }

    /** Anna turns the phone while editing a game's note: the note comes back, and her edit is saved and closes the editor. */
    @Test
    fun aNoteBeingEditedStaysWhenThePhoneTurns() {
        annasGame("privateNote" to "Ben serves wide")
        val main = openGame("Ben Keller").let { (main, info) -> info.menuAction("Edit note"); server.turn(main) }
        val note = main.shown<EditNoteFragment>().requireView().findViewById<EditText>(R.id.new_note)
        assertEquals("Ben serves wide", note.text.toString())
        note.setText("Ben lobs short")
        tap(main.shown<EditNoteFragment>().requireView(), "Confirm")
        server.settle()
        assertEquals("Ben lobs short", match("m-2")["privateNote"].asString)
        assertTrue(main.supportFragmentManager.fragments.toString(), main.supportFragmentManager.fragments.none { it is EditNoteFragment })
    }

    /** Chiara's result is confirmed from the list: the row's Confirm opens the dialog, whose Confirm sends it (jobs.md G4). */
    @Test
    fun aResultIsConfirmedFromTheList() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        tap(main.findViewById(R.id.match_container), "Confirm")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        tap(dialog, "Confirm")
        server.settle()
        assertEquals(true, match("m-1")["confirmed"].asBoolean)
        tap(dialog, "OK")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The Details row of a game's overview opens its details. */
    @Test
    fun aGamesDetailsOpenFromItsOverview() {
        annasGame()
        val (main, info) = openGame("Ben Keller")
        info.menuAction("Edit")
        val rows = DataBindingUtil.getBinding<com.torrinia.torrinia.databinding.FragmentGameOverviewBinding>(main.shown<GameOverviewFragment>().requireView())!!.gameOverviewRecycler
        rows.scrollToPosition(7)
        shadowOf(Looper.getMainLooper()).idle()
        tap(rows, "Details")
        server.settle()
        assertTrue(main.shown<Fragment>() is com.torrinia.android.game_entry.view.DetailsFragment)
    }

    /** The surface, court type and duration that [game] was saved with. */
    private fun courtDetails(game: com.google.gson.JsonObject) = game.getAsJsonObject("details").let { d -> listOf("surface", "type", "duration").map { d[it].asString } }

    /** A saved game's details stand where they were picked on its edit screen: saved unchanged, they stay (jobs.md G7). */
    @Test
    fun anEditedGameKeepsItsDetails() {
        annasGame("winnerId" to "p-anna", "score" to listOf(obj("uuid" to "p-anna", "score" to listOf(6)), obj("uuid" to "p-ben", "score" to listOf(2))),
            "details" to obj("sport" to "tennis", "surface" to "grass", "type" to "indoor", "duration" to 60))
        val (main, info) = openGame("Ben Keller")
        info.menuAction("Edit")
        tap(main.shown<GameOverviewFragment>().requireView(), "Continue")
        server.settle()
        assertEquals(listOf("grass", "indoor", "60"), courtDetails(match("m-2")))
    }

    /** On the Details screen, the row [key]'s choices drop down from a tap on it, and [entry] is tapped among them. */
    private fun MainActivity.pickDetail(key: String, entry: String) {
        val rows = DataBindingUtil.getBinding<com.torrinia.torrinia.databinding.FragmentGameOverviewDetailsBinding>(shown<DetailsFragment>().requireView())!!.gameDetailsRecycler
        click((0 until rows.childCount).map { DataBindingUtil.getBinding<ItemGameDetailsBinding>(rows.getChildAt(it))!! }.single { it.itemKey.text == key }.itemValue)
        shadowOf(Looper.getMainLooper()).idle()
        tap(lastWindow(), entry)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The overview's row bound as [B], once it is on the screen. */
    private inline fun <reified B : ViewDataBinding> View.row(): B? = DataBindingUtil.getBinding<com.torrinia.torrinia.databinding.FragmentGameOverviewBinding>(this)!!.gameOverviewRecycler.let { rows ->
        (0 until rows.childCount).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? B } }

    /** A new game's Surface, Court type and Duration, picked on the overview's Details screen (Duration twice), are saved with it, with the note and Practice set before (jobs.md G2). */
    @Test
    fun aNewGamesDetailsAreSavedAsPicked() {
        val main = wizardToScore()
        enterScoreAndSave(main, 6, 3) { overview ->
            click(scrollTo(overview) { overview.row<ItemGameOverviewPracticeBinding>()?.networkSwitch })
            (scrollTo(overview) { overview.row<ItemGameOverviewPrivateNoteBinding>()?.itemValue } as EditText).setText("Bring new balls")
            scrollTo(overview, "Details")
            tap(overview, "Details")
            server.settle()
            main.pickDetail("Surface", "Grass")
            main.pickDetail("Court type", "Lights")
            main.pickDetail("Duration", "45 min")
            main.pickDetail("Duration", "120 min")
            val toolbar = main.shown<DetailsFragment>().requireView().findViewById<Toolbar>(R.id.toolbar)
            click(navigationButton(toolbar))
            shadowOf(Looper.getMainLooper()).idle()
            val back = main.shown<GameOverviewFragment>().requireView()
            assertEquals("Bring new balls", (scrollTo(back) { back.row<ItemGameOverviewPrivateNoteBinding>()?.itemValue } as EditText).text.toString())
        }
        val game = server.list("matches").map { it.asJsonObject }.single { it["playerB"]?.asString == "p-ben" }
        assertEquals(listOf("grass", "lights", "120"), courtDetails(game))
        assertEquals(listOf("Bring new balls", "true"), listOf(game["privateNote"]?.asString, game["practice"]?.asString))
    }

    /** A game without a winner is marked as practice from the list, with its club. */
    @Test
    fun aGameIsMarkedAsPracticeFromTheList() {
        annasGame("clubId" to "c-seefeld")
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        tap(main.window.decorView, "Practice")
        server.settle()
        assertEquals(listOf(true, "c-seefeld"), listOf(match("m-2")["practice"].asBoolean, match("m-2")["clubId"].asString))
    }

    /** A game without a club is marked as practice from the list too, with no club. */
    @Test
    fun aGameWithoutAClubIsMarkedAsPracticeFromTheList() {
        annasGame()
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        tap(main.window.decorView, "Practice")
        server.settle()
        assertEquals(true, match("m-2")["practice"].asBoolean)
    }

    /** The phone's gallery as the image picker answers: its one photo, a JPEG file. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(photo.path)) }
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            val photo: File by lazy {
                File.createTempFile("court", ".jpg").apply {
                    outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }
        }
    }

    @Test
    fun replacingAGamesPhotoUploadsTheNewOne() {
        annasGame("winnerId" to "p-anna", "score" to listOf(obj("uuid" to "p-anna", "score" to listOf(6, 6)), obj("uuid" to "p-ben", "score" to listOf(2, 3))),
            "pictures" to listOf(obj("id" to "pic-old", "originalUrl" to "", "thumbnailUrl" to "")))
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val (main, info) = openGame("Ben Keller")
        info.menuAction("Edit")
        val overview = main.shown<GameOverviewFragment>()
        overview.onActivityResult(GameOverviewFragment.REQ_CHOOSE_PHOTO, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/photos/1")))
        tap(overview.requireView(), "Continue")
        server.settle()
        assertEquals(listOf("pic-1"), match("m-2").getAsJsonArray("pictures").map { it.asJsonObject["id"].asString })
    }

    @Test
    fun sharingAConfirmedResultSendsItsImage() {
        match("m-1").addProperty("confirmed", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (main, info) = openGame("Chiara Rossi")
        assertTrue("a confirmed game has no action buttons", !info.requireView().findViewById<View>(R.id.right_button).isShown)
        info.menuAction("Share")
        until { shadowOf(main).peekNextStartedActivity() != null }
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(sent.action, sent.type))
        assertTrue(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
    }

    /** Turns the score wheels to [left]:[right], adds the set and goes on past the winner to the overview, [look]s at it and saves the game there. */
    private fun enterScoreAndSave(main: MainActivity, left: Int, right: Int, look: (View) -> Unit = {}) {
        val score = DataBindingUtil.getBinding<GameentryEnterscoreFragmentBinding>(main.shown<NewGameEnterScore>().requireView())!!
        score.leftWheelCounter.turnTo(left)
        score.rightWheelCounter.turnTo(right)
        tap(score.root, "Add set")
        server.settle()
        tap(score.root, "Continue")
        server.settle()
        look(main.shown<GameOverviewFragment>().requireView())
        tap(main.shown<GameOverviewFragment>().requireView(), "Continue")
        server.settle()
    }

    /** Turns a score wheel to [n] as a finger drags it, and lets it settle. */
    private fun WheelPicker.turnTo(n: Int) {
        var y = 10000f
        fun touch(action: Int) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        while (currentItemPosition < n) { y -= 2; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The wizard from the Games screen's + to the score of a game with [opponent] at Seefeld. */
    private fun wizardToScore(opponent: String = "Ben Keller"): MainActivity {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_games)
        click(main.findViewById(R.id.btnAddOpponent))
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Continue")
        server.settle()
        // suggestions and favourite clubs come once the empty search field has been still for 600 ms
        until { opponent in texts(main.shown<SearchOpponentFragment>().requireView()) }
        tap(main.shown<SearchOpponentFragment>().requireView(), opponent)
        server.settle()
        until { "Tennis Club Seefeld" in texts(main.shown<SearchClubFragment>().requireView()) }
        tap(main.shown<SearchClubFragment>().requireView(), "Tennis Club Seefeld")
        server.settle()
        return main
    }

    /** Anna turns the phone on a new game's score: the score screen comes back and the game is saved from it with Ben and Seefeld. */
    @Test
    fun theScoreOfANewGameStaysWhenThePhoneTurns() {
        enterScoreAndSave(server.turn(wizardToScore()), 6, 3)
        val game = server.list("matches").map { it.asJsonObject }.single { it["playerB"]?.asString == "p-ben" }
        assertEquals(listOf("p-anna", "c-seefeld"), listOf(game["winnerId"].asString, game["clubId"].asString))
    }

    @Test
    fun enteringANewResultThroughTheWizard() {
        val main = wizardToScore()
        enterScoreAndSave(main, 6, 3)
        val game = server.list("matches").map { it.asJsonObject }.single { it["playerB"]?.asString == "p-ben" }
        assertEquals(listOf("p-anna", "c-seefeld", "[6]"), listOf(game["winnerId"].asString, game["clubId"].asString,
            game.getAsJsonArray("score").first { it.asJsonObject["uuid"].asString == "p-anna" }.asJsonObject["score"].toString()))
    }

    /** A result against Chiara, who plays the Zurich league with Anna, counts in it: the overview's championship switch shows on (jobs.md G2). */
    @Test
    fun aResultAgainstALeagueRivalCountsInTheLeague() {
        enterScoreAndSave(wizardToScore("Chiara Rossi"), 6, 3) { assertTrue("Championship match" in seen(it)) }
        val game = server.list("matches").map { it.asJsonObject }.last()
        assertEquals(listOf("p-chiara", "ch-zurich"), listOf(game["playerB"].asString, game["championshipId"].asString))
    }

    /** A game won without a score: Direct winner, then the opponent's card (jobs.md G2, step 5). */
    @Test
    fun aWinnerIsPickedWithoutAScore() {
        val main = wizardToScore()
        tap(main.shown<NewGameEnterScore>().requireView(), "Direct winner")
        server.settle()
        tap(main.shown<com.torrinia.android.game_entry.view.SelectWinnerFragment>().requireView(), "Ben Keller")
        server.settle()
        tap(main.shown<GameOverviewFragment>().requireView(), "Continue")
        server.settle()
        assertEquals("p-ben", server.list("matches").map { it.asJsonObject }.single { it["playerB"]?.asString == "p-ben" }["winnerId"].asString)
    }

    @Test
    fun enteringTheScoreOfAGameWithoutOne() {
        annasGame()
        val (main, info) = openGame("Ben Keller")
        assertEquals("Enter score", info.requireView().findViewById<TextView>(R.id.left_text).text.toString())
        click(info.requireView().findViewById(R.id.left_button))
        server.settle()
        enterScoreAndSave(main, 7, 5)
        assertEquals(listOf("p-anna", "[7]", "[5]"), listOf(match("m-2")["winnerId"].asString) +
            match("m-2").getAsJsonArray("score").map { it.asJsonObject["score"].toString() })
    }

    /** Anna's game against Ben in the Swiss Open: the championship opens from the game's details, on a restarted hub. */
    @Test
    fun aGamesChampionshipOpensFromItsDetails() {
        server.find("championships", "uuid", "ch-open")!!.getAsJsonArray("participants").add("p-anna")
        annasGame("championshipId" to "ch-open")
        val (main, info) = openGame("Ben Keller")
        tap(info.requireView(), "Swiss Open Ranking")
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val hub = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        server.settle()
        val champ = hub.get().supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.leaderboard.view.ChampionshipFragment>().single()
        val shown = champ.requireView().findViewById<TextView>(R.id.name_champ).text.toString()
        // the restarted hub ends with the test, so no later test's shared state reaches it
        hub.pause().stop().destroy()
        assertEquals("Swiss Open Ranking", shown)
    }
}
