/*
 * Tests the token authenticator in two ways: encrypt and decrypt as a round trip on a refresh
 * token, and a 401 answered by a token refresh and a retry against a MockWebServer. The retry test
 * points the API URL property at the mock server, stores an encrypted refresh token and an access
 * token, and then reads the three recorded requests in order. Those requests are the first call,
 * the token request and the retried call.
 */
package com.torrinia.android.api

import android.util.Base64
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.UserData
import com.torrinia.android.model.Auth
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GcAuthenticatorTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One fixed 16-byte IV, passed to every encrypt and decrypt call in this class.
     */
    private val iv = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
    private val server = MockWebServer()

    /** As the login stores it: Base64-decoded, encrypted, Base64-encoded. */
    private fun storeRefreshToken(token: String) = PreferencesSingleton.putRefreshToken(context,
            Base64.encodeToString(GcAuthenticator.encrypt(context, iv, Base64.decode(token, Base64.NO_WRAP)), Base64.NO_WRAP))

    @After
    fun tearDown() {
        // Clears the URL property set by the retry test so later tests do not send requests to a
        // server that has been shut down.
        System.clearProperty("torrinia.api.url")
        server.shutdown()
    }

    @Test
    fun encryptedRefreshTokenDecryptsToItself() {
        val token = "b2xkLXJlZnJlc2gtdG9rZW4tb2YtYW5uYQ=="
        val sealed = GcAuthenticator.encrypt(context, iv, Base64.decode(token, Base64.NO_WRAP))
        // The sealed bytes, once Base64-encoded, must differ from the input, which shows that
        // encrypt changes the bytes.
        assertNotEquals(token, Base64.encodeToString(sealed, Base64.NO_WRAP))
        assertEquals(token, Base64.encodeToString(GcAuthenticator.decrypt(context, iv, sealed), Base64.NO_WRAP))
    }

    @Test
    fun unauthorizedRequestRenewsTheTokenAndIsSentAgain() {
        // Three responses are served in order: a 401 for the first call, then the token response,
        // then the success for the retried call.
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"new-access","refresh_token":"bmV3LXJlZnJlc2g=","expires_in":3600}"""))
        server.enqueue(MockResponse().setBody("""{"responseCode":"OK"}"""))
        server.start()
        // Points the API URL property at the mock server before the call below is made.
        System.setProperty("torrinia.api.url", server.url("/").toString())
        storeRefreshToken("b2xkLXJlZnJlc2g=")
        TorriNiaApplication.initUserData(UserData().apply { mAuth = Auth().apply { accessToken = "old-access" } })

        assertEquals("OK", TorriNiaApiClient.api.verifyEmail().toBlocking().first().responseCode)

        // takeRequest returns requests in the order they arrived, so this is the first call, sent
        // with the old token.
        assertEquals("Bearer old-access", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/oauth/v2/token", refresh.path)
        val body = refresh.body.readUtf8()
        assertTrue(body, body.contains("\"grant_type\":\"refresh_token\"") && body.contains("\"refresh_token\":\"b2xkLXJlZnJlc2g=\""))
        assertEquals("Bearer new-access", server.takeRequest().getHeader("Authorization"))
        // the new tokens are the ones kept
        assertEquals("new-access", TorriNiaApplication.userData.auth.accessToken)
        // The refresh body built now carries the refresh token from the token response, which
        // shows it replaced the old one.
        assertEquals("bmV3LXJlZnJlc2g=", TorriNiaApiClient.gcAuthenticator!!.createRefreshRequestBody()!!["refresh_token"])
    }
}
