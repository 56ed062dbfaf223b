package app.res

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.provider.FontRequest
import androidx.core.content.res.FontResourcesParserCompat
import cz.zalvidor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// the values resources as their callers read them, in the Czech locale App.setDefaultLocale sets
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "cs-rCZ")
class ValuesResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun textsTakeTheArgumentsTheirCallersPass() {
        // ValueFormatter.formatDistance, DateHelper.formatCountdown, CountStepperView, AppErrorUtils (App.getQuantityString)
        assertEquals("1,5 km", context.getString(StringIds2.distance_in_km, 1.5f))
        assertEquals("Končí za 2:05:09", context.getString(R.string.detail_till_end_countdown, 2L, 5L, 9L))
        assertEquals("3 ks", context.getString(StringIds2.count_stepper_value, 3))
        assertEquals("2 dny", context.resources.getQuantityString(StringIds.for_days_count, 2, 2))
        assertEquals("5 dní", context.resources.getQuantityString(StringIds.for_days_count, 5, 5))
        assertEquals("Kolo a 3 další", context.resources.getQuantityString(StringIds.filters_multi_select_count, 3, "Kolo", 3))
    }

    @Test
    fun menusHoldTheItemsTheCodeReads() {
        // CategoryFeedFragment finds the filter count in the action view of menu_filter
        val popup = PopupMenu(ContextThemeWrapper(context, R.style.AppTheme), View(context))
        popup.inflate(MenuIds.menu_category_feed)
        val actionView = popup.menu.findItem(ViewIds.menu_filter).actionView
        assertNotNull(actionView.findViewById<TextView>(ViewIds.txt_title))
    }

    @Test
    fun emojiFontRequestFindsItsCertificates() {
        // App.initEmojiCompat hands the array to FontRequest: an array of certificate arrays
        val certs = FontResourcesParserCompat.readCerts(context.resources, ArrayIds.com_google_android_gms_fonts_certs)
        assertEquals(2, certs.size)
        FontRequest(context.getString(StringIds2.emoji_compat_provider_authority),
            context.getString(StringIds2.emoji_compat_provider_package),
            context.getString(StringIds2.emoji_compat_font_name), certs)
    }
}
