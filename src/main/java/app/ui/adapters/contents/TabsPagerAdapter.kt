/*
 * Pages over a fixed list of titled fragments: in each pair, the first value is the tab title and
 * the second is the fragment shown at that position.
 */
package app.ui.adapters.contents

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsPagerAdapter(
    manager: FragmentManager,
    tabs: List<Pair<String, Fragment>>
) : FragmentPagerAdapter(manager) {

    private val tabs = tabs

    override fun getCount() = tabs.size

    override fun getItem(position: Int) = getTab(position).second

    override fun getPageTitle(position: Int) = getTab(position).first

    /**
     * Kotlin list indexing throws IndexOutOfBoundsException for a position outside the tabs.
     */
    private fun getTab(position: Int) = tabs[position]
}
