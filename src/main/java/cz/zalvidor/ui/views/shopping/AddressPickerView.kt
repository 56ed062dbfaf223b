package cz.zalvidor.ui.views.shopping

import cz.zalvidor.interactors.IApiInteractor
import java.util.regex.Pattern
import k.d.f0.f_2
import k.d.f0.o_2

class AddressPickerView {
    // Callback receiving the id of a removed address; does nothing
    private object AddressIdCallback : (Long) -> Unit {
        override fun invoke(addressId: Long) {
        }
    }

    // passes only when not focused
    private object NotFocusedFilter : o_2<Boolean> {
        override fun a(focus: Boolean) = !focus
    }

    // passes only when not focused
    private object NotFocusedCheck : o_2<Boolean> {
        override fun a(focus: Boolean) = !focus
    }

    private object NoOpConsumer : f_2<Boolean> {
        override fun accept(x: Boolean) {}
    }

    // passes only when not focused
    private object NotFocusedTest : o_2<Boolean> {
        override fun a(focus: Boolean) = !focus
    }

    // passes only when not focused
    private object NotFocusedMatch : o_2<Boolean> {
        override fun a(focus: Boolean) = !focus
    }

    internal class DigitMatcher(private val text: String) : () -> Boolean {

        override fun invoke(): Boolean {
            return Pattern.compile(".*\\d.*").matcher(text).find()
        }

    }

    // Resolves IApiInteractor from the Koin root scope
     class InteractorProvider(private val provider: p.c.b.c, private val qualifier: p.c.b.k.a?, private val parameters: () -> Any?) : () -> Any? {
        override fun invoke(): Any? {
            return provider.getKoin().f().d().a(IApiInteractor::class, qualifier, parameters)
        }
    }

}
