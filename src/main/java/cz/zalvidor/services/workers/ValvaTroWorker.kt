package cz.zalvidor.services.workers

import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.utils.debug.log

/**
 * Asks the fortune wheel whether the user has an attempt left ("no-attempt-left" is an answer, not a failure);
 * any other unsuccessful answer fails the worker.
 */
class ValvaTroWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {
    override val name = "valva tro"

    override fun doWork() {
        val response = api.valvaTroSpin().blockingFirst()
        // "no-attempt-left" is a valid answer, so only other unsuccessful answers fail the worker.
        if (!response.isSuccessful && !response.isAppErrorCode("no-attempt-left")) {
            onErrorResponse(response)
        }
        // false here means no attempt is left.
        log(this, "fortune wheel attempt left: ${response.isSuccessful}")
    }
}
