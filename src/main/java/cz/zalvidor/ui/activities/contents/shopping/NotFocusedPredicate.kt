package cz.zalvidor.ui.activities.contents.shopping

import k.d.f0.o_2

internal object NotFocusedPredicate : o_2<Boolean> {
    override fun a(focus: Boolean): Boolean {
        return !focus
    }
}
