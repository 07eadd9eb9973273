// A stand-in for Branch's link service (the API that the Branch library opens its sessions with; part of the server stand-in, StandInServer.kt).
package com.torrinia.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * A session opens (install: the first on this phone, open: the later ones) with the link that started the app. A link
 * kept in data.branchLinks answers with its data; any other link, or none, answers as not a Branch link. Sessions are kept in
 * data.branchSessions.
 */
fun StandInServer.branchRoutes() {
    listOf("install", "open").forEach { kind ->
        on("POST", "https://api2.branch.io/v1/$kind") { c ->
            val b = c.body()
            val url = b["android_app_link_url"]?.asString ?: b["external_intent_uri"]?.asString
            val link = url?.let { find("branchLinks", "url", it) }
            val data = (link?.obj("data")?.deepCopy() ?: JsonObject()).apply {
                addProperty("+clicked_branch_link", link != null)
                addProperty("+is_first_session", kind == "install")
                if (link != null) addProperty("~referring_link", url)
            }
            val device = b["randomized_device_token"]?.asString?.takeIf { it != "bnc_no_value" } ?: UUID.randomUUID().toString()
            val bundle = b["randomized_bundle_token"]?.asString?.takeIf { it != "bnc_no_value" } ?: UUID.randomUUID().toString()
            val session = obj("session_id" to UUID.randomUUID().toString(), "randomized_device_token" to device, "randomized_bundle_token" to bundle,
                "link" to "https://torrinia.app.link/?%24randomized_bundle_token=$bundle", "data" to data.toString())
            list("branchSessions").add(session)
            session
        }
    }
}

/**
 * The library takes only an https API URL: the stand-in also listens with TLS on 127.0.0.1, with a certificate of its own
 * (made once by the JDK's keytool) that this JVM's https connections trust.
 */
fun secureServer(): HttpsServer {
    val file = File("target/stand-in.p12")
    if (!file.exists()) ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "stand-in",
        "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "3650", "-storetype", "PKCS12",
        "-storepass", "stand-in", "-keystore", file.path).inheritIO().start().waitFor()
    val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, "stand-in".toCharArray()) } }
    val tls = SSLContext.getInstance("TLS")
    tls.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "stand-in".toCharArray()) }.keyManagers,
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers, null)
    HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
    return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { httpsConfigurator = HttpsConfigurator(tls) }
}
