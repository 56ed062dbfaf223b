/*
 * Shows one term as its time of day and reports the term when tapped; the term's millisecond
 * timestamp is the item id.
 */
package app.payment.giftwrap

import app.res.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.utils.wrappers.DateWrapper
import kotlinx.android.synthetic.main.item_local_term.*
import org.joda.time.DateTime

/** A start time of a local term; a click chooses it. */
class LocalTermItem(
        private val term: DateWrapper,
        private val selectAction: (DateWrapper) -> Unit
) : Item(term.timeInMillis) {

    override fun getLayout() = R.layout.item_local_term

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Joda pattern H:mm in the default time zone gives no leading zero on the hour, so 9:05
        // shows as 9:05 and 14:30 as 14:30.
        viewHolder.txtLocalTerm.text = DateTime(term.date).toString("H:mm")
        viewHolder.txtLocalTerm.setOnClickListener { selectAction(term) }
    }
}
