/*
 * Keeps the local copy of map deals, their premises, categories and images, plus the user's map
 * location searches, in Room tables. replaceAll wipes and refills the deal data in one
 * transaction. sortPremisesByDistance then writes a distance_m value into every premise row for a
 * given position. getSortedPremisesByDistance and getSortedProductsByDistance read premises, or
 * product–premise pairs, in that order, so the ordering is only as fresh as the last sort call.
 * Location searches are stored, deleted and streamed newest first apart from the deal tables.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.domain.db_room.dao.base.ImageMethods
import cz.zalvidor.domain.db_room.entities.map.MapJoinProductPremiseDB
import cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB
import cz.zalvidor.domain.db_room.entities.map.MapPremiseDB
import cz.zalvidor.domain.db_room.entities.map.MapProductCategoryDB
import cz.zalvidor.domain.db_room.entities.map.MapProductDB
import cz.zalvidor.domain.db_room.results.map.MapPremise
import cz.zalvidor.domain.db_room.results.map.MapPremiseSimple
import cz.zalvidor.domain.db_room.results.map.MapProduct
import cz.zalvidor.domain.db_room.results.map.MapProductPremise
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.network.responses.product.map.MapProductDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import app.util.LocationUtils
import io.reactivex.Flowable
import io.reactivex.Observable

@Dao
abstract class MapDao : ImageMethods {
    /**
     * Turns the position into metres-per-degree factors for its latitude and then stores a squared
     * distance in every premise row.
     */
    @Transaction
    open fun sortPremisesByDistance(location: LatLng) {
        val meters = LocationUtils.getPositionInDegree(location.latitude)
        sortPremisesByDistance(
            lat = location.latitude,
            lng = location.longitude,
            metersInLatDegree = meters.latMeters,
            metersInLngDegree = meters.lngMeters
        )
    }

    /**
     * Runs on the calling thread and wraps the finished list, so the Observable emits one snapshot
     * and ignores later table changes. Premises come in distance_m order, so
     * sortPremisesByDistance should be called first. A product linked to three premises appears
     * three times, once paired with each premise.
     */
    open fun getSortedProductsByDistance(): Observable<List<MapProductPremise>> {
        val productsPremises = mutableListOf<MapProductPremise>()
        getSortedPremisesByDistance().forEach { premise ->
            val products = getProducts(premise.id).map { MapProductPremise(it, premise) }
            productsPremises.addAll(products)
        }
        return Observable.just(productsPremises)
    }

    /**
     * Join rows are deleted first, then categories, premises, products and MAP_DEAL images, and
     * only then are rows inserted, all in one transaction so the replacement commits as a whole.
     * Example: two deals sharing premise 7 insert premise 7 once, because IGNORE keeps the first
     * copy, but both join rows (deal1, 7) and (deal2, 7) are stored.
     */
    @Transaction
    open fun replaceAll(products: List<MapProductDataItem>) {
        deleteJoinProductPremises()
        deleteAllProductsCategories()
        deleteAllPremises()
        deleteAllProducts()
        deleteImages(ImageTypeDb.MAP_DEAL)
        products.forEach { deal ->
            insert(deal.createMapProduct())
            insert(deal.createMainImage())
            insert(deal.createCategories())
            deal.premises.forEach { premise ->
                insert(premise.createMapPremise())
                insert(MapJoinProductPremiseDB(deal.id, premise.id))
            }
        }
    }

    /**
     * Stamps the entry with the current time and stores it with REPLACE, so a conflicting row is
     * overwritten; the stored entity is returned to the caller.
     */
    open fun replaceMapLocationSearch(
        name: CharSequence, latLng: LatLng
    ): MapLocationSearchDB =
        MapLocationSearchDB(name.toString(), latLng.latitude, latLng.longitude, DateWrapper.now()).also {
            replaceMapLocationSearch(it)
        }

    // <editor-fold desc="INTERNAL" defaultstate="collapsed">
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(product: MapProductDB)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(premise: MapPremiseDB)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(joinProductPremise: MapJoinProductPremiseDB)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(categories: List<MapProductCategoryDB>)

    @Query("DELETE FROM MapProductDB")
    protected abstract fun deleteAllProducts()

    @Query("DELETE FROM MapPremiseDB")
    protected abstract fun deleteAllPremises()

    @Query("DELETE FROM MapJoinProductPremiseDB")
    protected abstract fun deleteJoinProductPremises()

    @Query("DELETE FROM MapProductCategoryDB")
    protected abstract fun deleteAllProductsCategories()

    /**
     * Stores the squared distance in whole metres rather than the distance itself, which sorts
     * premises in the same order as the true distance. Example: an offset of 0.001° in latitude at
     * 111000 m per degree, with no longitude offset, gives round(111)² = 12321.
     */
    @Query(
        """
        UPDATE MapPremiseDB 
        set distance_m = (round(
            (:lat - latitude) * :metersInLatDegree) * round((:lat - latitude) * :metersInLatDegree) +
            round(
            (:lng - longitude) * :metersInLngDegree) * round((:lng - longitude) * :metersInLngDegree)
        )
        """
    )
    protected abstract fun sortPremisesByDistance(
        lat: Double, lng: Double, metersInLatDegree: Int, metersInLngDegree: Int
    )

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun replaceMapLocationSearch(locationSearch: MapLocationSearchDB)

    @Delete
    abstract fun removeMapLocationSearch(locationSearch: MapLocationSearchDB)

    @Transaction
    @Query("SELECT * FROM MapProductDB INNER JOIN MapJoinProductPremiseDB ON MapProductDB.id=MapJoinProductPremiseDB.product_id WHERE MapJoinProductPremiseDB.premise_id = :premiseId")
    protected abstract fun getProducts(premiseId: Long): List<MapProduct>
    // </editor-fold>

    // <editor-fold desc="PUBLIC" defaultstate="collapsed">
    @Transaction
    @Query("SELECT * FROM MapPremiseDB")
    abstract fun getPremises(): Flowable<List<MapPremise>>

    /**
     * The default limit of Integer.MAX_VALUE returns all premises, ordered by whatever distance_m
     * currently holds.
     */
    @Transaction
    @Query("SELECT * FROM MapPremiseDB ORDER BY distance_m LIMIT :limit")
    abstract fun getSortedPremisesByDistance(
        limit: Int = Integer.MAX_VALUE
    ): List<MapPremise>

    /**
     * Returns null when no premise has that id.
     */
    @Transaction
    @Query("SELECT * FROM MapPremiseDB WHERE id = :premiseId")
    abstract fun getPremise(premiseId: Long): MapPremiseSimple?

    @Transaction
    @Query("SELECT * FROM MapLocationSearchDB ORDER BY timestamp DESC")
    abstract fun getMapLocationSearchList(): Flowable<List<MapLocationSearchDB>>
    // </editor-fold>
}
