package app.ui.adapters.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The grey rows a list shows while its data loads: [COUNT] rows of the subclass's layout.
 */
abstract class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    companion object {
        private const val COUNT = 10
    }

    protected abstract val layoutId: Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    /**
     * Placeholders carry no data; the inflated layout is shown as it is.
     */
    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
    }

    /**
     * Always COUNT rows, whatever the screen height.
     */
    override fun getItemCount() = COUNT

    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
