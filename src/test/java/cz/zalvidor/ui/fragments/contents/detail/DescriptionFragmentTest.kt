package cz.zalvidor.ui.fragments.contents.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.detail.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// a product's description in its detail screen against the shop server stand-in: once the detail has stored the
// product, the description shows its name, highlights, text and premises, and its images' button opens the gallery
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DescriptionFragmentTest {

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun descriptionShowsTheStoredProductAndOpensItsGallery() {
        val context = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.createIntent(context, 101L, SourceScreen.UNKNOWN)).setup().get()
        AndroidHost.settle(Duration.ofMillis(50))
        detail.supportFragmentManager.beginTransaction().add(android.R.id.content, DescriptionFragment.newInstance(101L)).commitNow()
        AndroidHost.settle(Duration.ofMillis(50))

        assertTrue(texts(detail).containsAll(listOf("60 minut", "Zkušení maséři", "Uvolňující masáž zad a šíje.", "Relax centrum Dlouhá", "Relax centrum Olomouc")))
        views(detail.window.decorView).filterIsInstance<Button>().first { it.text == "Galerie (1)" }.performClick()
        assertEquals(GalleryActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
