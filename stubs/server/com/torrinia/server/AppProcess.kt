// A part of the host, not of the app: what a phone does when it starts the app's process, which Robolectric leaves out.
package com.torrinia.server

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication

/**
 * Starts the app's main process as the phone does before the app runs: under the name that the manifest gives it,
 * with the content providers that the manifest names (androidx.startup's provider starts WorkManager). What a process
 * keeps, WorkManager and the startup components, goes with the last test's.
 */
fun startAppProcess() {
    val app = RuntimeEnvironment.getApplication()
    ShadowApplication.setProcessName(app.applicationInfo.processName)
    Class.forName("androidx.work.impl.WorkManagerImpl").run {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }
    androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
}
