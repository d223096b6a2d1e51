// Stand-in for the TopOn SDK (not served here): its callbacks come on the main looper.
package com.anythink.core.api

import android.os.Handler
import android.os.Looper

internal fun onMainThread(callback: () -> Unit) {
    Handler(Looper.getMainLooper()).post(callback)
}
