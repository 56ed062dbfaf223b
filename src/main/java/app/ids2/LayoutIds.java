/*
 * Holds the single layout id item_advent_calendar_day, apart from app.res.LayoutIds.
 */
package app.ids2;

import cz.zalvidor.R;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int item_advent_calendar_day = R.layout.item_advent_calendar_day;
}
