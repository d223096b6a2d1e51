/*
 * Fetches the app's install referrer through InstallReferrerClient and passes referrer strings
 * beginning with "fb" or "facebook" to a ReferrerCallback. A SharedPreferences flag records that
 * the referrer has been handled, and fetchReferrer opens no connection once it is set.
 * startReferrerClient opens a connection, and InstallReferrerListener receives the setup result,
 * reads the referrer, sets the flag and ends the connection. The flag is set on OK, whether or not
 * the string matched, and on FEATURE_NOT_SUPPORTED; other response codes leave it unset, so a
 * later fetch retries.
 */
package com.chartboost.heliumsdk.impl

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

object InstallReferrerHelper {

    /**
     * Both the check and the persist step use this preferences file and key; the flag reads as
     * false until it is first written.
     */
    private const val PREFERENCES_NAME = "com.facebook.sdk.appEventPreferences"
    private const val REFERRER_UPDATED_KEY = "is_referrer_updated"

    private fun isReferrerUpdated(): Boolean {
        return ContextProvider.context.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE
        ).getBoolean(REFERRER_UPDATED_KEY, false)
    }

    private fun startReferrerClient(callback: ReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(ContextProvider.context).build()
        val listener = InstallReferrerListener(
            referrerClient,
            callback
        )
        // Any exception from starting the connection is ignored; the flag stays unset, so a later
        // fetchReferrer call retries.
        try {
            referrerClient.startConnection(listener)
        } catch (e: Exception) {
        }
    }

    /**
     * Fetch Install Referrer
     *
     * @param callback ReferrerCallback
     */
    @JvmStatic
    fun fetchReferrer(callback: ReferrerCallback) {
        if (!isReferrerUpdated()) {
            startReferrerClient(callback)
        }
    }

    private fun persistReferrerUpdated() {
        ContextProvider.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(REFERRER_UPDATED_KEY, true).apply()
    }

    private class InstallReferrerListener(
        private val client: InstallReferrerClient,
        private val callback: ReferrerCallback) : InstallReferrerStateListener {

        override fun onInstallReferrerServiceDisconnected() {}

        @Suppress("TooGenericExceptionCaught")
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val referrer: ReferrerDetails
                    try {
                        referrer = client.installReferrer
                    } catch (re: RemoteException) {
                        // Returns before persisting, so the next fetch tries again, but first ends
                        // this connection.
                        client.endConnection()
                        return
                    }
                    val referrerUrl = referrer.installReferrer
                    // A null or non-matching referrer skips the callback but still persists the
                    // flag, so it is not fetched again.
                    if (referrerUrl != null &&
                            (referrerUrl.startsWith("fb") || referrerUrl.startsWith("facebook"))
                    ) {
                        callback.onReferrerReceived(referrerUrl)
                    }
                    InstallReferrerHelper.persistReferrerUpdated()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    InstallReferrerHelper.persistReferrerUpdated()
                }
            }
            // Reached for every response code except on the RemoteException path, which has
            // already ended the connection and returned.
            try {
                client.endConnection()
            } catch (e: Exception) {
            }
        }
    }

    interface ReferrerCallback {
        fun onReferrerReceived(referrerUrl: String)
    }
}
