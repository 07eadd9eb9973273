package com.torrinia.android.clubs

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torrinia.android.auth.UserData
import com.torrinia.android.model.Auth
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.server.tokens
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hub as the login opens it for [userId]: signed in, with the tokens in the "auth" extra; [extras] as a share or push adds them. */
fun StandInServer.openMain(userId: String, answeredBeforeStart: Boolean = false, extras: Intent.() -> Unit = {}): MainActivity {
    endLastMain()
    val auth = Gson().fromJson(tokens(userId) as JsonObject, Auth::class.java)
    UserData.initUser(auth)
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("auth", auth).apply(extras)
    // a phone used by touch: no field takes the focus before it is tapped
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    val hub = Robolectric.buildActivity(MainActivity::class.java, intent).also { lastMain = it }.create()
    if (answeredBeforeStart) settle()
    return hub.start().postCreate(null).resume().visible().get().also { settle() }
}

private var lastMain: org.robolectric.android.controller.ActivityController<MainActivity>? = null

// the hub of an earlier test ends first, as a relaunch into a cleared task ends it (its observers of shared state go with it)
private fun endLastMain() = lastMain?.let { runCatching { it.pause().stop().destroy() }; lastMain = null }

/** A link tapped on the phone: the launcher starts with [link] as its data (its Branch session resolves it), then the hub opens for [userId]. */
fun StandInServer.openLink(userId: String, link: String): MainActivity {
    endLastMain()
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(android.net.Uri.parse(link))
    val sessions = list("branchSessions").size()
    val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
    until { list("branchSessions").size() > sessions }
    settle()
    // the hub opens in a cleared task: the launcher ends
    launcher.pause().stop().destroy()
    // the calls that the hub makes as it is made (its player) are answered before the link opens at its start
    return openMain(userId, answeredBeforeStart = true)
}

/** The phone turned: the system makes [main] anew from its saved state; the new hub. */
fun StandInServer.turn(main: MainActivity): MainActivity {
    main.recreate()
    settle()
    return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
}

/** Runs the main looper until [done] holds (the chat socket answers outside the calls [StandInServer.settle] waits for). */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Picks a drawer item as a user does: opens the drawer, scrolls to the item and taps it (its screen opens after the drawer's 300 ms). */
fun StandInServer.pick(activity: MainActivity, itemId: Int) {
    drawer(activity)
    val navigation = activity.findViewById<com.google.android.material.navigation.NavigationView>(com.torrinia.torrinia.R.id.view_navigation)
    val title = navigation.menu.findItem(itemId).title.toString()
    scrollTo(navigation, title)
    tap(navigation, title)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
    settle()
}

/** Taps the view that shows [text], or its nearest ancestor that listens for taps (a list row). */
fun tap(root: View, text: String) {
    var v: View = shown(root, text) ?: throw AssertionError("no \"$text\" on the screen: ${texts(root)}")
    if (v.width == 0 || v.height == 0) throw AssertionError("\"$text\" has no size")
    while (!tappable(v) && v.parent !is android.widget.AdapterView<*>) v = v.parent as View
    (v.parent as? android.widget.AdapterView<*>)?.let { list -> click(v); list.performItemClick(v, list.getPositionForView(v), 0) } ?: click(v)
}

private fun tappable(v: View) = v.parent is android.widget.AdapterView<*> || v.hasOnClickListeners() || v is android.widget.CompoundButton || v is com.google.android.material.tabs.TabLayout.TabView

/** The view under [v] that shows [text] and takes taps, itself or through an ancestor (a list row); a title that nothing listens on is passed over. */
private fun shown(v: View, text: String): View? = when {
    v is android.widget.TextView && v.isShown && v.text.toString() == text && generateSequence<View>(v) { it.parent as? View }.any(::tappable) -> v
    v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
    else -> null
}

/** [v] and every view under it, in drawing order. */
private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

private fun lists(v: View): List<View> = all(v).filter { it.isShown && (it is androidx.recyclerview.widget.RecyclerView || it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView) }

/** Drags the first list or scroll view under [root] that can go [down] (1, or -1 for up) by two thirds of its height, as a user's drag does; false when none can. */
private fun drag(root: View, down: Int): Boolean {
    val list = lists(root).firstOrNull { it.canScrollVertically(down) } ?: return false
    list.scrollBy(0, down * list.height * 2 / 3)
    shadowOf(Looper.getMainLooper()).idle()
    return true
}

/** Scrolls the lists and scroll views under [root] (down, then up) until the view that [find] gives shows whole; returns it. */
fun scrollTo(root: View, find: () -> View?): View {
    fun whole(v: View?) = v != null && v.isShown && android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height && it.width() == v.width }
    for (down in listOf(1, -1)) for (i in 0 until 40) if (whole(find()) || !drag(root, down)) break
    return find()?.takeIf { whole(it) } ?: throw AssertionError("not on the screen after scrolling: ${texts(root)}")
}

