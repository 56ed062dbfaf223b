/*
 * Base for typed holders: each subclass binds one data item at its adapter position.
 */
package app.ui.adapters.base

import android.view.View

/**
 * Parent class for ViewHolders
 */
abstract class ABaseViewHolder<DataItem>(itemView: View) : KoinViewHolder(itemView) {

	abstract fun onBind(item: DataItem, position: Int)
}
