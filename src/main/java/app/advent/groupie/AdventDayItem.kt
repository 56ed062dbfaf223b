package app.advent.groupie

import android.view.View
import androidx.annotation.DrawableRes
import app.ids2.ColorIds
import app.ids2.DrawableIds
import app.ids2.LayoutIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.extensions.getColorCompat
import kotlinx.android.synthetic.main.item_advent_calendar_day.*
import java.util.Calendar

/**
 * Položka jednoho dne adventního kalendáře.
 *
 * @param data Data dne kalendáře
 * @param state Stav zobrazovaného slotu kalendáře
 * @param clickListener Akce po kliknutí na den
 */
class AdventDayItem(
    val data: AdventDayItem.DataItem,
    val state: AdventDayItem.DayState,
    private val clickListener: (() -> Unit)?
) : Item(data.date.toLong()) {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The listener is set on every bind. A null action makes the tap do nothing, and only
        // today's AVAILABLE slot gets a non-null one.
        holder.itemView.setOnClickListener { clickListener?.invoke() }

        when (state) {
            DayState.OPENED -> showImage(holder)
            DayState.AVAILABLE -> showText(true, holder)
            DayState.LOADING -> showLoading(holder)
            DayState.UNAVAILABLE -> showText(false, holder)
        }
    }

    override fun getLayout() = LayoutIds.item_advent_calendar_day

    /**
     * The state is part of equality, so the same day moving from AVAILABLE to LOADING counts as
     * changed content. The click action is left out.
     */
    override fun equals(other: Any?) = other is AdventDayItem
            && data == other.data
            && state == other.state

    /**
     * Uses the same fields as equals, keeping equal items' hashes equal.
     */
    override fun hashCode() = data.hashCode() * 31 + state.hashCode()

    /**
     * Zobrazí obrázek do kalendáře.
     *
     * @param viewHolder View holder kalendáře
     */
    private fun showImage(viewHolder: GroupieViewHolder) {
        with(viewHolder) {
            imgMain.setImageResource(data.imageRes)

            txtLabel.visibility = View.GONE
            imgMain.visibility = View.VISIBLE
            viewLoading.visibility = View.GONE
        }
    }

    /**
     * Zobrazí do kalendáře číslo, které se převede na string.
     *
     * @param openable Značí, jestli je možné se pro daný den otevřít či nikoliv (stylování)
     * @param viewHolder View holder kalendáře
     */
    private fun showText(openable: Boolean, viewHolder: GroupieViewHolder) {
        // Selection drives the slot's styling, true only for the day that can be opened.
        viewHolder.itemView.isSelected = openable

        with(viewHolder) {
            imgMain.visibility = View.GONE
            txtLabel.visibility = View.VISIBLE
            viewLoading.visibility = View.GONE

            txtLabel.text = data.date.toString()

            // Openable days get white text. Locked days use the calendar colour.
            val textColor = if (openable) ColorIds.white else ColorIds.adventCalendarColor
            txtLabel.setTextColor(itemView.context.getColorCompat(textColor))
        }
    }

    /**
     * Zobrazí do kalendáře animaci načítání.
     *
     * @param viewHolder View holder kalendáře
     */
    private fun showLoading(viewHolder: GroupieViewHolder) {
        with(viewHolder) {
            txtLabel.visibility = View.GONE
            viewLoading.visibility = View.VISIBLE
        }
    }

    data class DataItem(
        val date: Int,
        @DrawableRes val imageRes: Int
    )
    /**
     * Stav jednotlivého kalendářního šuplíčku - určuje, jak se zobrazí a zda reaguje na kliknutí.
     */
    enum class DayState {
        /** Den v kalendáři, který již proběhl. */
        OPENED,
        /** Dnešní den v kalendáři, který je možné otevřít. */
        AVAILABLE,
        /** Dnešní den v kalendáři po kliknutí - zobrazuje se animace v průběhu zpracovávání. */
        LOADING,
        /** Den v kalendáři po dnešním dni, který ještě není možné otevřít. */
        UNAVAILABLE
    }

    companion object {
        /** Vytvoří položky pro všechny dny adventu; stav dne se určuje podle dnešního dne v měsíci. */
        fun createDayItems(
            todayState: DayState,
            onTodayClick: () -> Unit
        ): List<AdventDayItem> {
            // The list order is the on-screen grid order, not chronological. Days 1, 8, 15 and 22
            // share one icon.
            val dates = listOf(
                AdventDayItem.DataItem(12, DrawableIds.advent_icon_12),
                AdventDayItem.DataItem(15, DrawableIds.advent_icon_01_08_15_22),
                AdventDayItem.DataItem(9, DrawableIds.advent_icon_09),
                AdventDayItem.DataItem(16, DrawableIds.advent_icon_16),
                AdventDayItem.DataItem(18, DrawableIds.advent_icon_18),
                AdventDayItem.DataItem(5, DrawableIds.advent_icon_05),
                AdventDayItem.DataItem(17, DrawableIds.advent_icon_17),
                AdventDayItem.DataItem(7, DrawableIds.advent_icon_07),
                AdventDayItem.DataItem(3, DrawableIds.advent_icon_03),
                AdventDayItem.DataItem(14, DrawableIds.advent_icon_14),
                AdventDayItem.DataItem(22, DrawableIds.advent_icon_01_08_15_22),
                AdventDayItem.DataItem(8, DrawableIds.advent_icon_01_08_15_22),
                AdventDayItem.DataItem(11, DrawableIds.advent_icon_11),
                AdventDayItem.DataItem(10, DrawableIds.advent_icon_10),
                AdventDayItem.DataItem(20, DrawableIds.advent_icon_20),
                AdventDayItem.DataItem(21, DrawableIds.advent_icon_21),
                AdventDayItem.DataItem(19, DrawableIds.advent_icon_19),
                AdventDayItem.DataItem(1, DrawableIds.advent_icon_01_08_15_22),
                AdventDayItem.DataItem(6, DrawableIds.advent_icon_06),
                AdventDayItem.DataItem(4, DrawableIds.advent_icon_04),
                AdventDayItem.DataItem(2, DrawableIds.advent_icon_02),
                AdventDayItem.DataItem(13, DrawableIds.advent_icon_13),
                AdventDayItem.DataItem(23, DrawableIds.advent_icon_23),
                AdventDayItem.DataItem(24, DrawableIds.advent_icon_24)
            )
            // Only the day of the month is compared, never the month. On the 10th, days 1–9 are
            // OPENED, day 10 takes todayState and days 11–24 are UNAVAILABLE. From the 25th on,
            // every day is OPENED.
            return dates.map { item ->
                val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

                val (state, action) = when {
                    // Today is clickable only while AVAILABLE. As LOADING or OPENED it gets no
                    // action, so a second tap can't start another open.
                    today == item.date -> todayState to
                            if (todayState == AdventDayItem.DayState.AVAILABLE) {
                                onTodayClick
                            } else {
                                null
                            }
                    today > item.date -> AdventDayItem.DayState.OPENED to null
                    else -> AdventDayItem.DayState.UNAVAILABLE to null
                }

                AdventDayItem(item, state, action)
            }
        }
    }
}
