/*
 * Footer row with shopping and blog buttons, each forwarding its tap to the matching callback
 * passed to the constructor.
 */
package app.family.items

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import app.ui.groupie.base.ABaseGroupieItem
import kotlinx.android.synthetic.main.item_family_footer.*

class FooterItem(private val onBlogRedirectClick: () -> Unit, private val onProductsRedirectClick: () -> Unit) : ABaseGroupieItem(0L) {
    override fun getLayout() = R.layout.item_family_footer

    // Listeners are set on every bind, which replaces any left on a recycled holder, so taps
    // always reach this item's callbacks.
    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.btnShopping.setOnClickListener {
            onProductsRedirectClick()
        }
        holder.btnBlog.setOnClickListener {
            onBlogRedirectClick()
        }
    }

}
