package app.ui.adapters.base

import android.view.View

/**
 * A ViewHolder of [app.ui.adapters.ABaseAdapter] that binds its item in [bind]
 */
abstract class BaseViewHolder<DataItem>(itemView: View) : ABaseViewHolder<DataItem>(itemView) {

	abstract fun bind(item: DataItem, position: Int)

	/**
	 * Forwards the base hook to bind, so subclasses implement only bind.
	 */
	override fun onBind(item: DataItem, position: Int) = bind(item, position)
}
