/*
 * Two separate RangeFilterUnitType tables indexed by ordinal; each numbers only DAYS, as 1, so any
 * other constant reads 0.
 */
package cz.zalvidor.ui.views.filter;

import cz.zalvidor.domain.enums.filters.RangeFilterUnitType;

public final class RangeFilterUnitTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$filters$RangeFilterUnitType = new int[RangeFilterUnitType.values().length];
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$filters$RangeFilterUnitType$;

    static {
        $SwitchMap$cz$zalvidor$domain$enums$filters$RangeFilterUnitType[RangeFilterUnitType.DAYS.ordinal()] = 1;
        // Allocated as its own array, so entries of the two tables change independently.
        $SwitchMap$cz$zalvidor$domain$enums$filters$RangeFilterUnitType$ = new int[RangeFilterUnitType.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$filters$RangeFilterUnitType$[RangeFilterUnitType.DAYS.ordinal()] = 1;
    }
}
