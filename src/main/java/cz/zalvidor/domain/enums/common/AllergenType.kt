/*
 * Maps numeric allergen keys onto enum entries and gives each entry a localized title, a longer
 * detail text and a drawable icon. The title and subtitle accessors pick a string id with an
 * exhaustive when and resolve it through App.getString. The icon accessor returns the drawable id
 * itself. Because each when is exhaustive, a new entry must get a branch in all three accessors or
 * the code will not compile.
 */
package cz.zalvidor.domain.enums.common

import app.res.Drawables
import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.utils.debug.logError

/*
 * Allergen categories identified by their numeric keys.
 * UNKNOWN stands for a key that matches none of them; its title and subtitle are empty
 * and its icon resource is 0.
 */

enum class AllergenType(override val key: Int) : EnumKey {
    /**
     * Keys run from 1 to 14 in declaration order, and UNKNOWN takes -1 so it cannot clash with any
     * of them.
     */
    GLUTEN(1),
    CRUSTACEANS(2),
    EGGS(3),
    FISH(4),
    PEANUTS(5),
    SOYBEANS(6),
    MILK(7),
    NUTS(8),
    CELERY(9),
    MUSTARD(10),
    SESAME_SEEDS(11),
    SULPHUR_DIOXIDE_AND_SULPHITES(12),
    LUPIN(13),
    MOLLUSCS(14),
    UNKNOWN(-1);

    /**
     * The when is the argument to App.getString, so every known entry ends in exactly one string
     * lookup.
     */
    fun getTitle(): String { return App.getString(
        when (this) {
            GLUTEN -> StringIds2.allergen_gluten
            CRUSTACEANS -> StringIds2.allergen_crustaceans
            EGGS -> StringIds2.allergen_eggs
            FISH -> StringIds2.allergen_fish
            PEANUTS -> StringIds2.allergen_peanuts
            SOYBEANS -> StringIds2.allergen_soybeans
            MILK -> StringIds2.allergen_milk
            NUTS -> StringIds2.allergen_nuts
            CELERY -> StringIds2.allergen_celery
            MUSTARD -> StringIds2.allergen_mustard
            SESAME_SEEDS -> StringIds2.allergen_sesame_seeds
            SULPHUR_DIOXIDE_AND_SULPHITES -> StringIds2.allergen_sulphur_dioxide_and_sulphites
            LUPIN -> StringIds2.allergen_lupin
            MOLLUSCS -> StringIds2.allergen_molluscs
            // The return leaves getTitle itself, not just the when branch, so App.getString is
            // never called for UNKNOWN.
            UNKNOWN -> {
                logError(this, "unknown key $key")
                return ""
            }
        }
    ) }

    /**
     * Works like getTitle but picks the _detail string ids, so the same entry yields a longer
     * description.
     */
    fun getSubtitle(): String { return App.getString(
        when (this) {
            GLUTEN -> StringIds2.allergen_gluten_detail
            CRUSTACEANS -> StringIds2.allergen_crustaceans_detail
            EGGS -> StringIds2.allergen_eggs_detail
            FISH -> StringIds2.allergen_fish_detail
            PEANUTS -> StringIds2.allergen_peanuts_detail
            SOYBEANS -> StringIds2.allergen_soybeans_detail
            MILK -> StringIds2.allergen_milk_detail
            NUTS -> StringIds2.allergen_nuts_detail
            CELERY -> StringIds2.allergen_celery_detail
            MUSTARD -> StringIds2.allergen_mustard_detail
            SESAME_SEEDS -> StringIds2.allergen_sesame_seeds_detail
            SULPHUR_DIOXIDE_AND_SULPHITES -> StringIds2.allergen_sulphur_dioxide_and_sulphites_detail
            LUPIN -> StringIds2.allergen_lupin_detail
            MOLLUSCS -> StringIds2.allergen_molluscs_detail
            // As in getTitle, returning here skips the string lookup altogether.
            UNKNOWN -> {
                logError(this, "unknown key $key")
                return ""
            }
        }
    ) }

    /**
     * No lookup happens here; callers get the raw drawable id and must load it themselves.
     */
    fun getIconRes(): Int = when (this) {
        GLUTEN -> Drawables.ic_allergen_gluten
        CRUSTACEANS -> Drawables.ic_allergen_crustaceans
        EGGS -> Drawables.ic_allergen_eggs
        FISH -> Drawables.ic_allergen_fish
        PEANUTS -> Drawables.ic_allergen_peanuts
        SOYBEANS -> Drawables.ic_allergen_soybeans
        MILK -> Drawables.ic_allergen_milk
        NUTS -> Drawables.ic_allergen_nuts
        CELERY -> Drawables.ic_allergen_celery
        MUSTARD -> Drawables.ic_allergen_mustard
        SESAME_SEEDS -> Drawables.ic_allergen_sesame_seeds
        SULPHUR_DIOXIDE_AND_SULPHITES -> Drawables.ic_allergen_sulphur_dioxide_and_sulphites
        LUPIN -> Drawables.ic_allergen_lupin
        MOLLUSCS -> Drawables.ic_allergen_molluscs
        // The error is logged on every call, so code that draws UNKNOWN repeatedly logs it each
        // time.
        UNKNOWN -> {
            logError(this, "unknown key $key")
            0
        }
    }
}
