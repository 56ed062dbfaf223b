package app.feed.filter.viewholders

import android.app.Activity
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.res.LayoutIds
import app.res.StringIds
import app.res.Styles
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.LocalityFilterDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.utils.ui.ModuleDependencies
import cz.zalvidor.utils.ui.IntentLauncher

class LocalityFilterViewHolder(parent: ViewGroup, private val filterChangedAction: () -> Unit) :
    PlainViewHolder(LayoutIds.item_feed_filter_locality, parent), IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is LocalityFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected LocalityFilterDataItem, got: $item")
        }

        // bind default label
        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label

        // bind default description
        itemView.findViewById<TextView>(ViewIds.txtDescription)
            .setupWithValue(item.description)

        // set onclick to start locality selection
        itemView.setOnClickListener {
            (context as? Activity)?.apply {
                IntentLauncher.startActivityForResult(
                    this,
                    ModuleDependencies.ActivityClasses.registrationLocalityActivity,
                    13
                )
            }
        }

        if (item.isActive()) {
            TextViewCompat.setTextAppearance(
                itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection),
                Styles.FilterActive
            )

            itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).text =
                item.locality?.let { context.getString(StringIds.filter_locality_nearby_text, it.name) }
                    ?: ""
        } else {
            TextViewCompat.setTextAppearance(
                itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection),
                Styles.FilterInactive
            )

            itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).text =
                context.getString(StringIds.filter_locality_nearby_text, item.defaultLocality.name)
        }
    }
}
