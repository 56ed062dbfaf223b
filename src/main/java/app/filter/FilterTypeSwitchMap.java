/*
 * Maps each listed FilterType ordinal to a case number from 1 to 15, filled once when the class
 * initializes. Code that chooses filter handling by that number is unaffected if FilterType's
 * constants are reordered.
 */
package app.filter;

import cz.zalvidor.domain.enums.filters.FilterType;

public final class FilterTypeSwitchMap {
    public static final int[] filterType;

    static {
        // One slot per FilterType constant; an ordinal not assigned below reads as 0.
        filterType = new int[FilterType.values().length];
        
        filterType[FilterType.BOOLEAN.ordinal()] = 1;
        
        filterType[FilterType.SINGLE_SELECT.ordinal()] = 2;
        
        filterType[FilterType.MULTI_SELECT.ordinal()] = 3;
        
        filterType[FilterType.DATE.ordinal()] = 4;
        
        filterType[FilterType.DATE_RANGE.ordinal()] = 5;
        
        filterType[FilterType.RICH_DATE_RANGE.ordinal()] = 6;
        
        filterType[FilterType.FLOAT_RANGE.ordinal()] = 7;
        
        filterType[FilterType.INTEGER_RANGE.ordinal()] = 8;
        
        filterType[FilterType.NESTED_SINGLE_SELECT.ordinal()] = 9;
        
        filterType[FilterType.NESTED_MULTI_SELECT.ordinal()] = 10;
        
        filterType[FilterType.RICH_MULTI_SELECT.ordinal()] = 11;
        
        filterType[FilterType.TIME_MULTI_RANGE.ordinal()] = 12;
        
        filterType[FilterType.COMPOSITE.ordinal()] = 13;
        
        filterType[FilterType.LOCALITY.ordinal()] = 14;
        
        // UNKNOWN gets its own case, 15, rather than being left at 0.
        filterType[FilterType.UNKNOWN.ordinal()] = 15;
    }
}
