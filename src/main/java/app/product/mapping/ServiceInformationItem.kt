/*
 * Shows a single service information string in a text view.
 */
package app.product.mapping

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_product_service_information.*
import app.res.R

/**
 * The id is the string's hashCode, so identical texts get the same id.
 */
data class ServiceInformationItem(private val data: String) : Item(data.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_product_service_information

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.txtServiceInformation.text = data
    }
}
