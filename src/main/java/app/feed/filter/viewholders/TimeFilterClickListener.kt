package app.feed.filter.viewholders

import android.view.View
import cz.zalvidor.domain.enums.filters.TimeFilterType
import l.q

internal class TimeFilterClickListener(val pair: q, val holder: TimeRangeFilterViewHolder) : View.OnClickListener  {

    override fun onClick(v: View?) {
        holder.toggleTimeState(pair.c() as TimeFilterType)
    }
}
