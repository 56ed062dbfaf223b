/*
 * Shows one drawable resource as a Groupie list row. Its item id is the resource id, so two rows
 * with the same drawable share an id.
 */
package app.payment.giftwrap

import androidx.annotation.DrawableRes
import app.res.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_gift_wrapping_showcase_image.*

data class GiftWrappingShowcaseItem(@DrawableRes val resId: Int) : Item(resId.toLong()) {
    override fun getLayout() = R.layout.item_gift_wrapping_showcase_image

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The image comes only from the constructor value.
        holder.imgMain.setImageResource(resId)
    }
}