/** All the words that [root] shows as a user scrolls its lists and scroll views to their end; they are back at their top after. */
fun seen(root: View): Set<String> {
    val all = texts(root).toMutableSet()
    for (i in 0 until 40) if (drag(root, 1)) all += texts(root) else break
    for (i in 0 until 40) if (!drag(root, -1)) break
    return all
}

/** Scrolls to the view under [root] that shows [text] (see [scrollTo]). */
fun scrollTo(root: View, text: String) = scrollTo(root) { shown(root, text) }

/** Taps [v] as a user does, once it is on the screen (a dialog lays out after it shows): a view that is not shown or has no size cannot be tapped. */
fun click(v: View) {
    until { v.isShown && v.width > 0 && v.height > 0 }
    if (!v.isShown || v.width == 0 || v.height == 0) throw AssertionError("${v.javaClass.simpleName} ${if (v.id > 0) v.resources.getResourceEntryName(v.id) else ""} is not shown or has no size")
    v.performClick()
}

/** The button that shows [toolbar]'s navigation icon: its menu button or back arrow. */
fun navigationButton(toolbar: androidx.appcompat.widget.Toolbar): View = all(toolbar).first { (it as? android.widget.ImageButton)?.drawable == toolbar.navigationIcon }

/** Opens the drawer as a user does: a tap on the toolbar's menu button, then the drawer's slide (its frames, which the host does not draw). */
fun StandInServer.drawer(activity: MainActivity) {
    // the menu button of the toolbar that shows (a screen with a toolbar of its own hides the hub's)
    val toolbar = all(activity.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().first { it.isShown && it.navigationIcon != null }
    click(navigationButton(toolbar))
    val drawer = activity.findViewById<View>(com.torrinia.torrinia.R.id.drawer_layout)
    repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); drawer.computeScroll() }
    settle()
}

/** Taps the item [title] of [toolbar]'s menu as a user does: its button where it shows as one (its title, or its icon described by it), else the overflow button and then the item in the menu that drops down. */
fun menu(toolbar: android.view.ViewGroup, title: String) {
    all(toolbar).firstOrNull { it.isShown && it.hasOnClickListeners() && title in listOf(it.contentDescription?.toString(), (it as? android.widget.TextView)?.text?.toString()) }?.let { click(it); return }
    click(all(toolbar).first { it.isShown && it.contentDescription?.toString() == toolbar.context.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) })
    shadowOf(Looper.getMainLooper()).idle()
    // the menu drops down in a window of its own
    tap(lastWindow(), title)
}

/** The window added last: a menu or list that drops down, or a dialog. */
fun lastWindow(): View {
    val global = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).last()
}

/** Swipes the day picker of a club [page] to [days] from today (it tells its listeners after a pause). */
fun StandInServer.pickDay(page: android.app.Activity, days: Int) {
    page.findViewById<android.widget.Gallery>(com.torrinia.torrinia.R.id.gallery_dayOfMonth).setSelection(days)
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(600)
    settle()
}

/** Taps the first slot of the club [page]'s grid that [match] picks, scrolled to as a user does; null when none does. */
fun StandInServer.tapSlot(page: ClubDetailsActivity, match: (CalendarSlot) -> Boolean): CalendarSlot? {
    val grid = page.findViewById<SlotRecyclerView>(com.torrinia.torrinia.R.id.recycler_slots)
    val slots = (grid.adapter as SlotsAdapter).mCalendarSlots
    val pos = slots.indexOfFirst { !it.isHeader && match(it) }.takeIf { it >= 0 } ?: return null
    grid.scrollToPosition(pos)
    shadowOf(Looper.getMainLooper()).idle()
    click((grid.findViewHolderForAdapterPosition(pos) as SlotsAdapter.SlotViewHolder).mSlotLayoutView)
    settle()
    return slots[pos]
}
