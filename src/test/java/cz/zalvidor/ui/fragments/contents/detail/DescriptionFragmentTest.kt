/*
 * opens a product detail the way a push does and switches to its second tab, where a
 * DescriptionFragment shows the product held by ShopServerRule's server. The test asserts the tab
 * titles, the texts of the description, and the gallery intent that the images' button sends. The
 * @Config qualifiers give a 400dp wide, 2000dp tall screen.
 */
package cz.zalvidor.ui.fragments.contents.detail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.detail.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Duration

// a product's description in its detail screen against the shop server stand-in: once the detail has stored the
// product, its description tab shows its name, highlights, text and premises, and its images' button opens the gallery
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DescriptionFragmentTest {

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun descriptionTabShowsTheStoredProductAndOpensItsGallery() {
        // as the product's push opens it
        val detail = AndroidHost.start(DetailProductActivity.createIntent(RuntimeEnvironment.getApplication(), 101L, SourceScreen.PUSH_DETAIL_PRODUCT)) as DetailProductActivity
        // the tab titles come after the product has loaded, so tab 1 is awaited rather than read
        // right away
        val tabs = detail.findViewById<TabLayout>(R.id.tlDetailTabs)
        // index 1 is the second tab, "Popis", the description
        AndroidHost.await({ "no tabs" }) { tabs.getTabAt(1) }.select()
        // a short settle lets the tab switch and the fragment's first layout finish
        AndroidHost.settle(Duration.ofMillis(50))
        // the order of the tabs is part of the check
        assertEquals(listOf("Varianty", "Popis", "Hodnocení"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // single fails unless exactly one DescriptionFragment is attached
        val description = detail.supportFragmentManager.fragments.filterIsInstance<DescriptionFragment>().single().requireView()
        // containsAll ignores order and any other texts, and both premises have to be listed
        assertTrue(AndroidHost.texts(description).containsAll(listOf("60 minut", "Zkušení maséři", "Uvolňující masáž zad a šíje.", "Relax centrum Dlouhá", "Relax centrum Olomouc")))
        // the images' button closes the list
        description.findViewById<RecyclerView>(R.id.recyclerView).apply { scrollToPosition(adapter!!.itemCount - 1) }
        // after the scroll, the last rows are laid out and their views can be found
        AndroidHost.settle(Duration.ofMillis(50))
        // the label's count of 1 agrees with the single image expected in the gallery intent
        AndroidHost.views(description).filterIsInstance<Button>().first { it.text == "Galerie (1)" }.performClick()
        val gallery = AndroidHost.nextStarted()!!
        assertEquals(GalleryActivity::class.java.name, gallery.component!!.className)
        // the images travel as a parcelable list under ARG_IMAGES, and only their urls are
        // compared
        assertEquals(listOf("https://img.shop.example/101.jpg"), gallery.getParcelableArrayListExtra<Image>(GalleryActivity.ARG_IMAGES)!!.map { it.url })
    }
}
