/*
 * Maps CategorySpecialType ordinals to case numbers, FAMILY 1 and TRAVEL 2, so a switch can pick a
 * branch for each special category; other values keep 0.
 */
package cz.zalvidor.ui.fragments.contents.bottom_menu;

import cz.zalvidor.domain.enums.categories.CategorySpecialType;

public final class CategorySpecialTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType = new int[CategorySpecialType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType[CategorySpecialType.FAMILY.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategorySpecialType[CategorySpecialType.TRAVEL.ordinal()] = 2;
    }
}
