package cz.zalvidor.domain.db_room.results.common

import android.os.Parcelable
import app.util.ValueFormatter
import cz.zalvidor.domain.db_entities.base.address.IBaseAddress
import kotlinx.android.parcel.Parcelize

/**
 * An address row of `addresses` as the screens read it; `id` is the API's address id (`addressId as id`) in the
 * user's addresses and the row id where an address comes as a relation of a premise or voucher.
 */
@Parcelize
data class Address(
    override val id: Long?,
    override val name: String,
    override val company: String,
    override val street: String,
    override val city: String,
    override val cityPart: String,
    override val zipCode: String,
    override val countryIso: String,
    override val countryName: String
) : IBaseAddress, Parcelable {

    /**
     * The same value as countryIso under another name.
     */
    val isoCode: String
        get() = countryIso

    /**
     * Formatted on every read; it is neither stored nor parcelled.
     */
    val basicAddress: String
        get() = ValueFormatter.formatBasicAddress(this)
}
