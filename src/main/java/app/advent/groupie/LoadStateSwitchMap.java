/*
 * Maps each AdventDayItem.DayState ordinal to a fixed case number from 1 to 4, so switches on that
 * number do not depend on the enum's declaration order.
 */
package app.advent.groupie;

public final class LoadStateSwitchMap {
    public static final int[] dayState;

    static {
        dayState = new int[AdventDayItem.DayState.values().length];
        
        dayState[AdventDayItem.DayState.OPENED.ordinal()] = 1;
        
        dayState[AdventDayItem.DayState.AVAILABLE.ordinal()] = 2;
        
        dayState[AdventDayItem.DayState.LOADING.ordinal()] = 3;
        
        dayState[AdventDayItem.DayState.UNAVAILABLE.ordinal()] = 4;
    }
}
