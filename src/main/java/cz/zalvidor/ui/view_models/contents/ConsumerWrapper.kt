package cz.zalvidor.ui.view_models.contents

import k.d.f0.f_2

/** Adapts a one-argument Kotlin function to the Rx consumer interface. */
internal class ConsumerWrapper(
    private val function: (Any?) -> Unit
) : f_2<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }
}
