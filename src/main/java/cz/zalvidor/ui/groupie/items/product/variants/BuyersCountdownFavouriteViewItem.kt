package cz.zalvidor.ui.groupie.items.product.variants

/** The buyers, the time left and the favourite button under the variants (VariantsFragment). */
typealias BuyersCountdownFavouriteViewItem = app.product.mapping.BuyersCountdownFavouriteViewItem
