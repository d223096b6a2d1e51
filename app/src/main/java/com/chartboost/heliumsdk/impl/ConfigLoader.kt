package com.chartboost.heliumsdk.impl

import org.json.JSONObject

/**
 * A suspending config fetch whose outcome arrives through the suspend callbacks, not a return
 * value.
 */
interface ConfigLoader {

    /**
     * Load server side config
     *
     * @param headerOptions is the request headers
     *
     * @param onSuccess will call when config fetch successful.
     * Receives a JSONObject.
     *
     * @param onFailure will call when config fetch failed.
     * Receives an error message.
     */
    suspend fun loadConfig(
        headerOptions: Map<String, String>,
        onSuccess: suspend (assets: JSONObject) -> Unit,
        onFailure: suspend (errorMsg: String) -> Unit
    )
}
