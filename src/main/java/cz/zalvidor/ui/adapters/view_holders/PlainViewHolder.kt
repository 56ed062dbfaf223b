package cz.zalvidor.ui.adapters.view_holders

/** The filter rows' view holder under the package some of them import it from (one class for the adapter). */
typealias PlainViewHolder = app.ui.adapters.base.PlainViewHolder
