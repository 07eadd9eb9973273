package com.torrinia.android.deals

import android.content.Intent
import android.webkit.WebView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deals (jobs.md L) from the drawer's "Deals": the CMS ads, or the shop's web page when remote config says "ext". */
@RunWith(RobolectricTestRunner::class)
class DealJobsTest {
    @get:Rule val server = StandInServer()

    // what the remote config set lasts as long as the app's process, which ends with each test
    @After
    fun endProcess() {
        TorriNiaApplication.dealsInfo = null
    }

    @Test
    fun dealsFromTheCmsOpenTheirLink() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_deals)
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Racket restring", "Balls by the box")))
        tap(main.window.decorView, "Racket restring")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://shop.example/restring"), listOf(opened.action, opened.dataString))
    }

    @Test
    fun anExternalShopShowsItsPage() {
        server.data.obj("remoteConfig").addProperty("deals", """{"strategy":"ext","urls":{"default":"https://shop.example/","fr":"https://shop.example/fr/"},"translationLabel":"shop"}""")
        // the remote config fetched at one start is active at the next
        server.openMain("p-anna")
        val main = server.openMain("p-anna")
        until { TorriNiaApplication.dealsInfo != null }
        server.pick(main, R.id.menu_item_deals)
        val page = main.findViewById<WebView>(R.id.deals_webView)
        assertEquals("https://shop.example/", shadowOf(page).lastLoadedUrl)
        assertFalse(texts(main.window.decorView).contains("Racket restring"))
    }
}
