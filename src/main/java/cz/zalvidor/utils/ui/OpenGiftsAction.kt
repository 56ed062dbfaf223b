/*
 * When invoked, starts MainActivity through MainActivity.start, passing the R.id.btm_gifts id.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import app.common.res.R
import cz.zalvidor.ui.activities.MainActivity

internal class OpenGiftsAction(private val activity: Activity) : () -> Unit {
    override fun invoke() = MainActivity.start(activity, R.id.btm_gifts)
}
