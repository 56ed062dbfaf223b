/*
 * Base for Groupie list items that injects the analytics interactor through Koin and collects Rx
 * subscriptions made with watch, so unbind can dispose them.
 */
package app.ui.groupie.base

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class ABaseGroupieItem(id: Long): Item(id), KoinComponent {

    val analytics: IAnalyticsInteractor by inject()

    private var disposables = CompositeDisposable()
    /**
     * Each subscription joins the current set; errors go to the given handler, such as onError
     * below.
     */
    protected fun <T>Observable<T>.watch(onNext: (T) -> Unit, onError: (Throwable) -> Unit) {
        disposables.add(subscribe(onNext, onError))
    }

    // Subscriptions live only while the item is bound
    override fun unbind(holder: GroupieViewHolder) {
        disposables.dispose()
        // A disposed CompositeDisposable drops anything added later, so the next bind needs a
        // fresh one.
        disposables = CompositeDisposable()
        super.unbind(holder)
    }

    protected fun onError(error: Throwable) {
        logError("ItemError", error)
    }

}
