// Stand-in for the TopOn SDK (not served here): the ad an event is about.
package com.anythink.core.api

class ATAdInfo(val placementId: String, val scenarioId: String?) {
    override fun toString() = "ATAdInfo(placementId=$placementId, scenarioId=$scenarioId)"
}
