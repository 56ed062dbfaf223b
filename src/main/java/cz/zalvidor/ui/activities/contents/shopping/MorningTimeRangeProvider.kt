/*
 * Builds a new Groupie Section from the localized morning time-range text each time it is invoked.
 * PROVIDER is a shared instance.
 */
package cz.zalvidor.ui.activities.contents.shopping

import app.feed.items.TextStyleItem
import app.res.StringIds2
import com.xwray.groupie.Section

internal class MorningTimeRangeProvider : Function0<Section> {
    override fun invoke(): Section {
        val localizedString = TextStyleItem.getLocalizedString(StringIds2.time_range_morning)
        return Section(localizedString)
    }

    companion object {
        val PROVIDER: MorningTimeRangeProvider = MorningTimeRangeProvider()
    }
}
