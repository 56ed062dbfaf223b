/*
 * Builds the detail sections shown for one product variant and publishes them into a Groupie
 * Section. The init block goes through variant and product data in a fixed order and adds a
 * VariantDetailSection only where a value is present and non-empty, so screen order follows the
 * order of those steps. Every section is given the loader's shared job and IO scope. Nothing
 * reaches the Section until load() is called: it waits for each section's load job, then on the
 * main thread replaces the Section's contents with the flattened items and runs loadedCallback.
 */
package cz.zalvidor.utils.ui.variantdetail

import android.content.Context
import androidx.annotation.StringRes
import com.xwray.groupie.Section
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.enums.product.ProductType
import app.feed.items.TextStyleItem
import app.product.mapping.AllergenDetailItem
import app.product.mapping.DeliveryItem
import app.product.mapping.ProductImageItem
import app.product.mapping.ServiceInformationItem
import app.product.mapping.ThirdPartyDeliveryItem
import app.res.StringIds as PluralIds
import app.resources.AppStrings as StringIds
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductVariantDetailLoader(
    private val section: Section,
    context: Context,
    data: DetailProductVariantsData,
    variant: ProductVariant,
    private val loadedCallback: () -> Unit
) {

    /**
     * With a SupervisorJob, a failing child of this scope does not cancel the other children, such
     * as the coroutine started by load.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * List order is display order, and publishItems flattens the sections in this order.
     */
    private val items = ArrayList<VariantDetailSection>()

    init {
        val resources = context.resources

        // The main image gets a section with no header, and it comes first when present.
        variant.mainImage?.also {
            items.add(VariantDetailSection(null, job, scope, items = listOf(ProductImageItem(it))))
        }

        // The header comes from the goods type's own title. If goods or typeEnum is null, a
        // generic string is used instead.
        variant.goods?.typeValue.addIfNotEmpty(items) {
            VariantDetailSection(
                TextStyleItem(
                    variant.goods?.typeEnum?.valueTitle
                        ?: resources.getString(StringIds.variant_goods_value_title_unknown)
                ),
                job,
                scope,
                body = it
            )
        }

        variant.goods?.typeComment.addIfNotEmpty(items) {
            VariantDetailSection(
                TextStyleItem(
                    variant.goods?.typeEnum?.commentTitle
                        ?: resources.getString(StringIds.variant_goods_comment_title_unknown)
                ),
                job,
                scope,
                body = it
            )
        }

        variant.fullTermText.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_term), job, scope, body = it)
        }

        // A product with exactly one variant gets the single-variant header. Zero or two or more
        // variants get the multiple-variant header.
        variant.contains.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(
                if (data.variants.size != 1)
                    StringIds.detail_variant_header_contains_multiple_variants
                else
                    StringIds.detail_variant_header_contains_single_variant
            ), job, scope, htmlBody = it)
        }

        // A null people count is treated as 0. With dynamicPeople beds 2 and extraBeds 1, capacity
        // is 3, so dynamic_people_count is chosen by quantity people and formatted with people and
        // 3. Without dynamicPeople, the plain for_people_count text is used.
        variant.travel?.also { travel ->
            val people = variant.people ?: 0
            val roomCombination = variant.dynamicPeople
            val roomCapacity = roomCombination?.let { it.beds + it.extraBeds }

            val parts = arrayOf<Any>(
                roomCapacity?.let {
                    resources.getQuantityString(PluralIds.dynamic_people_count, people, people, it)
                } ?: resources.getQuantityString(PluralIds.for_people_count, people, people),
                resources.getQuantityString(PluralIds.for_days_count, travel.days, travel.days),
                resources.getQuantityString(PluralIds.for_nights_count, travel.nights, travel.nights)
            )
            // The three plural texts fill detail_variant_days_people_count in order: people, days,
            // nights.
            items.add(VariantDetailSection(
                createHeader(StringIds.detail_variant_header_people_days),
                job,
                scope,
                body = resources.getString(StringIds.detail_variant_days_people_count, *parts)
            ))
        }

        variant.transport.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_transport), job, scope, body = it)
        }

        variant.boardingPlaces.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_boarding_places), job, scope, htmlBody = it)
        }

        variant.meal.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_meal), job, scope, body = it)
        }

        // The header resource comes from the variant, so different variants can get different
        // expiration wording.
        variant.getExpirationText(context, data.type).addIfNotEmpty(items) {
            VariantDetailSection(
                createHeader(variant.expirationTitleRes),
                job,
                scope,
                body = it
            )
        }

        // Standard and third-party deliveries share one header. When both lists are non-empty,
        // that header appears twice.
        if (variant.goodsDelivery.isNotEmpty()) {
            items.add(VariantDetailSection(
                createHeader(StringIds.detail_variant_header_delivery),
                job,
                scope,
                items = variant.goodsDelivery.map { DeliveryItem(it) }
            ))
        }

        if (variant.goods3rdDelivery.isNotEmpty()) {
            items.add(VariantDetailSection(
                createHeader(StringIds.detail_variant_header_delivery),
                job,
                scope,
                items = variant.goods3rdDelivery.map { ThirdPartyDeliveryItem(it) }
            ))
        }

        variant.restrictionText.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_restriction), job, scope, htmlBody = it)
        }

        // The restriction date has no header and follows the restriction text section.
        variant.restrictionEndDate?.also {
            items.add(
                VariantDetailSection(
                    null,
                    job,
                    scope,
                    body = resources.getString(
                        StringIds.detail_variant_restriction_date,
                        it.toDate()
                    )
                )
            )
        }

        variant.allergensEnum.also {
            if (it.isNotEmpty()) {
                items.add(VariantDetailSection(
                    createHeader(StringIds.detail_variant_header_allergens),
                    job,
                    scope,
                    items = listOf(AllergenDetailItem(it))
                ))
            }
        }

        // The service information section has no header.
        if (data.serviceInformation.isNotEmpty()) {
            items.add(VariantDetailSection(
                null,
                job,
                scope,
                items = listOf(
                    ServiceInformationItem(data.serviceInformation)
                )
            ))
        }

        data.conditions.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_conditions), job, scope, htmlBody = it)
        }

        // The children-age section appears only when childrenDiscount is blank. A whitespace-only
        // discount is blank but not empty, so it hides the age section and still gets a discount
        // section below.
        if (data.childrenDiscount.isBlank()) {
            data.childrenAge?.getUserText()?.addIfNotEmpty(items) {
                VariantDetailSection(createHeader(StringIds.detail_variant_header_children_age), job, scope, htmlBody = it)
            }
        }

        data.childrenDiscount.addIfNotEmpty(items) {
            // The type is a bit mask. If it has either the DISCOUNT_ON_ENTIRE_GOODS bit or the
            // GOODS_3RD bit set, the text gets the notice header; otherwise it gets the
            // children-discount header.
            VariantDetailSection(createHeader(
                if ((data.type and (ProductType.DISCOUNT_ON_ENTIRE_GOODS.key or ProductType.GOODS_3RD.key)) != 0L)
                    StringIds.detail_variant_header_notice
                else
                    StringIds.detail_variant_header_children_discount
            ), job, scope, htmlBody = it)
        }

        variant.surcharge.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_surcharge), job, scope, htmlBody = it)
        }

        data.cancellationPolicy.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_cancellation_policy), job, scope, htmlBody = it)
        }

        variant.contraindication.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_contraindication), job, scope, htmlBody = it)
        }

        variant.contractsAndDocuments.addIfNotEmpty(items) {
            VariantDetailSection(createHeader(StringIds.detail_variant_header_contracts_documents), job, scope, htmlBody = it)
        }

    }

    /**
     * A header is a TextStyleItem built from a string resource alone.
     */
    private fun createHeader(@StringRes body: Int) = TextStyleItem(body = body)

    /**
     * section.update is given every item of every section in list order. loadedCallback runs only
     * after the update, and this is reached only from load on the main thread.
     */
    private fun publishItems() {
        section.update(items.flatMap { it.items })
        loadedCallback()
    }

    // Waits until every section has finished loading, then publishes all their items at once.
    fun load(): Job = scope.launch {
        // Sections without a load job are skipped. If no section has one, joinAll returns at once.
        items.mapNotNull { it.loadJob }.joinAll()

        // Publishing switches to Main because the Section and the callback are touched there,
        // while the wait runs on the IO dispatcher.
        withContext(Dispatchers.Main) { publishItems() }
    }

    /**
     * Only null and "" are skipped, so whitespace-only text still produces a section. createItem
     * receives the receiver, smart-cast to non-null.
     */
    private fun String?.addIfNotEmpty(list: MutableList<VariantDetailSection>, createItem: (String) -> VariantDetailSection) {
        if (!isNullOrEmpty()) {
            list.add(createItem(this))
        }
    }

}
