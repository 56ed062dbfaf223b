/*
 * Analytics event "time_measurement": a measured kind as typeValue, the elapsed seconds, and
 * success.
 */
package cz.zalvidor.domain.analytics_events.other

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class TimeMeasurementEvent(
    val typeValue: String,
    val elapsedSec: Long,
    val isSuccess: Boolean,
) : ABaseEvent() {

    override val eventName: String
        get() = "time_measurement"
}
