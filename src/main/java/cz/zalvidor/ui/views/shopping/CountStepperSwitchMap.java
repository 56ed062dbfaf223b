/*
 * Numbers ButtonsState constants by ordinal: DISABLED gives 1 and every other constant reads the
 * array's default 0, so a lookup separates DISABLED from the rest.
 */
package cz.zalvidor.ui.views.shopping;

import cz.zalvidor.ui.views.shopping.CountStepperView.Companion.ButtonsState;

public final class CountStepperSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$ui$views$shopping$CountStepperView$ViewState$ButtonsState = new int[ButtonsState.values().length];

    static {
        $SwitchMap$cz$zalvidor$ui$views$shopping$CountStepperView$ViewState$ButtonsState[ButtonsState.DISABLED.ordinal()] = 1;
    }
}
