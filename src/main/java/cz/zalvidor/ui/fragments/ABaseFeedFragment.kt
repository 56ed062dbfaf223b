/*
 * Base for a non-paged feed. onViewCreated attaches the subclass's adapter to rvFeed, and the
 * subclass pushes complete lists into setupData, which replaces the adapter's data and toggles the
 * empty state. Row clicks are published through pagination.getPages(). Only rows attached after
 * the first getPages() call get a click listener, so a subclass must subscribe before its rows
 * appear. setLoading is ignored while there is no loading view.
 */
package cz.zalvidor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.core.R
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

/**
 * A feed of stored items (layout fragment_feed) shown by the subclass's adapter, with an empty state; the subclass
 * loads the data and hands it to setupData.
 */
abstract class ABaseFeedFragment<VM : ABaseViewModel, FeedItem> : ABaseFragmentVM<VM>() {

    /**
     * String resource shown as the empty-state text.
     */
    protected abstract val emptyDataText: Int

    protected abstract fun loadData(fromSwipe: Boolean)

    protected abstract fun createFeedProductAdapter(): ABaseAdapter<*, FeedItem>

    /** Sets the picture of the empty state; false hides the picture. */
    protected open fun setPlaceholderEmptyData(imgEmptyData: ImageView): Boolean = false

    val viewModel: VM
        get() = model

    /**
     * Created on first use without synchronisation, so createFeedProductAdapter runs once per
     * fragment instance and only from the main thread.
     */
    private val feedAdapter by lazy(LazyThreadSafetyMode.NONE) { createFeedProductAdapter() }

    /**
     * A hot stream: clicks made while nobody is subscribed are lost.
     */
    private val rowClicks = PublishSubject.create<FeedItem>()
    /**
     * Set by getPages(); until then, attached rows get no click listener.
     */
    private var rowClicksObserved = false

    /** The clicks on the feed's rows: getPages() gives the item of each clicked row (rows are clickable from then on). */
    inner class RowClicks {
        fun getPages(): Flowable<FeedItem> {
            rowClicksObserved = true
            // LATEST keeps only the newest unconsumed click when the subscriber falls behind.
            return rowClicks.toFlowable(BackpressureStrategy.LATEST)
        }
    }

    protected val pagination = RowClicks()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvFeed).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = feedAdapter
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                // The listener is set each time a row view attaches, so recycled views get it
                // again.
                override fun onChildViewAttachedToWindow(child: View) {
                    if (!rowClicksObserved) return
                    child.setOnClickListener {
                        val position = getChildAdapterPosition(child)
                        // NO_POSITION comes up for a row being removed or not yet laid out; such a
                        // click is dropped instead of indexing the dataset.
                        if (position != RecyclerView.NO_POSITION) rowClicks.onNext(feedAdapter.dataset[position])
                    }
                }

                override fun onChildViewDetachedFromWindow(child: View) {
                }
            })
        }
    }

    /**
     * Loading is switched off and the adapter updated even without a view; only the empty state
     * needs the view.
     */
    protected fun setupData(items: List<FeedItem>) {
        setLoading(false)
        feedAdapter.updateData(items)
        val view = view ?: return
        val isEmpty = items.isEmpty()
        view.findViewById<View>(R.id.containerEmptyData).visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            view.findViewById<TextView>(R.id.txtEmptyData).setText(emptyDataText)
            val imgEmptyData = view.findViewById<ImageView>(R.id.imgEmptyData)
            // A subclass returning false hides the picture and leaves only the text.
            imgEmptyData.visibility = if (setPlaceholderEmptyData(imgEmptyData)) View.VISIBLE else View.GONE
        }
    }

    protected fun checkArgumentKeys(vararg keys: String) {
        checkArgs(*keys)
    }

    protected fun setStatusBarColor(colorResId: Int) {
        val activity = activity ?: return
        // Does nothing while the fragment is not attached to an activity.
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorResId)
    }

    protected fun <T> subscribe(flowable: Flowable<T>, onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        flowable.watch(onNext, onError)
    }

    override fun setLoading(isLoading: Boolean) {
        // Calls are ignored while viewLoading is null, so setupData can call this even when there
        // is no loading view.
        if (viewLoading != null) {
            super.setLoading(isLoading)
        }
    }
}
