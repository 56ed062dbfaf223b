/*
 * RxJava mapper that parses a string with PhoneWrapper.fromString and wraps the parsed result in
 * an Optional.
 */
package groupie.items.shopping.reservation

import cz.zalvidor.utils.rx.Optional
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.functions.Function

object PhoneWrapperMapper : Function<String, Optional<PhoneWrapper>> {
    override fun apply(it: String): Optional<PhoneWrapper> {
        return Optional(PhoneWrapper.fromString(it))
    }
}
