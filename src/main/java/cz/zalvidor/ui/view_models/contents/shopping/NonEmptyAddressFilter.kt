/*
 * Passes only address lists that hold at least one entry; empty lists are dropped.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Address
import io.reactivex.functions.Predicate

internal object NonEmptyAddressFilter : Predicate<List<Address>> {
    override fun test(addresses: List<Address>) = !addresses.isEmpty()
}
