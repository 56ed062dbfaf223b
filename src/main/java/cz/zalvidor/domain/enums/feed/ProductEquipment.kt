/*
 * Maps each equipment value to an icon drawable and a localized label through App.getString. Both
 * `when` blocks cover every constant with no else branch, so a new constant will not compile until
 * it gets both mappings.
 */
package cz.zalvidor.domain.enums.feed

import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey

import app.res.Drawables
import app.resources.AppStrings as Strings

enum class ProductEquipment(override val key: String): EnumKey {
    KIDS_PLAYGROUND("kids_playground"),
    GRILL("grill"),
    DEGUSTATION("degustation"),
    UNKNOWN("unknown");

    fun getIconRes(): Int {
        return when (this) {
            KIDS_PLAYGROUND -> Drawables.eq_kids_playground
            GRILL -> Drawables.eq_grill
            DEGUSTATION -> Drawables.eq_degustation
            // UNKNOWN has no icon and yields 0 instead of a drawable id.
            UNKNOWN -> 0
        }
    }

    fun getText(): String {
        return App.getString(when (this) {
            KIDS_PLAYGROUND -> Strings.product_eq_kids_playground
            GRILL -> Strings.product_eq_grill
            DEGUSTATION -> Strings.product_eq_degustation
            UNKNOWN -> 0
        })
    }
}
