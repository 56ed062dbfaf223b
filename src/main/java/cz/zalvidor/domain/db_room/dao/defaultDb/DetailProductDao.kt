/*
 * Room DAO caching product detail responses. replace clears what is stored for one product id and
 * rebuilds the product, images, labels, premises, ratings and variants in a single transaction.
 * Four Flowable queries load the same product row with different relation result classes, one per
 * screen. deleteOldProducts sweeps every product whose CREATED is before now through the same
 * deleteProductInternal cleanup. Image and premise storage comes from the ImageMethods and
 * PremiseMethods interfaces.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.zalvidor.domain.db_room.dao.base.ImageMethods
import cz.zalvidor.domain.db_room.dao.base.PremiseMethods
import cz.zalvidor.domain.db_room.entities.detail_product.ProductDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductLabelDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductRatingDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductData
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductDescriptionData
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductRatingData
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.network.responses.product.detail.DetailProductResponse
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Flowable

@Dao
abstract class DetailProductDao : ImageMethods, PremiseMethods {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(product: ProductDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(variant: ProductVariantDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(rating: ProductRatingDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertLabels(labels: List<ProductLabelDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertTermDurations(termDurations: List<ProductVariantTermDurationDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertGoodsDelivery(goodsDelivery: List<ProductVariantGoodsDeliveryDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertGoods3rdDelivery(goods3rdDelivery: List<ProductVariantGoods3rdDeliveryDB>)

    @Query("DELETE FROM TABLE_PRODUCT WHERE ID = :id")
    protected abstract fun deleteProductDb(id: Long)

    @Query("DELETE FROM TABLE_PRODUCT_IMAGE WHERE PRODUCT_ID = :productId")
    protected abstract fun deleteImagesProduct(productId: Long)

    /**
     * This subquery relies on the product's variant rows still being present, so it runs before
     * deleteProductDb in deleteProductInternal; the rating version below works the same way.
     */
    @Query("DELETE FROM TABLE_PRODUCT_IMAGE WHERE PRODUCT_VARIANT_ID IN (SELECT ID FROM TABLE_PRODUCT_VARIANT WHERE PRODUCT_ID = :productId)")
    protected abstract fun deleteImagesVariants(productId: Long)

    @Query("DELETE FROM TABLE_PRODUCT_IMAGE WHERE PRODUCT_RATING_ID IN (SELECT ID FROM TABLE_PRODUCT_RATING WHERE PRODUCT_ID = :productId)")
    protected abstract fun deleteImagesRatings(productId: Long)

    /**
     * A product qualifies when CREATED is earlier than the passed time, so the CREATED value
     * stored for each product decides how long it stays cached.
     */
    @Query("SELECT ID FROM TABLE_PRODUCT WHERE CREATED < :timeNow")
    protected abstract fun getOldProducts(timeNow: Long): List<Long>

    @Transaction
    @Query("SELECT * FROM TABLE_PRODUCT WHERE ID = :productId")
    abstract fun getDetailProductMainScreenData(productId: Long): Flowable<DetailProductData>

    @Transaction
    @Query("SELECT * FROM TABLE_PRODUCT WHERE ID = :productId")
    abstract fun getDescriptionsScreenData(productId: Long): Flowable<DetailProductDescriptionData>

    @Transaction
    @Query("SELECT * FROM TABLE_PRODUCT WHERE ID = :productId")
    abstract fun getVariantsScreenData(productId: Long): Flowable<DetailProductVariantsData>

    @Transaction
    @Query("SELECT * FROM TABLE_PRODUCT WHERE ID = :productId")
    abstract fun getRatingScreenData(productId: Long): Flowable<DetailProductRatingData>

    /**
     * The ids are fetched once, then each one is cleaned up with the same steps replace uses
     * before reinserting.
     */
    open fun deleteOldProducts() = getOldProducts(DateWrapper.now().millis).forEach { deleteProductInternal(it) }

    /**
     * Removes the product's, variants' and ratings' images first, then the three premise types
     * keyed by the product id, then the product row. No statement here touches the variant,
     * rating, label, term or delivery tables directly.
     */
    protected fun deleteProductInternal(id: Long) {
        deleteImagesProduct(id)
        deleteImagesVariants(id)
        deleteImagesRatings(id)
        deletePremise(PremiseTypeDb.DETAIL_PRODUCT_PREMISE, id)
        deletePremise(PremiseTypeDb.DETAIL_PRODUCT_TRAVEL_AGENCY, id)
        deletePremise(PremiseTypeDb.DETAIL_PRODUCT_PICKUP_PREMISE, id)
        deleteProductDb(id)
    }

    @Transaction
    open fun replace(data: DetailProductResponse.Data) {
        // The response's product id keys every child row and the cleanup, so images and premises
        // from the previous copy are dropped before the new ones go in.
        val productId = data.product.id
        deleteProductInternal(productId)
        insert(data.createProductDb())
        insertImages(data.createProductImages())
        insertLabels(data.createProductLabels())

        // Each premise list is stored under its own PremiseTypeDb with the product id, matching
        // the three deletePremise calls in deleteProductInternal.
        insertPremises(PremiseTypeDb.DETAIL_PRODUCT_PREMISE, data.premises, productId)
        insertPremises(PremiseTypeDb.DETAIL_PRODUCT_TRAVEL_AGENCY, data.travelAgencies, productId)
        insertPremises(PremiseTypeDb.DETAIL_PRODUCT_PICKUP_PREMISE, data.pickupPremises, productId)

        data.ratings.selectedRatings.forEach { rating ->
            insert(rating.createRatingDb(productId))
            // A rating or variant without an image yields null here, and no image row is added for
            // it.
            rating.createImageDb()?.let { insert(it) }
        }
        data.variants.forEachIndexed { index, variant ->
            insert(variant.createVariantDb(productId, index))
            variant.createImageDb()?.let { insert(it) }
            insertTermDurations(variant.createTermDurationsDb())
            insertGoodsDelivery(variant.createGoodsDeliveriesDb())
            insertGoods3rdDelivery(variant.createGoods3rdDeliveriesDb())
        }
    }
}
