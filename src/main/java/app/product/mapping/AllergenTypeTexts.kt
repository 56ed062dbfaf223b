package app.product.mapping

import cz.zalvidor.domain.enums.common.AllergenType

// The allergen rows read AllergenType's title, subtitle and icon as properties.
val AllergenType.title: String get() = getTitle()
/**
 * The getters run again on every property access.
 */
val AllergenType.subtitle: String get() = getSubtitle()
val AllergenType.iconRes: Int get() = getIconRes()
