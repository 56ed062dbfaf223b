/*
 * Logs the result of EmojiCompat's asynchronous font loading for App.initEmojiCompat, passing the
 * failure's throwable to the log, which may be null.
 */
package cz.zalvidor.app

import androidx.emoji.text.EmojiCompat
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError

class EmojiCompatListener : EmojiCompat.InitCallback() {

    override fun onInitialized() {
        log(this, "EmojiCompat initialized")
    }

    override fun onFailed(throwable: Throwable?) {
        logError(this, "EmojiCompat initialization failed", throwable)
    }
}
