/*
 * RecyclerView holder that is also a Koin component, built either from an existing view or by
 * inflating a layout resource. It collects Rx disposables so they can all be disposed together.
 */
package app.ui.adapters.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent

/**
 * Parent class for ViewHolders
 */
open class KoinViewHolder : RecyclerView.ViewHolder, KoinComponent {

	/**
	 * attachToRoot is false because RecyclerView attaches the item view itself, but the parent
	 * still supplies the layout params.
	 */
	constructor(layoutRes: Int, parent: ViewGroup) : super(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

	constructor(itemView: View) : super(itemView)

	val disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Once clearDisposables has run, RxJava's CompositeDisposable disposes anything added later
	 * straight away.
	 */
	protected fun addDisposable(disposable: Disposable) {
		disposables.add(disposable)
	}

	/**
	 * Disposes all added disposables
	 */
	open fun clearDisposables() = disposables.dispose()

	val context: Context get() = itemView.context

	protected fun logError(message: String, error: Throwable): Unit = cz.zalvidor.utils.debug.logError(this, message, error)
}
