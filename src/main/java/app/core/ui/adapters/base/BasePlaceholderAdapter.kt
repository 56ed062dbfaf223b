package app.core.ui.adapters.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The grey rows a list shows while its data loads: [COUNT] rows of the subclass's layout ([getLayoutId]).
 */
abstract class BasePlaceholderAdapter : RecyclerView.Adapter<BasePlaceholderAdapter.PlaceholderViewHolder>() {

    companion object {
        private const val COUNT = 3
    }

    /**
     * Layout inflated for every one of the COUNT placeholder rows.
     */
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder =
        PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    /**
     * Nothing to bind: the inflated layout alone is the placeholder.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    /**
     * Always three rows, whatever the list will later hold.
     */
    override fun getItemCount() = COUNT

    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
