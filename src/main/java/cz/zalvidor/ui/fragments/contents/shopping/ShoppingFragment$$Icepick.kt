package cz.zalvidor.ui.fragments.contents.shopping

import android.os.Bundle
import j.b.a
import j.b.b_2

open class `ShoppingFragment$$Icepick`<T : ShoppingFragment> : b_2<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) return
        target.giftCount = H.c(state, "giftCount")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.a(state, "giftCount", target.giftCount)
    }

    companion object {
        // no custom bundlers are registered
        private val BUNDLERS = HashMap<String, Nothing>()
        private val H = a(ShoppingFragment::class.java.name + "\$\$Icepick.", BUNDLERS)
    }
}
