/*
 * Checks that the constants StringIds2 and ViewIds carry the ids the resources resolve. A string
 * constant is compared with a fixed value and its text is read, and a view constant must equal the
 * R id and find the view in an inflated layout.
 */
package app.res

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import cz.zalvidor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// every screen finds its texts and views through the numbers of the constants classes
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    @Test
    fun stringAndViewResolveUnderTheConstantsValues() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0x7f110411, StringIds2.shopping_payment_app_kb)
        assertEquals("Komerční banka", context.getString(StringIds2.shopping_payment_app_kb))

        // Inflated with no parent, only to search its view tree for the id.
        val layout = LayoutInflater.from(context).inflate(R.layout.activity_with_fragment, null)
        assertEquals(ViewIds.fragment_container, R.id.fragment_container)
        assertNotNull(layout.findViewById<View>(ViewIds.fragment_container))
    }
}
