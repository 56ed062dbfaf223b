package app.ui.adapters.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

/**
 * A view holder that inflates its own row layout into the list; it keeps the subscriptions of its row until the
 * adapter clears them.
 */
open class PlainViewHolder(layoutId: Int, parent: ViewGroup) :
	RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

	val context: Context
		get() = itemView.context

	protected val disposables = CompositeDisposable()

	/**
	 * Uses clear, not dispose, so the container stays usable and a recycled row can subscribe
	 * again on its next bind.
	 */
	fun clearDisposables() {
		disposables.clear()
	}
}
