/*
 * Rx map step that turns a blank-body response into Unit; an unsuccessful response throws
 * ResponseException, ending the stream with an error.
 */
package cz.zalvidor.ui.view_models.contents.user

import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import io.reactivex.functions.Function

internal object BlankResponseChecker : Function<ResponseWrapper<BlankResponse>, Unit> {
    override fun apply(t: ResponseWrapper<BlankResponse>) {
        if (!t.isSuccessful) throw ResponseException(t)
    }
}
