/*
 * Builds, once at class initialization, an int table indexed by CategorySpecialType ordinal that
 * gives each listed constant a fixed case number from 1 to 4; a switch reads
 * table[value.ordinal()] and matches those numbers.
 */
package app.category.mapping;

import cz.zalvidor.domain.enums.categories.CategorySpecialType;

// Ordinal lookup table for switch statements over CategorySpecialType.
public final class CategorySpecialTypeSwitchMap {
    /**
     * Sized by values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType = new int[CategorySpecialType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType[CategorySpecialType.FAMILY.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType[CategorySpecialType.TRAVEL.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType[CategorySpecialType.DEFAULT.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType[CategorySpecialType.UNKNOWN.ordinal()] = 4;
    }
}
