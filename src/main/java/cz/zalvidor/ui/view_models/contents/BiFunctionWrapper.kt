package cz.zalvidor.ui.view_models.contents

import k.d.f0.c

/** Adapts a two-argument Kotlin function to the Rx bi-function interface. */
internal class BiFunctionWrapper(
    private val function: (Any?, Any?) -> Any?
) : c<Any?, Any?, Any?> {

    override fun apply(first: Any?, second: Any?): Any? {
        return function(first, second)
    }
}
