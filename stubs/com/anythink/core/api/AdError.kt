// Stand-in for the TopOn SDK (not served here): why a load or a play failed.
package com.anythink.core.api

class AdError(val platformMSG: String) {
    val fullErrorInfo: String
        get() = "AdError: $platformMSG"

    fun printStackTrace(): String = fullErrorInfo
}
