/*
 * Builds a lookup array over CategoryIdent ordinals that gives each of the thirteen listed
 * categories, from TRAVEL through UNKNOWN, a distinct case index from 1 to 13 in the order written
 * below.
 */
package cz.zalvidor.uiNearby.adapters.viewholders;

import cz.zalvidor.domain.enums.categories.CategoryIdent;

/**
 * Switch table mapping {@link CategoryIdent} ordinals to case indices.
 */
public final class CategoryIdentSwitchMap {
    /**
     * Sized by values(), so every constant's ordinal is a valid index, and a constant missing from
     * the block below keeps the int default 0, which no listed constant uses.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent = new int[CategoryIdent.values().length];

    static {
        // Each slot is written through ordinal() rather than by position, so TRAVEL, for example,
        // maps to 1 even if it is moved within the enum.
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.TRAVEL.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.STAY.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.TOUR.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.FOOD.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.BEAUTY.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.FASHION.ordinal()] = 6;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.HANDY.ordinal()] = 7;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.KIDS.ordinal()] = 8;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.FUN.ordinal()] = 9;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.GOODS.ordinal()] = 10;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.EXCLUSIVE.ordinal()] = 11;
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.FOOD_AND_DRINKS.ordinal()] = 12;
        // UNKNOWN gets its own index, 13, so it can be told apart from unlisted constants, which
        // read 0.
        $SwitchMap$cz$zalvidor$domain$enums$categories$CategoryIdent[CategoryIdent.UNKNOWN.ordinal()] = 13;
    }
}
