package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.models.OnClickHolder
import cz.zalvidor.utils.debug.logError
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A RecyclerView adapter over a list of items: each row is the subclass's layout, bound by its view holder;
 * the subclass may add click handling per row.
 */
abstract class ABaseAdapter<ViewHolder : ABaseViewHolder<DataItem>, DataItem>(
	dataset: List<DataItem> = emptyList()
) : RecyclerView.Adapter<ViewHolder>() {

	/**
	 * A copy of the given list; updateData replaces it, and dataset and items always read the
	 * current one.
	 */
	var dataSet: MutableList<DataItem> = dataset.toMutableList()

	val dataset: List<DataItem>
		get() = dataSet

	val items: List<DataItem>
		get() = dataSet

	/**
	 * Subclasses override either this or getLayoutRes; with neither, inflating the first row
	 * throws.
	 */
	protected open val layoutId: Int
		get() = getLayoutRes()

	/** The row's layout, for subclasses that name it by a function rather than [layoutId]. */
	protected open fun getLayoutRes(): Int =
		throw UnsupportedOperationException("${javaClass.simpleName} names no row layout")

	protected open fun onCreateNewViewHolder(view: View): ViewHolder =
		throw UnsupportedOperationException("${javaClass.simpleName} creates no view holder")

	/**
	 * Subclasses override either this or onCreateNewViewHolder; with neither, creating the first
	 * row throws.
	 */
	protected open fun createViewHolder(view: View): ViewHolder = onCreateNewViewHolder(view)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
		createViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

	/**
	 * Order matters: a view has a single click listener, so setOnClickListener, running last,
	 * replaces the one bindItem set on the same view.
	 */
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = dataSet[position]
		holder.onBind(item, position)
		bindViewHolder(holder, item)
		bindItem(holder, item)
		setOnClickListener(holder, item)
	}

	/** Binds what the subclass adds to the row, after its view holder bound the item. */
	protected open fun bindViewHolder(holder: ViewHolder, item: DataItem) {
	}

	override fun getItemCount(): Int = dataSet.size

	/** Adds the row's click handling; none by default. */
	open fun setOnClickListener(holder: ViewHolder, item: DataItem) {
	}

	fun removeItemAt(position: Int) {
		// Does not notify the adapter; the caller must, or the list and the rows disagree.
		dataSet.removeAt(position)
	}

	fun updateData(items: List<DataItem>) {
		// Copied, so later changes to items do not reach the adapter; the full refresh runs no
		// item animations.
		dataSet = items.toMutableList()
		notifyDataSetChanged()
	}

	/** The list showing this adapter, while it is attached to one. */
	var recyclerView: RecyclerView? = null
		private set

	private val clickSubject = PublishSubject.create<OnClickHolder<DataItem>>()
	/**
	 * Rows get the click listener only once clicks are observed; rows bound earlier get it only
	 * when rebound.
	 */
	private var clicksSubscribed = false

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = null
		super.onDetachedFromRecyclerView(recyclerView)
	}

	fun setItems(items: List<DataItem>) = updateData(items)

	/**
	 * Clicks on the rows go to [onClick] with the item and its position. Given the list (it may be null while the
	 * adapter isn't attached yet), the clicks stop when the list leaves the window.
	 */
	protected fun subscribeClicks(recyclerView: RecyclerView?, onClick: (OnClickHolder<DataItem>) -> Unit, onError: (Throwable) -> Unit) {
		// Set before subscribing, so every row bound from now on sends its clicks.
		clicksSubscribed = true
		val disposable = clickSubject.subscribe({ onClick(it) }, { onError(it) })
		recyclerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
			override fun onViewAttachedToWindow(v: View) {}

			override fun onViewDetachedFromWindow(v: View) {
				// A later reattach does not subscribe again.
				disposable.dispose()
			}
		})
	}

	open fun onError(throwable: Throwable) {
		logError(this, "row click failed", throwable)
	}

	/** A click on the view sends the item and its row's position to the subject. */
	protected fun bindOnClickSubject(subject: Subject<OnClickHolder<DataItem>>, holder: ViewHolder, view: View, item: DataItem) {
		// adapterPosition is read at click time, so it follows moves since binding; it is
		// NO_POSITION (-1) while the row is removed or waiting for layout.
		view.setOnClickListener { subject.onNext(OnClickHolder(item, holder.adapterPosition)) }
	}

	/** A click on the row sends the item and its [position] to the subject. */
	protected fun emitClick(subject: Subject<OnClickHolder<DataItem>>, holder: ViewHolder, position: Int, item: DataItem) {
		// The position is fixed at bind time, so it is stale after inserts or removals above the
		// row until the row is rebound.
		holder.itemView.setOnClickListener { subject.onNext(OnClickHolder(item, position)) }
	}

	protected fun setOnClickListener(subject: Subject<OnClickHolder<DataItem>>, holder: ViewHolder, view: View, item: DataItem) =
		bindOnClickSubject(subject, holder, view, item)

	/** The subject the rows' clicks go to, for [onItemClick]. */
	protected val onClickSubject: Subject<OnClickHolder<DataItem>>
		get() = clickSubject

	/** The clicks sent to [subject] go to [subscribe] (the rows' clicks when it is [onClickSubject]). */
	protected fun onItemClick(subject: Subject<OnClickHolder<DataItem>>, subscribe: (OnClickHolder<DataItem>) -> Unit, onError: (Throwable) -> Unit) {
		// Subscribing to any other subject leaves row click binding off.
		if (subject === clickSubject) clicksSubscribed = true
		// The subscription lasts until the subject completes or errors.
		subject.subscribe({ subscribe(it) }, { onError(it) })
	}

	/** Shows the given list instead of the current one. */
	fun submitList(items: List<DataItem>) = updateData(items)

	/** Clicks on the rows, with the item and its position. */
	val itemClickObservable: Flowable<OnClickHolder<DataItem>>
		get() {
			// Reading the property alone turns row click binding on, whether or not anything
			// subscribes.
			clicksSubscribed = true
			// LATEST: a slow subscriber gets the newest click, and earlier ones are dropped.
			return clickSubject.toFlowable(BackpressureStrategy.LATEST)
		}

	fun updateItem(item: DataItem, position: Int) {
		// The position must be within 0 until the list size, or this throws.
		dataSet[position] = item
		notifyItemChanged(position)
	}

	fun addItems(items: List<DataItem>) {
		// The start is taken before addAll: with 5 rows and 3 added, positions 5 to 7 are
		// announced.
		val start = dataSet.size
		dataSet.addAll(items)
		notifyItemRangeInserted(start, items.size)
	}

	/** The receiver form of [setOnClickListener] (LocalityAdapter). */
	@JvmName("setOnClickListenerOf")
	protected fun Subject<OnClickHolder<DataItem>>.setOnClickListener(holder: ViewHolder, view: View, item: DataItem) =
		bindOnClickSubject(this, holder, view, item)

	/** After the row's view holder bound [item]: the row's click goes to the row clicks (when they are observed). */
	protected open fun bindItem(holder: ViewHolder, item: DataItem) {
		// Replaces any click listener the view holder set on itemView in onBind.
		if (clicksSubscribed) bindOnClickSubject(clickSubject, holder, holder.itemView, item)
	}
}
