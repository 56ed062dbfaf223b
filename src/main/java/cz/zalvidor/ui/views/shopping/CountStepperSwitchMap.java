package cz.zalvidor.ui.views.shopping;

public final class CountStepperSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$ui$views$shopping$CountStepperView$ViewState$ButtonsState = new int[CountStepperView.Companion.ButtonsState.values().length];

    static {
        $SwitchMap$cz$zalvidor$ui$views$shopping$CountStepperView$ViewState$ButtonsState[CountStepperView.Companion.ButtonsState.DISABLED.ordinal()] = 1;
    }
}
