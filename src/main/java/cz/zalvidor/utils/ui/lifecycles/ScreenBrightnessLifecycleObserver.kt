/*
 * Sets the activity window to full brightness on resume and restores the brightness read at
 * construction on pause, reaching the activity through a weak reference so nothing happens once it
 * is gone.
 */
package cz.zalvidor.utils.ui.lifecycles

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ScreenBrightnessLifecycleObserver(
        private val activity: WeakReference<Activity>
): LifecycleObserver {

    /**
     * Kept at 0.5 only when the activity was already gone at construction; otherwise it is
     * replaced by the window's current value.
     */
    private var defaultScreenBrightness = 0.5F

    init {
        activity.get()?.let {
            defaultScreenBrightness = it.window.attributes.screenBrightness
        }
    }

    private fun adjustScreenBrightness(brightness: Float) {
        activity.get()?.let {
            val layoutParams = it.window.attributes
            layoutParams.screenBrightness = brightness
            // The attributes must be assigned back to the window; changing the returned object
            // alone does not apply the brightness.
            it.window.attributes = layoutParams
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lightDown() {
        adjustScreenBrightness(defaultScreenBrightness)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lightUp() {
        adjustScreenBrightness(1F)
    }
}
