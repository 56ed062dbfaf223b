/*
 * Gives each of fifteen FilterType constants a distinct case number, 1 to 15, in an int table
 * indexed by ordinal and filled once when the class initializes; a switch reads
 * table[type.ordinal()] and branches on the number.
 */
package app.filter.mapping;

import cz.zalvidor.domain.enums.filters.FilterType;

// Ordinal lookup table for switch statements over FilterType.
public final class FilterTypeSwitchMap {
    /**
     * The array has one slot per FilterType constant, so a constant missing from the assignments
     * below reads 0 rather than throwing.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType = new int[FilterType.values().length];

    static {
        // Numbers follow line order: BOOLEAN is case 1 and LOCALITY case 14, whatever their
        // ordinals are.
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.BOOLEAN.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.SINGLE_SELECT.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.MULTI_SELECT.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.DATE.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.DATE_RANGE.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.RICH_DATE_RANGE.ordinal()] = 6;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.TIME_MULTI_RANGE.ordinal()] = 7;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.FLOAT_RANGE.ordinal()] = 8;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.INTEGER_RANGE.ordinal()] = 9;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.NESTED_SINGLE_SELECT.ordinal()] = 10;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.NESTED_MULTI_SELECT.ordinal()] = 11;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.RICH_MULTI_SELECT.ordinal()] = 12;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.COMPOSITE.ordinal()] = 13;
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.LOCALITY.ordinal()] = 14;
        // UNKNOWN gets its own number, 15, so it is told apart from the 0 left in unassigned
        // slots.
        $SwitchMap$cz$zalvidor$domain$enums$filters$FilterType[FilterType.UNKNOWN.ordinal()] = 15;
    }
}
