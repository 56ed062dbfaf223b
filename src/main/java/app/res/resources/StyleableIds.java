/*
 * Exposes the CountStepperView attribute array and four indexes into it;
 * obtainStyledAttributes(attrs, CountStepperView) returns a TypedArray where, for example,
 * CountStepperView_maxValue is the slot to read the maxValue attribute from.
 */
package app.res.resources;

import cz.zalvidor.R;

public final class StyleableIds {

    private StyleableIds() {
    }

    public static final int[] CountStepperView = R.styleable.CountStepperView;
    public static final int CountStepperView_hideMinMaxLowValue = R.styleable.CountStepperView_hideMinMaxLowValue;
    public static final int CountStepperView_maxValue = R.styleable.CountStepperView_maxValue;
    public static final int CountStepperView_minValue = R.styleable.CountStepperView_minValue;
    public static final int CountStepperView_useCompactTextValue = R.styleable.CountStepperView_useCompactTextValue;
}
