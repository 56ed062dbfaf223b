/*
 * Produces a new, empty Groupie Section on each invocation.
 */
package cz.zalvidor.ui.fragments.contents.category

import com.xwray.groupie.Section

internal object NewAdapterFactory : () -> Section {

    override fun invoke() = Section()
}
