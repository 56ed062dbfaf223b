package cz.zalvidor.app.constants

import android.provider.Settings
import cz.zalvidor.app.App

object AnimationDuration {

    private val animatorScale: Float = Settings.System.getFloat(App.getAppContext().contentResolver, Settings.System.ANIMATOR_DURATION_SCALE, 1f)

    val shortDuration: Int = (60 * animatorScale).toInt()
    val longDuration: Int = (300 * animatorScale).toInt()
}
