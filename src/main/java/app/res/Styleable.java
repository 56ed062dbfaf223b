/*
 * Exposes the RichSelectableButton attribute array for obtainStyledAttributes, with the hint and
 * label indexes into the TypedArray it returns.
 */
package app.res;

import cz.zalvidor.R;

public final class Styleable {

    private Styleable() {
    }

    public static final int[] RichSelectableButton = R.styleable.RichSelectableButton;
    public static final int RichSelectableButton_hint = R.styleable.RichSelectableButton_hint;
    public static final int RichSelectableButton_label = R.styleable.RichSelectableButton_label;
}
