package app.product.mapping

/** The product's name, rating, partner and labels atop the variants tab (VariantsFragment): [HeaderItem]. */
typealias ProductHeaderItem = HeaderItem
