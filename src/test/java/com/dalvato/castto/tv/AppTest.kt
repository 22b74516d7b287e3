/*
 * Checks what starting the application sets up. Koin should hold the App as its Context, the
 * discovery manager should exist, the ad manager should be tied to the App, and the app-open
 * manager should hold the resume ad string.
 */
package com.dalvato.castto.tv

import android.content.Context
import app.ads.AdManager
import com.connectsdk.discovery.DiscoveryManager
import com.nlbn.ads.util.AppOpenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startSetsUpAdsDiscoveryAndKoin() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, GlobalContext.get().get<Context>())
        assertNotNull(DiscoveryManager.getInstance())
        assertSame(app, AdManager.getInstance().application)
        assertEquals(app.getString(R.string.app_open_resume), AppOpenManager.g().e)
    }
}
