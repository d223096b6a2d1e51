/*
 * Checks that InstallReferrerHelper reads the install referrer from a Play Store service that
 * Robolectric is set up to provide. A referrer such as fb_campaign=spring reaches the callback,
 * and only once across fetches, while a utm_source one never does. Each test first registers the
 * store package and its referrer service. It then calls fetch, which idles the main looper so the
 * bind and the callback finish before the asserts.
 */
package com.chartboost.heliumsdk.impl

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper.getMainLooper
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallReferrerHelperTest {

    /**
     * Every referrer delivered to the callback, in order; the asserts compare the whole list.
     */
    private val received = mutableListOf<String>()

    private val callback = object : InstallReferrerHelper.ReferrerCallback {
        override fun onReferrerReceived(referrerUrl: String) {
            received.add(referrerUrl)
        }
    }

    /**
     * The Play Store, which this machine lacks: its package and a bound referrer service.
     */
    private fun playStoreAnswers(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val store = "com.android.vending"
        val component = ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val action = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = store
                longVersionCode = 90000000
            })
            // The service entry and its intent filter let the bind action resolve to the store
            // component.
            addServiceIfNotPresent(component)
            addIntentFilterForService(component, IntentFilter(action))
        }
        val service = object : IGetInstallReferrerService.Stub() {
            // This binder answers any request with a bundle holding the given referrer under
            // install_referrer.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        }
        // Binding to that intent hands back this binder instead of starting a real service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(action).setComponent(component), component, service
        )
    }

    private fun fetch() {
        InstallReferrerHelper.fetchReferrer(callback)
        // Idling lets the posted bind and callback run before the test reads received.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun facebookReferrerArrivesOnce() {
        playStoreAnswers("fb_campaign=spring")
        fetch()
        // The second fetch must not deliver again, so received stays one entry long.
        fetch()
        assertEquals(listOf("fb_campaign=spring"), received)
    }

    @Test
    fun otherReferrerDoesNotArrive() {
        playStoreAnswers("utm_source=google-play")
        fetch()
        assertEquals(emptyList<String>(), received)
    }
}
