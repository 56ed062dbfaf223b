package cz.zalvidor.ui.fragments.contents.shopping

import cz.zalvidor.utils.ui.MessageUtils

/**
 * LogErrorAction passes the throwable's message, if any, to [MessageUtils].
 */
internal object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Throwables without a message are dropped and show nothing.
        throwable.message?.let { MessageUtils.showMessage(it) }
    }
}
