/*
 * Builds a RecyclerView with a GroupAdapter holding one Section in Robolectric, forces measure and
 * layout passes so that rows become child views, and reads each row's txtServiceInformation text.
 * It checks the two first items, then the three items after Section.update.
 */
package app.product.mapping

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// a product's service information is a Section of items in a GroupAdapter: each item shows as a row, and
// updating the section changes the rows
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceInformationSectionTest {

    @Test
    fun sectionItemsShowAsRowsAndUpdateChangesThem() {
        val context = RuntimeEnvironment.getApplication()
        val section = Section(listOf(ServiceInformationItem("Doprava zdarma"), ServiceInformationItem("Montáž v ceně")))
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the rows of removed items are not kept as children for a
            // disappearing animation, so rows() sees only the current items.
            itemAnimator = null
            adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }
        }

        // Nothing runs a frame here, so rows exist as children only after this explicit measure
        // and layout.
        layOut(recyclerView)
        assertEquals(listOf("Doprava zdarma", "Montáž v ceně"), rows(recyclerView))

        // The first item is dropped and two are added after the kept one. The second layOut lets
        // the adapter's change notifications reach the rows.
        section.update(listOf(ServiceInformationItem("Montáž v ceně"), ServiceInformationItem("Vrácení do 30 dnů"),
            ServiceInformationItem("Záruka 3 roky")))
        layOut(recyclerView)
        assertEquals(listOf("Montáž v ceně", "Vrácení do 30 dnů", "Záruka 3 roky"), rows(recyclerView))
    }

    /**
     * Exact specs give the list a fixed 720 by 1280 size, so the layout manager lays out only the
     * rows that fit in that height.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
    }

    /**
     * Child order need not match adapter order after an update, so rows are sorted by adapter
     * position before their texts are read.
     */
    private fun rows(recyclerView: RecyclerView) = (0 until recyclerView.childCount)
        .map { recyclerView.getChildAt(it) }
        .sortedBy { recyclerView.getChildAdapterPosition(it) }
        .map { (it.findViewById<View>(R.id.txtServiceInformation) as TextView).text.toString() }
}
