/*
 * Maps FilterError ordinals to case numbers 1 to 4, covering integer maximum overflow, required
 * active, required inactive and UNKNOWN; any unlisted constant reads as 0.
 */
package app.filters.errors;

import cz.zalvidor.domain.enums.filters.FilterError;

public final class FilterErrorSwitchMap {
    public static final int[] filterError;

    static {
        filterError = new int[FilterError.values().length];
        
        filterError[FilterError.INTEGER_MAXIMUM_OVERFLOW.ordinal()] = 1;
        
        filterError[FilterError.REQUIRED_ACTIVE.ordinal()] = 2;
        
        filterError[FilterError.REQUIRED_INACTIVE.ordinal()] = 3;
        
        filterError[FilterError.UNKNOWN.ordinal()] = 4;
    }
}
