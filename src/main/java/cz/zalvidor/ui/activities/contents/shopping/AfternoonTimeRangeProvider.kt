package cz.zalvidor.ui.activities.contents.shopping

import app.feed.items.TextStyleItem
import app.res.StringIds2
import g.j.a.n_2

internal class AfternoonTimeRangeProvider : Function0<n_2> {
    override fun invoke(): n_2 {
        val localizedString = TextStyleItem.getLocalizedString(StringIds2.time_range_afternoon)
        return n_2(localizedString)
    }

    companion object {
        val PROVIDER: AfternoonTimeRangeProvider = AfternoonTimeRangeProvider()
    }
}
