/*
 * Toggles the afternoon time filter in the local term view model when its checkbox is tapped, then
 * logs the tap to analytics.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.view.View
import android.widget.CheckBox
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.ui.view_models.contents.shopping.LocalTermViewModel

internal class AfternoonFilterClickListener(private val box: CheckBox,
                                            private val activity: LocalTermActivity,
                                            set: Set<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        val model = activity.model as LocalTermViewModel
        // The checkbox's selected state is set from the Boolean that toggleFilter returns, so the
        // view model decides what the box shows, not the click.
        box.isSelected = model.toggleFilter(TimeFilterType.AFTERNOON)
        activity.analytics.trackButtonAction(ButtonActions.LOCAL_TERM_FILTER_AFTERNOON)
    }
}
