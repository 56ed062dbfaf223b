/*
 * Scales two fixed animation durations by the device's animator duration scale, read once on first
 * object access.
 */
package cz.zalvidor.app.constants

import android.provider.Settings
import cz.zalvidor.app.App

object AnimationDuration {

    /**
     * Falls back to 1 when unset.
     */
    private val animatorScale: Float = Settings.System.getFloat(App.getAppContext().contentResolver, Settings.System.ANIMATOR_DURATION_SCALE, 1f)

    val shortDuration: Long = (60 * animatorScale).toLong()
    val longDuration: Long = (300 * animatorScale).toLong()
}
