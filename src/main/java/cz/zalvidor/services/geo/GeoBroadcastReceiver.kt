/*
 * Turns Awareness fence broadcasts into GeoService jobs. States other than TRUE are ignored, the
 * exit key queues an exit job, and any other key is parsed as a premise id for an enter job.
 */
package cz.zalvidor.services.geo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.awareness.fence.FenceState
import cz.zalvidor.utils.debug.log

class GeoBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val fenceState = FenceState.extract(intent)

        if (fenceState.currentState != FenceState.TRUE) return

        if (fenceState.fenceKey.contentEquals("EXIT_FENCE_KEY")) {
            log(this, "exit fence")
            GeoService.enqueueExitFence(context)
        } else {
            // Any key other than the exit key must be a decimal number, or toLong throws here
            // inside onReceive.
            fenceState.fenceKey.toLong().let { premiseId ->
                log(this, "enter fence - premise id = $premiseId")
                GeoService.enqueueEnterFence(context, premiseId)
            }
        }
    }

    companion object

}
