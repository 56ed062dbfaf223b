package cz.zalvidor.ui.activities.contents.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import app.ui.image.ImageLoader
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductData
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.activities.contents.partner.PartnerRatingActivity
import cz.zalvidor.ui.fragments.contents.detail.VariantsFragment
import cz.zalvidor.ui.view_models.contents.detail_product.DetailProductViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_detail_product.*

/**
 * A product's detail (by its id): the main image the feed card showed until the product comes, then its name and
 * first image from the database / API (DetailProductViewModel, which also logs where the user came from).
 * Under them its variants (VariantsFragment, which the product's data stored by the view model fills) and the buy box
 * of the chosen variant.
 */
internal class DetailProductActivity : ABaseActivityVM<DetailProductViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_detail_product

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_PRODUCT_ID)

        intent.getParcelableExtra<Image>(ARG_MAIN_IMAGE)?.let { ImageLoader.fromImage(it).galleryInto(imgProductImage) }
        model.getData(
            intent.getLongExtra(ARG_PRODUCT_ID, 0L),
            intent.getLongArrayExtra(ARG_MATCHING_VARIANTS),
            intent.getSerializableExtra(ARG_ANALYTICS_FROM_SCREEN) as? SourceScreen ?: SourceScreen.UNKNOWN,
            intent.getStringExtra(ARG_CATEGORY_NAME),
            if (intent.hasExtra(ARG_ANALYTICS_FROM_PREMISE_ID)) intent.getLongExtra(ARG_ANALYTICS_FROM_PREMISE_ID, 0L) else null,
            intent.getStringExtra(ARG_ANALYTICS_FROM_PREMISE_NAME)
        ).observe(this, Observer { showProduct(it) })

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.variantsContainer,
                VariantsFragment.newInstance(
                    intent.getLongExtra(ARG_PRODUCT_ID, 0L),
                    intent.getSerializableExtra(ARG_ANALYTICS_FROM_SCREEN) as? SourceScreen ?: SourceScreen.UNKNOWN,
                    intent.getLongArrayExtra(ARG_MATCHING_VARIANTS) ?: longArrayOf(),
                    intent.getParcelableExtra(ARG_LOCAL_TERM_FILTER)
                )
            ).commit()
        }
    }

    /** The product's ratings (the variants' footer): the ratings screen of its partner. */
    fun showRatings() {
        db.detailProductDao().getVariantsScreenData(intent.getLongExtra(ARG_PRODUCT_ID, 0L)).take(1)
            .subscribeOn(Schedulers.io()).observeOn(mainThreadScheduler)
            .watch({ data ->
                data.partnerId?.let { PartnerRatingActivity.start(this, it, data.partnerName.orEmpty(), data.averageRating) }
            }, ::onError)
    }

    private fun showProduct(data: DetailProductData) {
        title = data.name
        txtProductName.text = data.name
        data.images.firstOrNull()?.let { ImageLoader.fromImage(it).galleryInto(imgProductImage) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (canNavigateUpInApp()) IntentLauncher.navigateUp(this) else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ARG_PRODUCT_ID = "arg_product_id"
        const val ARG_ANALYTICS_FROM_SCREEN = "arg_analytics_from_screen"
        const val ARG_ANALYTICS_FROM_PREMISE_ID = "arg_analytics_from_premise_id"
        const val ARG_ANALYTICS_FROM_PREMISE_NAME = "arg_analytics_from_premise_name"
        const val ARG_CATEGORY_NAME = "arg_category_name"
        const val ARG_MAIN_IMAGE = "arg_main_image"
        const val ARG_MATCHING_VARIANTS = "arg_product_matching_variants"
        const val ARG_LOCAL_TERM_FILTER = "arg-local-term-filter"

        fun createIntent(
            context: Context,
            productId: Long,
            sourceScreen: SourceScreen,
            deeplinkType: Boolean = false,
            categoryName: String = "",
            mainImage: Image? = null,
            matchingVariants: List<Long> = emptyList(),
            localTermFilter: CompositeFilterDataItem? = null
        ): Intent =
            Intent(context, DetailProductActivity::class.java)
                .putExtra(ARG_PRODUCT_ID, productId)
                .putExtra(ARG_ANALYTICS_FROM_SCREEN, sourceScreen)
                .putExtra("arg_started_from_deep_link", deeplinkType)
                .putExtra(ARG_CATEGORY_NAME, categoryName)
                .putExtra(ARG_MAIN_IMAGE, mainImage)
                .putExtra(ARG_MATCHING_VARIANTS, matchingVariants.toLongArray())
                .putExtra(ARG_LOCAL_TERM_FILTER, localTermFilter)

        fun start(
            context: Context,
            productId: Long,
            deeplinkType: Boolean = false,
            sourceScreen: SourceScreen = SourceScreen.UNKNOWN,
            categoryName: String = "",
            mainImage: Image? = null,
            matchingVariants: List<Long> = emptyList(),
            localTermFilter: CompositeFilterDataItem? = null
        ) {
            IntentLauncher.startActivityMaybeNewTask(
                context,
                DetailProductActivity::class.java,
                createIntent(context, productId, sourceScreen, deeplinkType, categoryName, mainImage, matchingVariants, localTermFilter).extras,
                deeplinkType
            )
        }
    }
}
