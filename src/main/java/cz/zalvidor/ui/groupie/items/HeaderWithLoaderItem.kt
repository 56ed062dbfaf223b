package cz.zalvidor.ui.groupie.items

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import kotlinx.android.synthetic.main.item_header_with_loader.*

/**
 * A section's title with a loader beside it while the section's items load; [setLoading] tells the list with the
 * payload "payload-loading-changed", which updates only the loader.
 */
class HeaderWithLoaderItem(private val title: String) : Item(title.hashCode().toLong()) {

    // The item id is the title's hash, so two headers with the same title share an id.
    companion object {
        private const val PAYLOAD_LOADING_CHANGED = "payload-loading-changed"
    }

    // The loading state lives in the item, not the view, so a full rebind of a recycled view
    // restores the loader.
    private var isLoading = false

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        // The payload limits the rebind to the loader, so the title is not bound again.
        notifyChanged(PAYLOAD_LOADING_CHANGED)
    }

    override fun getLayout() = R.layout.item_header_with_loader

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtTitle.text = title
        bindLoading(holder)
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any other payload, or none, falls back to a full bind.
        if (payloads.contains(PAYLOAD_LOADING_CHANGED)) {
            bindLoading(holder)
        } else {
            bind(holder, position)
        }
    }

    private fun bindLoading(holder: GroupieViewHolder) {
        holder.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
