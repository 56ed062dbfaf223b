/*
 * Click handler that passes the pair's first element, cast to TimeFilterType, to the holder's
 * toggleTimeState; any other type fails the cast.
 */
package app.feed.filter.viewholders

import android.view.View
import cz.zalvidor.domain.enums.filters.TimeFilterType

internal class TimeFilterClickListener(val pair: Pair<*, *>, val holder: TimeRangeFilterViewHolder) : View.OnClickListener  {

    override fun onClick(v: View?) {
        holder.toggleTimeState(pair.first as TimeFilterType)
    }
}
