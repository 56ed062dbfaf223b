package cz.zalvidor.domain.db_room.entities.common

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.enums.db.AddressTypeDb

/**
 * An address stored for its owner: [parentId] is made by [createParentId] from the owner type and key,
 * [addressId] is the id the API gave the address (user addresses only).
 */
@Entity(tableName = "addresses", indices = [Index("parentId")])
class AddressDB(
    uniqueId: String,
    addressType: AddressTypeDb,
    id: Long?,
    val name: String,
    val company: String,
    val street: String,
    val city: String,
    val cityPart: String,
    val zipCode: String,
    val countryIso: String,
    val countryName: String
) {

    /**
     * Null until inserted, so Room assigns the row key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    val parentId: String = uniqueId

    val typeDb: AddressTypeDb = addressType

    /**
     * Here id is the constructor parameter, which shadows the property above, so this is the API
     * id.
     */
    val addressId: Long? = id

    companion object {
        /**
         * For example, a key "k" and owner 42 give "k-42". A null owner gives "k-null".
         */
        fun createParentId(addressTypeDb: AddressTypeDb, parentId: Any?): String = "${addressTypeDb.key}-$parentId"
    }
}
