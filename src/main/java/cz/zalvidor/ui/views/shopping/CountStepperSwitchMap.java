package cz.zalvidor.ui.views.shopping;

public final class CountStepperSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$ui$views$shopping$CountStepperView$ViewState$ButtonsState = new int[CountStepperView.ViewState.ButtonsState.values().length];

    static {
        $SwitchMap$cz$zalvidor$ui$views$shopping$CountStepperView$ViewState$ButtonsState[CountStepperView.ViewState.ButtonsState.DISABLED.ordinal()] = 1;
    }
}
