/*
 * Exposes the Facebook SDK login request code derived from its offset.
 */
package cz.zalvidor.app.constants

import com.facebook.internal.CallbackManagerImpl

object LoginRequestCode {

    val loginRequestCode: Int = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
}
