/*
 * Serves active delivery premises of one provider type from the local database, nearest to a given
 * point first. It also refreshes stored delivery premises from network items. The sorted read runs
 * two steps in one callable: a bulk update writes each row's distance from the point, then a
 * select orders active rows by distance and caps the count. updateDeliveries rewrites each premise
 * and its address, contacts, equipment and hours in one transaction.
 */
package cz.zalvidor.domain.db_room.dao.deliveries

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.google.android.gms.maps.model.LatLng
import app.util.LocationUtils
import cz.zalvidor.domain.db_room.dao.base.PremiseMethods
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.enums.premise.PremiseProviderType
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
abstract class DeliveriesDao : PremiseMethods {
    @Query("SELECT id, premiseId, type, name, latitude, longitude, openingHoursDescription, active, distance, addressId FROM premises WHERE active = 1 AND type = :type ORDER BY distance ASC LIMIT :limit")
    protected abstract fun getSortedDeliveryPremisesByDistance(type: String, limit: Int): List<Premise>

    /**
     * Computes great-circle distance in meters by the spherical law of cosines, using an Earth
     * radius of 6,371,000 m. Rounding the cosine sum to 14 decimals keeps floating-point excess
     * from pushing acos outside -1..1. For the point itself the sum is 1, acos gives 0, and the
     * distance is 0.
     */
    @Query("update premise set distanceM = 6371000 * acos( round( cos(radians(:lat)) * cos(radians(latitude)) * cos(radians(longitude) - radians(:lng)) + sin(radians(:lat)) * sin(radians(latitude)) , 14) )")
    protected abstract fun sortDeliveriesByDistance(lat: Double, lng: Double, metersInLatDegree: Int, metersInLngDegree: Int)

    @Transaction
    fun getSortedDeliveryPremisesByDistance(
            type: PremiseProviderType,
            location: LatLng,
            limit: Int
    ): Observable<List<Premise>> {
        // The work is deferred until subscription, so each subscriber recomputes distances for
        // this location before the select reads them.
        return Observable.fromCallable {
            sortDeliveriesByDistance(location)
            getSortedDeliveryPremisesByDistance(type.key, limit)
        }
    }

    private fun sortDeliveriesByDistance(location: LatLng) {
        val positionLat = location.latitude
        val positionLng = location.longitude
        val (metersLatDegree, metersLngDegree) = LocationUtils.getPositionInDegree(positionLat)
        sortDeliveriesByDistance(positionLat, positionLng, metersLatDegree, metersLngDegree)
    }

    @Query("SELECT id, premiseId, type, name, latitude, longitude, openingHoursDescription, active, distance, addressId FROM premises WHERE type = :type AND active = 1 AND premiseId = :premiseId LIMIT 1")
    abstract fun getPremise(type: String, premiseId: Long): Flowable<List<Premise>>

    @Transaction
    open fun updateDeliveries(premises: List<PremiseDataItem>) {
        // Existing rows for this premise's type and id are deleted before the new ones are
        // inserted.
        premises.map { premise ->
            deletePremise(PremiseTypeDb.DELIVERY, premise.type, premise.id)
            deleteAddress(
                    AddressTypeDb.PREMISE,
                    PremiseDB.createParentId(PremiseTypeDb.DELIVERY, premise.type + premise.id)
            )
            // The generated row id links the contact, equipment and hour rows inserted below to
            // this premise.
            val premiseId = insert(premise.createPremiseDB(PremiseTypeDb.DELIVERY))
            val addressDb = premise.address?.createAddressDb(
                    AddressTypeDb.PREMISE,
                    premise.type + premise.id
            )
            if (addressDb != null) {
                insert(addressDb)
            }
            val contactsIds = premise.contacts.map { insert(it.createContactDB(premiseId)) }
            val equipmentIds = premise.equipments.map { insert(it.createEquipmentDB(premiseId)) }
            // A null openingHours or hours list inserts no hour rows.
            val hoursIds = premise.openingHours?.hours?.map { hourDataItem ->
                insert(hourDataItem.createHoursDB(premiseId))
            }
        }
    }

}
