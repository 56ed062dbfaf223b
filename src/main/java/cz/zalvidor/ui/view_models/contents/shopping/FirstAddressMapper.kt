/*
 * Selects the first address of a list, like AddressMapper; an empty list throws.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Address
import io.reactivex.functions.Function

internal object FirstAddressMapper : Function<List<Address>, Address> {
    override fun apply(addresses: List<Address>) = addresses.first()
}
