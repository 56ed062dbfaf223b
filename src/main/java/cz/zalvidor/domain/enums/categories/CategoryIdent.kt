package cz.zalvidor.domain.enums.categories

import app.res.Drawables
import cz.zalvidor.domain.enums.EnumKey

/**
 * The key strings identify constants outside the app; constant names can change without touching
 * them.
 */
enum class CategoryIdent(override val key: String) : EnumKey {
    TRAVEL("travel"),
    STAY("stay"),
    TOUR("tour"),
    FOOD("food"),
    BEAUTY("beauty"),
    FASHION("fashion"),
    HANDY("handy"),
    KIDS("kids"),
    FUN("fun"),
    GOODS("goods"),
    EXCLUSIVE("exclusive"),
    FOOD_AND_DRINKS("food-and-drinks"),
    UNKNOWN("unknown");

    /** The category's icon in the category lists (travel has the stay icon, as its colour in the map filter); none when unknown. */
    val iconRes: Int
        get() = when (this) {
            TRAVEL, STAY -> Drawables.category_stay
            TOUR -> Drawables.category_tour
            FOOD -> Drawables.category_food
            BEAUTY -> Drawables.category_beauty
            FASHION -> Drawables.category_fashion
            HANDY -> Drawables.category_handy
            KIDS -> Drawables.category_kids
            FUN -> Drawables.category_fun
            GOODS -> Drawables.category_goods
            EXCLUSIVE -> Drawables.category_exclusive
            FOOD_AND_DRINKS -> Drawables.category_food_and_drinks
            // 0 is never a valid resource id, so callers must check for it before loading.
            UNKNOWN -> 0
        }
}
