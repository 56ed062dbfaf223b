/*
 * Wraps the product detail response and turns its product part into Room entities. The nullable
 * premise lists from the JSON are exposed as non-null lists, empty when absent. The product is
 * converted together with the ratings, because the stored product row carries the average rating
 * and count. Images and labels become separate rows keyed by the product id; the image rows and
 * the product's imageId are both built from ImageTypeDb.DETAIL_PRODUCT and that id.
 */
package cz.zalvidor.domain.network.responses.product.detail

import com.google.gson.annotations.SerializedName
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductLabelDB
import cz.zalvidor.domain.db_room.entities.detail_product.children_age.ChildrenAgeDB
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.ExtendedImageDataItem
import cz.zalvidor.domain.network.responses.common_data_items.PartnerProfileDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.product.detail.ratings.RatingsDataItem
import cz.zalvidor.domain.network.responses.product.detail.variants.VariantDataItem
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The detail of a product: the product, its variants, ratings and the premises it can be used at, bought from
 * (travel agencies) or picked up at.
 */
class DetailProductResponse(responseType: String, data: Data) : ABaseResponse<DetailProductResponse.Data>(responseType) {

    /**
     * The superclass constructor receives only the response type, so the data is assigned once
     * that constructor has run.
     */
    init {
        this.data = data
    }

    class Data(
        val product: ProductDataItem,
        val variants: List<VariantDataItem>,
        val ratings: RatingsDataItem,
        @SerializedName("premises") private val premisesApi: List<PremiseDataItem>?,
        @SerializedName("travelAgencies") private val travelAgenciesApi: List<PremiseDataItem>?,
        @SerializedName("pickupPremises") private val pickupPremisesApi: List<PremiseDataItem>?
    ) : ABaseDataResponse() {

        /**
         * Gives an empty list when the JSON had no premises, so callers never check for null.
         */
        val premises: List<PremiseDataItem>
            get() = premisesApi.orEmpty()

        /**
         * Same fallback as premises, for the travel agencies.
         */
        val travelAgencies: List<PremiseDataItem>
            get() = travelAgenciesApi.orEmpty()

        /**
         * Same fallback as premises, for the pickup places.
         */
        val pickupPremises: List<PremiseDataItem>
            get() = pickupPremisesApi.orEmpty()

        /**
         * The ratings are passed in because the product row stores their average and count.
         */
        fun createProductDb(): ProductDB = product.createProductDb(ratings)

        /**
         * Each image is stored with the DETAIL_PRODUCT type under the product id; a missing list
         * gives no rows.
         */
        fun createProductImages(): List<ImageDB> =
            product.images.orEmpty().map { it.createImageDb(ImageTypeDb.DETAIL_PRODUCT, product.id) }

        /**
         * Labels are keyed by the product id as text, e.g. product 42 with two labels gives two
         * rows whose first value is "42".
         */
        fun createProductLabels(): List<ProductLabelDB> =
            product.labels.orEmpty().map { ProductLabelDB(product.id.toString(), it.type, it.label) }
    }

    /** the product; [type] is a bit mask of ProductType keys */
    class ProductDataItem(
        val id: Long,
        val name: String,
        val type: Long,
        val category: String?,
        private val reservedCount: Int?,
        private val specialType: Int?,
        private val joke: String?,
        private val description: String?,
        private val conditions: String?,
        private val cancellationPolicy: String?,
        private val capacity: String?,
        private val childrenDiscount: String?,
        private val surcharge: String?,
        private val highlights: List<String>?,
        private val endTime: DateWrapper,
        private val voucherStartTime: DateWrapper,
        private val voucherEndTime: DateWrapper,
        private val questionsCount: Int?,
        private val favourite: Boolean?,
        private val showVoucherValidity: Boolean?,
        private val productUrl: String?,
        private val mainVariantId: Long?,
        private val serviceInformation: String?,
        private val partner: PartnerProfileDataItem?,
        private val childrenAge: ChildrenAgeDataItem?,
        internal val images: List<ExtendedImageDataItem>?,
        internal val labels: List<LabelDataItem>?
    ) {

        /**
         * Missing texts become empty strings, missing counts 0 and missing flags false; a null
         * average rating becomes 0.0. mainVariantId, partner and childrenAge stay null when
         * absent, while a present childrenAge with a missing bound stores 0, e.g. since 3 and no
         * until gives (3, 0). The image, premise, travel agency and pickup premise ids are all
         * derived from the product id with one type each, so the same product always gets the same
         * four parent ids.
         */
        fun createProductDb(ratings: RatingsDataItem) = ProductDB(
            id = id,
            name = name,
            type = type,
            category = category.orEmpty(),
            reservedCount = reservedCount ?: 0,
            specialType = specialType ?: 0,
            joke = joke.orEmpty(),
            description = description.orEmpty(),
            conditions = conditions.orEmpty(),
            cancellationPolicy = cancellationPolicy.orEmpty(),
            capacity = capacity.orEmpty(),
            childrenDiscount = childrenDiscount.orEmpty(),
            surcharge = surcharge.orEmpty(),
            highlights = highlights.orEmpty(),
            endTime = endTime,
            voucherStartTime = voucherStartTime,
            voucherEndTime = voucherEndTime,
            questionsCount = questionsCount ?: 0,
            favourite = favourite ?: false,
            averageRating = ratings.averageRating ?: 0.0,
            ratingsCount = ratings.ratingsCount ?: 0,
            showVoucherValidity = showVoucherValidity ?: false,
            productUrl = productUrl.orEmpty(),
            mainVariantId = mainVariantId,
            imageId = ImageDB.createParentId(ImageTypeDb.DETAIL_PRODUCT, id),
            premiseId = PremiseDB.createParentId(PremiseTypeDb.DETAIL_PRODUCT_PREMISE, id),
            travelAgencyId = PremiseDB.createParentId(PremiseTypeDb.DETAIL_PRODUCT_TRAVEL_AGENCY, id),
            pickupPremiseId = PremiseDB.createParentId(PremiseTypeDb.DETAIL_PRODUCT_PICKUP_PREMISE, id),
            serviceInformation = serviceInformation.orEmpty(),
            partner = partner?.createPartnerProfileDb(),
            childrenAge = childrenAge?.let { ChildrenAgeDB(it.since ?: 0, it.until ?: 0) }
        )
    }

    /** the age of children the product is for (0 where not limited) */
    class ChildrenAgeDataItem(val since: Int?, val until: Int?)

    /** a label of the product; [type] is the key of a ProductLabel */
    class LabelDataItem(val type: String, val label: String)
}
