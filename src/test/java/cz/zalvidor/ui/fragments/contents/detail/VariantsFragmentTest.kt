package cz.zalvidor.ui.fragments.contents.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.detail.VariantDetailActivity
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// a product's detail against the shop server stand-in: its variants (VariantsFragment in DetailProductActivity),
// a variant's own detail (VariantDetailActivity) or the goods picker, and the buy box that leads on to shopping
@RunWith(RobolectricTestRunner::class)
class VariantsFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        server.signIn()
    }

    @Test
    fun detailListsTheVariantsAndAChosenVariantLeadsThroughItsDetailToShopping() {
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.createIntent(app, 101, SourceScreen.UNKNOWN)).setup().get()
        waitFor(detail) { detail.findText("Masáž 90 min") }
        assertNotNull(detail.findText("Masáž 60 min"))
        assertNotNull(detail.findText(app.getString(R.string.detail_action_sold_out_short)))

        // the favourite heart takes the product out of the user's favourites on the server
        detail.findViewById<View>(R.id.bcfBtnFavourite).performClick()
        waitFor(detail) { if (101L !in server.store.find("users", 1)!!.getAsJsonArray("_favourites").map { it.asLong }) true else null }

        detail.findText("Masáž 60 min")!!.row().performClick()
        val variantIntent = shadowOf(detail).nextStartedActivity
        assertEquals(VariantDetailActivity::class.java.name, variantIntent.component!!.className)

        val variant = Robolectric.buildActivity(VariantDetailActivity::class.java, variantIntent).setup().get()
        waitFor(variant) { variant.findText("Masáž zad a šíje 60 minut") }
        assertNotNull(variant.findText("Relax centrum Dlouhá"))
        variant.findViewById<View>(R.id.bbvBtnBuy).performClick()
        val shopping = waitFor(variant) { shadowOf(variant).nextStartedActivity }

        assertEquals(ShoppingActivity::class.java.name, shopping.component!!.className)
        assertEquals(1011L, shopping.getParcelableExtra<ShoppingActivity.ProductVariantData>("arg_product_variant_data")!!.supplyVariantData.variantSupply.variantId)
    }

    @Test
    fun goodsPickerChoosesTheVariantInPlaceAndItsBuyBoxLeadsToShopping() {
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.createIntent(app, 106, SourceScreen.UNKNOWN)).setup().get()
        val buyBox = detail.findViewById<View>(R.id.viewBuyBox)
        waitFor(detail) { if (buyBox.visibility == View.VISIBLE) true else null }

        assertEquals("Masážní olej - levandule", detail.findViewById<TextView>(R.id.txtGoodsVariantColor).text.toString())
        assertEquals("100 ml", detail.findViewById<TextView>(R.id.txtGoodsVariantValue).text.toString())
        assertEquals(app.getString(R.string.variant_goods_value_title_volume), detail.findViewById<TextView>(R.id.txtGoodsValueLabel).text.toString())
        assertNotNull(waitFor(detail) { detail.findText("Balík do ruky") })
        assertFalse(detail.findViewById<TextView>(R.id.bbvTxtPrice).text.isNullOrEmpty())

        detail.findViewById<View>(R.id.bbvBtnBuy).performClick()
        val shopping = waitFor(detail) { shadowOf(detail).nextStartedActivity }

        assertEquals(ShoppingActivity::class.java.name, shopping.component!!.className)
        assertEquals(1061L, shopping.getParcelableExtra<ShoppingActivity.ProductVariantData>("arg_product_variant_data")!!.supplyVariantData.variantSupply.variantId)
    }

    // runs the main looper (and lets the server, Room and the loaders work) until [found] finds something
    private fun <T : Any> waitFor(activity: Activity, found: () -> T?): T = AndroidHost.await({ "not shown in time" }) {
        // every row laid out: a window taller than the lists (the detail's pager takes the height it is given)
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        found()
    }

    // the list row (the item's view) that shows [this]
    private fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

    private fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
        else -> null
    }
}
