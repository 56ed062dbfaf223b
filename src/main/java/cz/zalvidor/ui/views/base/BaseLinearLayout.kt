package cz.zalvidor.ui.views.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.utils.debug.logError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A compound view of the app: its subscriptions start when it is attached (initSubscriptions) and end when it is
 * detached; errors are logged.
 */
abstract class BaseLinearLayout : LinearLayout, KoinComponent {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val analytics by inject<IAnalyticsInteractor>()

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Ends one subscription added by addDisposable (nothing when null). */
    fun dispose(disposable: Disposable?) {
        // CompositeDisposable.remove also disposes it. A disposable never added is left untouched.
        disposable?.let { disposables.remove(it) }
    }

    /** Subscribes to the view's events; called when the view is attached. */
    protected open fun initSubscriptions() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach; the earlier subscriptions were cleared on the last detach, so none
        // are doubled.
        initSubscriptions()
    }

    override fun onDetachedFromWindow() {
        // clear() rather than dispose(), so subscriptions can be added again after re-attaching.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    open fun onError(throwable: Throwable) {
        logError(this, "view error", throwable)
    }
}
