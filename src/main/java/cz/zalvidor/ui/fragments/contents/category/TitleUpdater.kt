/*
 * Deferred action that asks the given CategoryFamilyFragment to show its blog, using the stored
 * item's title, each time it is invoked.
 */
package cz.zalvidor.ui.fragments.contents.category

import cz.zalvidor.domain.network.responses.categories.family.SectionDataItem

internal class TitleUpdater(
        private val item: SectionDataItem,
        private val fragment: CategoryFamilyFragment
) : () -> Unit {

    override fun invoke() {
        fragment.showBlog(item.title)
    }
}
