/*
 * Always shows seven rows, one per day, reading each day's hours from a SparseArray keyed 1 to 7.
 * A day with no entry is drawn as an empty row from its day number alone.
 */
package app.ui.adapters.detail

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import app.ui.adapters.view_holders.contents.detail.OpeningHoursViewHolder
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHours

class OpeningHoursAdapter(
    private val days: SparseArray<PremiseHours>
) : RecyclerView.Adapter<OpeningHoursViewHolder>() {

    override fun getItemCount() = 7

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        // Days are keyed from 1
        val dayNumber = position + 1
        // For example, position 6 reads key 7; SparseArray returns null for a missing key, so days
        // that are absent go to bindEmpty.
        val hours = days[dayNumber]

        if (hours == null) {
            holder.bindEmpty(dayNumber)
        } else {
            holder.bind(hours)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return OpeningHoursViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_opening_hour, parent, false)
        )
    }
}
