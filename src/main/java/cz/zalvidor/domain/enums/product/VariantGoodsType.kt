/*
 * Lists the kinds of goods variant, each with a string key, and resolves two localized labels per
 * kind: a title for the variant comment and a title for the variant value. Both are computed
 * getters, so App.getString runs on every read and nothing is cached.
 */
package cz.zalvidor.domain.enums.product

import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey

import app.resources.AppStrings as Strings

/**
 * Every constant, UNKNOWN included, has its own resource in both getters below.
 */
enum class VariantGoodsType(override val key: String) : EnumKey {
    SIZE("size"),
    VOLUME("volume"),
    WEIGHT("weight"),
    DIMENSION("dimension"),
    TYPE("type"),
    FLAVOR("flavor"),
    SCENT("scent"),
    MOTIF("motif"),
    PACKAGING("packaging"),
    UNKNOWN("unknown");

    /**
     * The `when` has no else branch, so a new constant fails to compile until it gets a resource
     * here and another in valueTitle.
     */
    val commentTitle: String get() = App.getString(
            when (this) {
                SIZE -> Strings.variant_goods_comment_title_size
                VOLUME -> Strings.variant_goods_comment_title_volume
                WEIGHT -> Strings.variant_goods_comment_title_weight
                DIMENSION -> Strings.variant_goods_comment_title_dimension
                TYPE -> Strings.variant_goods_comment_title_type
                FLAVOR -> Strings.variant_goods_comment_title_flavor
                SCENT -> Strings.variant_goods_comment_title_scent
                MOTIF -> Strings.variant_goods_comment_title_motif
                PACKAGING -> Strings.variant_goods_comment_title_packaging
                UNKNOWN -> Strings.variant_goods_comment_title_unknown
            }
    )

    /**
     * Mirrors commentTitle constant by constant, drawing on the value-title resources instead.
     */
    val valueTitle: String get() = App.getString(
        when (this) {
            SIZE -> Strings.variant_goods_value_title_size
            VOLUME -> Strings.variant_goods_value_title_volume
            WEIGHT -> Strings.variant_goods_value_title_weight
            DIMENSION -> Strings.variant_goods_value_title_dimension
            TYPE -> Strings.variant_goods_value_title_type
            FLAVOR -> Strings.variant_goods_value_title_flavor
            SCENT -> Strings.variant_goods_value_title_scent
            MOTIF -> Strings.variant_goods_value_title_motif
            PACKAGING -> Strings.variant_goods_value_title_packaging
            UNKNOWN -> Strings.variant_goods_value_title_unknown
        }
    )

}
