package cz.zalvidor.ui.activities.contents.detail

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.services.ChosenAppReceiver
import cz.zalvidor.ui.activities.contents.partner.PartnerRatingActivity
import cz.zalvidor.ui.fragments.contents.detail.VariantsFragment
import cz.zalvidor.ui.fragments.contents.detail.RatingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration

// a product's detail against the shop server stand-in: the variants' link to the ratings opens the ratings tab with
// the product's ratings; the share item offers the product's URL in the system's chooser, whose
// callback tells ChosenAppReceiver the app the user chose
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DetailProductActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = ShopServerRule()

    // as the product's push opens it
    private fun openDetail(productId: Long): DetailProductActivity {
        // Waits for the product's name, so the product has loaded before any step.
        return (AndroidHost.start(DetailProductActivity.createIntent(app, productId, SourceScreen.PUSH_DETAIL_PRODUCT)) as DetailProductActivity).also {
            AndroidHost.waitUntil({ "no product" }) { it.findViewById<TextView>(R.id.txtProductName).text.isNotEmpty() }
        }
    }

    // the product's own ratings (not the other products' of its partner), then the button to all the partner's ratings
    @Test
    fun variantsLinkToTheRatingsOpensTheRatingsTab() {
        val detail = openDetail(105L)
        // Each step settles briefly, so the pager and list are laid out before the next lookup.
        AndroidHost.settle(Duration.ofMillis(50))
        val variants = detail.supportFragmentManager.fragments.filterIsInstance<VariantsFragment>().single().requireView()
        // The link sits after the last variant; scrolling there binds it so findViewById finds it.
        variants.findViewById<RecyclerView>(R.id.recyclerView).apply { scrollToPosition(adapter!!.itemCount - 1) }
        AndroidHost.settle(Duration.ofMillis(50))
        variants.findViewById<View>(R.id.btnGoToRatings).performClick()
        AndroidHost.settle(Duration.ofMillis(50))

        // Pager page 2 is the ratings tab.
        assertEquals(2, detail.findViewById<ViewPager>(R.id.vpDetail).currentItem)
        val ratings = detail.supportFragmentManager.fragments.filterIsInstance<RatingFragment>().single().requireView()
        val texts = AndroidHost.waitFor(detail) { AndroidHost.texts(ratings).takeIf { "Kameny příjemně hřejí" in it } }
        // A rating of another product of the same partner must not show here.
        assertTrue(texts.toString(), "Tomáš" in texts && "Skvělá masáž" !in texts)
        AndroidHost.tap(detail, app.getString(R.string.detail_rating_go_to_partner_ratings))
        val partnerRatings = AndroidHost.nextStarted()!!
        assertEquals(PartnerRatingActivity::class.java.name, partnerRatings.component!!.className)
        val partner = AndroidHost.start(partnerRatings)
        // The partner's screen shows both products' ratings.
        AndroidHost.waitFor(partner) { AndroidHost.texts(partner).takeIf { it.containsAll(listOf("Skvělá masáž", "Kameny příjemně hřejí")) } }
    }

    @Test
    fun shareOffersTheProductUrlAndTheChosenAppReachesTheReceiver() {
        val detail = openDetail(101L)
        detail.findViewById<Toolbar>(R.id.view_toolbar).menu.performIdentifierAction(R.id.menu_share, 0)

        // The share intent goes out wrapped in the chooser; the URL is the inner intent's
        // EXTRA_TEXT.
        val chooser = AndroidHost.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://shop.example/p/101", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // the user picks an app: the system reports it through the chooser's callback (Android 15 takes it as the
        // chooser result's sender)
        listOf(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            .firstNotNullOf { chooser.getParcelableExtra<IntentSender>(it) }.sendIntent(app, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("cz.example.mail", "cz.example.mail.ComposeActivity")), null, null)
        AndroidHost.settle()
        // The receiver keeps the short flattened form: the class within the package becomes
        // "/.ComposeActivity".
        assertEquals("cz.example.mail/.ComposeActivity", ChosenAppReceiver.componentName)
    }
}
