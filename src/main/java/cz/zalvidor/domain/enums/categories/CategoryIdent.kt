package cz.zalvidor.domain.enums.categories

import cz.zalvidor.domain.enums.EnumKey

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
    UNKNOWN("unknown")
}
