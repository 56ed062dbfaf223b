/*
 * Keeps named StopWatch instances in a key-sorted map plus one whole-run timer created at
 * construction, and logs every timer's milliseconds in key order when printResults stops that
 * whole-run timer.
 */
package app.time

import cz.zalvidor.utils.debug.log
import java.util.TreeMap

/**
 * Class for measuring and checking algorithms
 */
class TimerGroup(private val name: String) {

    companion object {
        private const val WHOLE_NAME = "_WHOLE MEASURING_"
    }

    private val timers = TreeMap<String, StopWatch>()

    init {
        timers[WHOLE_NAME] = StopWatch()
    }

    fun start(name: String) {
        if (timers.containsKey(name)) {
            // Starting an existing name restarts it from now, discarding its earlier reading.
            timers[name]?.reset()
        } else {
            timers[name] = StopWatch()
        }
    }

    fun stop(name: String) {
        timers[name]?.stop()
    }

    fun printResults() {
        timers[WHOLE_NAME]?.stop()
        val sb = StringBuilder()
        sb.append("---------------------------------\n")
                .append("TimerSet ").append(name).append(" : \n")

        for (item in timers.entries) {
            // A timer that was started but never stopped prints 0 ms.
            sb.append("\t ").append(item.key).append("  elapsed ").append(item.value.elapsedMillis()).append("  ms\n")
        }

        sb.append("---------------------------------")
        log(this, sb.toString())
    }
}
