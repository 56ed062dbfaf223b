/*
 * Implements the Welvavio SDK login callback only to write a log line when the login opens or
 * closes.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import cz.zalvidor.utils.debug.log
import cz.welvavio.sdk.WelvavioLoginCallback

internal class WelvavioLoginLogger : WelvavioLoginCallback {
    override fun onLoginClose() {
        log(this, "Welvavio login close")
    }

    override fun onLoginOpen() {
        log(this, "Welvavio login open")
    }
}
