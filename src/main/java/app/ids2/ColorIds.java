/*
 * Holds two R.color ids; white is the same resource as app.res.ColorIds.white.
 */
package app.ids2;

import cz.zalvidor.R;

public final class ColorIds {

    private ColorIds() {
    }

    public static final int adventCalendarColor = R.color.adventCalendarColor;
    public static final int white = R.color.white;
}
