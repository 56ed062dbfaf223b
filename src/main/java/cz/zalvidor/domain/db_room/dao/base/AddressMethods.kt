/*
 * Address queries for DAOs that extend this interface. Each default method turns an AddressTypeDb
 * into its key and calls the matching string overload, which Room runs against the addresses
 * table.
 */
package cz.zalvidor.domain.db_room.dao.base

import androidx.room.Insert
import androidx.room.Query
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.domain.enums.db.AddressTypeDb
import io.reactivex.Flowable

interface AddressMethods {

    fun getAddresses(typeDb: AddressTypeDb): Flowable<List<Address>> = getAddresses(typeDb.key)
    fun deleteAddresses(typeDb: AddressTypeDb) = deleteAddresses(typeDb.key)
    fun deleteAddress(typeDb: AddressTypeDb, parentId: String) = deleteAddress(typeDb.key, parentId)
    fun deleteAddress(addressId: Long, typeDb: AddressTypeDb) = deleteAddress(addressId, typeDb.key)

    /**
     * addressId is returned as id, so each Address carries the id the API gave it, not the row's
     * generated key.
     */
    @Query("SELECT addressId as id, name, company, street, city, cityPart, zipCode, countryIso, countryName FROM addresses WHERE typeDb = :typeDb")
    fun getAddresses(typeDb: String): Flowable<List<Address>>

    @Query("DELETE FROM addresses WHERE typeDb = :typeDb")
    fun deleteAddresses(typeDb: String)

    /**
     * parentId must be the value built by AddressDB.createParentId: the type key, a hyphen, then
     * the owner key.
     */
    @Query("DELETE FROM addresses WHERE typeDb = :typeDb AND parentId = :parentId")
    fun deleteAddress(typeDb: String, parentId: String)

    @Query("DELETE FROM addresses WHERE addressId = :addressId AND typeDb = :typeDb")
    fun deleteAddress(addressId: Long, typeDb: String)

    @Insert
    fun insert(address: AddressDB): Long

    @Insert
    fun insert(addresses: List<AddressDB>): List<Long>
}
