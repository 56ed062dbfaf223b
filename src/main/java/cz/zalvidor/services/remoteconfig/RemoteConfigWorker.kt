/*
 * Refreshes the prediction data, then runs a churn prediction check that reuses this worker's
 * TimerSet and reads time through a new TimeWrapper.
 */
package cz.zalvidor.services.remoteconfig

import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.utils.wrappers.TimeWrapper

class RemoteConfigWorker(
        private val timerSet: TimerSet
) : ABaseWorker(timerSet) {

    override val name: String = "remote config"

    override fun doWork() {
        prediction.refresh()
        ChurnPredictionWorker(timerSet, TimeWrapper()).run()

    }
}
