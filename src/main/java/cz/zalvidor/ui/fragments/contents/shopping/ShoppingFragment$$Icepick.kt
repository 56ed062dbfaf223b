/*
 * Copies ShoppingFragment's giftCount into and out of a Bundle for the Icepick injector. The key
 * is prefixed with the fragment's class name to keep it apart from other entries.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import android.os.Bundle
import icepick.Injector

open class `ShoppingFragment$$Icepick`<T : ShoppingFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        // A null bundle means there is no saved state, so giftCount keeps its current value and
        // the parent restore is skipped as well.
        if (state == null) return
        target.giftCount = H.getInt(state, "giftCount")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle?) {
        super.save(target, state)
        H.putInt(state, "giftCount", target.giftCount)
    }

    companion object {
        // no custom bundlers are registered
        private val BUNDLERS = HashMap<String, Nothing>()
        private val H = Injector.Helper(ShoppingFragment::class.java.name + "\$\$Icepick.", BUNDLERS)
    }
}
