package cz.zalvidor.ui.activities.contents.dashboard_actions

import e.v.p_2

class TransitionEndListener internal constructor(private val callback: () -> Unit) : p_2.g_2 {
    override fun c(transition: p_2) = callback()

    override fun d(transition: p_2) = Unit

    override fun b(transition: p_2) = Unit

    override fun a(transition: p_2) = Unit

    override fun e(transition: p_2) = Unit
}
