/*
 * Checks that AllergenListActivity.start launches the allergen list. A bare Activity hosts the
 * start call, and Robolectric's record of the intent it started is then built into the real
 * screen. The list it shows must have one row for each AllergenType except UNKNOWN, followed by a
 * note row.
 */
package cz.zalvidor.ui.activities.contents.dialogs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.zalvidor.R
import cz.zalvidor.domain.enums.common.AllergenType
import cz.zalvidor.AndroidHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// the allergen list opens (AllergenListActivity.start, as the allergens row of a variant opens it) with a row for
// each known allergen, its number and name, and the note under them
@RunWith(RobolectricTestRunner::class)
class AllergenListActivityTest {

    @After
    fun tearDown() {
        // Stops the global Koin context after each test, so the next test can start it again.
        stopKoin()
    }

    @Test
    fun startOpensTheListOfKnownAllergens() {
        val context = RuntimeEnvironment.getApplication()
        AndroidHost.prepare()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AllergenListActivity.start(host)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(AllergenListActivity::class.java, intent).setup().get()
        // Idles the main looper for 100 ms so that the adapter's rows are bound before any view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val list = activity.findViewById<RecyclerView>(R.id.rvAllergenList)
        val known = AllergenType.values().filter { it != AllergenType.UNKNOWN }
        // There is one row for each known type plus one for the note: with N known types the count
        // is N + 1, and the note is at index N.
        assertEquals(known.size + 1, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Numbering starts at 1, and gluten is the first type listed.
        assertEquals("1", first.findViewById<TextView>(R.id.txtAllergenListNumber).text.toString())
        assertEquals(context.getString(R.string.allergen_gluten), first.findViewById<TextView>(R.id.txtAllergenListTitle).text.toString())
        // The note row may lie off screen, so the list scrolls to it and idles again; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(known.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The note row's item view is itself a TextView, not a layout that holds one.
        val note = list.findViewHolderForAdapterPosition(known.size)!!.itemView as TextView
        assertEquals(View.VISIBLE, note.visibility)
        assertEquals(context.getString(R.string.allergen_list_warning), note.text.toString())
    }
}
