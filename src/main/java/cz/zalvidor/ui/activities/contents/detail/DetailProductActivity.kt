/*
 * Shows one product by its id, passed with analytics context (source screen, category, premise)
 * and optionally the matching variants, a main image and a local term filter. The image from the
 * feed card appears at once. DetailProductViewModel then supplies the name, share URL and images,
 * and the first of those images replaces the card's. The tabs are built once, from the first
 * variants data read from the database on an io thread: variants, description and ratings, in that
 * order. The share item sends the URL through a chooser once it is known, and up returns into the
 * app when the screen came from a deep link.
 */
package cz.zalvidor.ui.activities.contents.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import app.res.MenuIds
import app.ui.adapters.contents.TabsPagerAdapter
import app.ui.image.ImageLoader
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductData
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.services.ChosenAppReceiver
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.fragments.contents.detail.DescriptionFragment
import cz.zalvidor.ui.fragments.contents.detail.RatingFragment
import cz.zalvidor.ui.fragments.contents.detail.VariantsFragment
import cz.zalvidor.ui.view_models.contents.detail_product.DetailProductViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_detail_product.*

/**
 * A product's detail (by its id): the main image the feed card showed until the product comes, then its name and
 * first image from the database / API (DetailProductViewModel, which also logs where the user came from).
 * Under them, once the product is stored, its tabs: variants (VariantsFragment, with the buy box of the chosen variant),
 * description (DescriptionFragment) and its ratings (RatingFragment); the share item offers its URL.
 */
internal class DetailProductActivity : ABaseActivityVM<DetailProductViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_detail_product

    override fun provideUpNavigationByActivity() = true

    // Read from the intent on every use; after requireExtras in onCreate, the 0 default is never
    // returned.
    private val productId get() = intent.getLongExtra(ARG_PRODUCT_ID, 0L)

    // Null until showProduct runs; until then the share item does nothing.
    private var productUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the id is missing, before anything reads productId.
        requireExtras(ARG_PRODUCT_ID)

        // Shown right away so the screen has an image before the product loads.
        intent.getParcelableExtra<Image>(ARG_MAIN_IMAGE)?.let { ImageLoader.fromImage(it).galleryInto(imgProductImage) }
        // The premise id is passed as null when its extra is absent, so a missing premise is told
        // apart from an id of 0.
        model.getData(
            productId,
            intent.getLongArrayExtra(ARG_MATCHING_VARIANTS),
            intent.getSerializableExtra(ARG_ANALYTICS_FROM_SCREEN) as? SourceScreen ?: SourceScreen.UNKNOWN,
            intent.getStringExtra(ARG_CATEGORY_NAME),
            if (intent.hasExtra(ARG_ANALYTICS_FROM_PREMISE_ID)) intent.getLongExtra(ARG_ANALYTICS_FROM_PREMISE_ID, 0L) else null,
            intent.getStringExtra(ARG_ANALYTICS_FROM_PREMISE_NAME)
        ).observe(this, Observer { showProduct(it) })

        // take(1) builds the tabs from the first emission only, so later database changes do not
        // recreate the pager. The query runs on an io thread, results arrive on the main thread,
        // and watch disposes the subscription with the screen.
        db.detailProductDao().getVariantsScreenData(productId).take(1)
            .subscribeOn(Schedulers.io()).observeOn(mainThreadScheduler)
            .watch(::showTabs, ::onError)
    }

    // the variants tab is titled by their count
    private fun showTabs(data: DetailProductVariantsData) {
        // The matching variants default to an empty array when the extra is missing.
        val variants = VariantsFragment.newInstance(
            productId,
            intent.getSerializableExtra(ARG_ANALYTICS_FROM_SCREEN) as? SourceScreen ?: SourceScreen.UNKNOWN,
            intent.getLongArrayExtra(ARG_MATCHING_VARIANTS) ?: longArrayOf(),
            intent.getParcelableExtra(ARG_LOCAL_TERM_FILTER)
        )
        // Tab order matters, because showRatings selects index 2. For the title, exactly one
        // variant gives the single-variant title, while 0 or 2 variants give the plural one.
        vpDetail.adapter = TabsPagerAdapter(supportFragmentManager, listOf(
            getString(if (data.variants.size == 1) R.string.detail_tab_single_variant else R.string.detail_tab_variants) to variants,
            getString(R.string.detail_tab_description) to DescriptionFragment.newInstance(productId),
            getString(R.string.detail_tab_ratings) to RatingFragment.newInstance(productId)
        ))
        tlDetailTabs.setupWithViewPager(vpDetail)
    }

    /** The product's ratings (the variants' footer): its ratings tab. */
    fun showRatings() {
        // Index 2 is the third entry of the list built in showTabs, so reordering the tabs means
        // changing this index.
        vpDetail.currentItem = 2
    }

    private fun showProduct(data: DetailProductData) {
        title = data.name
        txtProductName.text = data.name
        productUrl = data.productUrl
        // A product with no images keeps the card image shown from the intent.
        data.images.firstOrNull()?.let { ImageLoader.fromImage(it).galleryInto(imgProductImage) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_product_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            // Before the product has loaded there is no URL, but the press is still consumed.
            productUrl?.let { url ->
                ChosenAppReceiver.launchChooser(this, Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url),
                    REQUEST_SHARE, getString(R.string.detail_menu_share))
            }
            return true
        }
        if (item.itemId == android.R.id.home) {
            // From a deep link, up goes to the app's parent screen; otherwise the screen just
            // closes.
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
        private const val REQUEST_SHARE = 1

        /**
         * matchingVariants becomes a LongArray, read back with getLongArrayExtra.
         * "arg_started_from_deep_link" is the key that canNavigateUpInApp in ABaseActivity reads.
         */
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
            // Passes createIntent's extras, so both ways of opening carry the same keys. Note that
            // start takes deeplinkType before sourceScreen, while createIntent takes them the
            // other way round.
            IntentLauncher.startActivityMaybeNewTask(
                context,
                DetailProductActivity::class.java,
                createIntent(context, productId, sourceScreen, deeplinkType, categoryName, mainImage, matchingVariants, localTermFilter).extras,
                deeplinkType
            )
        }
    }
}
