/*
 * Ties Rx subscriptions to a ConstraintLayout's window attachment. A subclass overrides onBind,
 * which runs on every attach, and registers each subscription with addDisposable. On detach, all
 * registered subscriptions are disposed. clear leaves the composite usable, so a reattached view
 * binds again.
 */
package cz.zalvidor.ui.views.base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class DisposableConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable?) {
        // A null disposable is logged as a warning and skipped, never added or thrown.
        if (disposable == null) {
            logWarning("try to add null disposable")
        } else {
            disposables.add(disposable)
        }
    }

    protected open fun onBind() {
        // intentionally empty
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onBind()
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are disposed before the superclass detach runs, so none outlives the
        // window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    protected fun logError(throwable: Throwable) {
        logError("custom view", throwable)
    }
}
