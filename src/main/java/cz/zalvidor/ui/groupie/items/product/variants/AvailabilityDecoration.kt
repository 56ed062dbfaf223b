package cz.zalvidor.ui.groupie.items.product.variants

/** The background of the variant rows, available or not (VariantsFragment): [app.product.mapping.HighlightDecoration]. */
typealias AvailabilityDecoration = app.product.mapping.HighlightDecoration
