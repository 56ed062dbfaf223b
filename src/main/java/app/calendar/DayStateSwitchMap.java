/*
 * Holds two lookup tables indexed by TwoWeeksDayItem enum ordinals: one for HolidayBirthdayState
 * (cases 1 to 4) and one for State (cases 1 to 5). Both are filled once in the static initializer,
 * when the class is first used.
 */
package app.calendar;

public final class DayStateSwitchMap {
    public static final int[] stateMap;
    public static final int[] holidayBirthdayStateMap;

    static {
        holidayBirthdayStateMap = new int[TwoWeeksDayItem.HolidayBirthdayState.values().length];
        
        holidayBirthdayStateMap[TwoWeeksDayItem.HolidayBirthdayState.NONE.ordinal()] = 1;
        
        holidayBirthdayStateMap[TwoWeeksDayItem.HolidayBirthdayState.BIRTHDAY.ordinal()] = 2;
        
        holidayBirthdayStateMap[TwoWeeksDayItem.HolidayBirthdayState.HOLIDAY.ordinal()] = 3;
        
        holidayBirthdayStateMap[TwoWeeksDayItem.HolidayBirthdayState.HOLIDAY_BIRTHDAY.ordinal()] = 4;
        
        // Sized from State.values(), so every ordinal is a valid index; any constant not listed
        // below keeps the array default of 0.
        stateMap = new int[TwoWeeksDayItem.State.values().length];
        
        stateMap[TwoWeeksDayItem.State.TODAY_AVAILABLE.ordinal()] = 1;
        
        stateMap[TwoWeeksDayItem.State.AVAILABLE.ordinal()] = 2;
        
        stateMap[TwoWeeksDayItem.State.TODAY.ordinal()] = 3;
        
        stateMap[TwoWeeksDayItem.State.SELECTED.ordinal()] = 4;
        
        stateMap[TwoWeeksDayItem.State.NORMAL.ordinal()] = 5;
    }
}
