package cz.zalvidor.ui.fragments.contents.shopping.dynamic_term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.res.R
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.network.responses.payment.supply_variant.RoomTypeDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity
import cz.zalvidor.ui.fragments.ABaseFragment
import kotlinx.android.synthetic.main.fragment_dynamic_rooms.*

/**
 * The rooms step of DynamicTermActivity: the stay of [validityDays] nights and its price. The supply names no room
 * types, so no room is chosen ([selectedRoomType] stays null) and the step is always valid.
 */
class DynamicRoomsFragment : ABaseFragment(), DynamicTermActivity.Companion.DynamicInfoFragment {

    // Nothing here assigns it, so outside readers always get null.
    var selectedRoomType: RoomTypeDataItem? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dynamic_rooms, container, false)

    fun setData(supplyData: SupplyVariantData, validityDays: Int) {
        // validityDays both picks the plural form and fills its count. For example, 3 selects the
        // form for three and is printed as 3.
        val nights = resources.getQuantityString(R.plurals.for_nights_count, validityDays, validityDays)
        // This is the stay and the variant's total price, joined by a comma.
        txtRoomsStay.text = "$nights, ${supplyData.variantSupply.priceInfo.totalPrice.formatted()}"
    }

    // This step adds no second summary line.
    override fun getSecondLine(): String? = null

    override fun isValid() = true

    companion object {
        fun newInstance(detailBundle: ProductDetailBundle) = DynamicRoomsFragment().apply {
            arguments = bundleOf("arg-data" to detailBundle)
        }
    }
}
