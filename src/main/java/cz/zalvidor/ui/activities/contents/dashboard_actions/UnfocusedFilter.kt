package cz.zalvidor.ui.activities.contents.dashboard_actions

import k.d.f0.o_2

internal object UnfocusedFilter : o_2<Boolean> {

    override fun a(focused: Boolean) = focused.not()
}
