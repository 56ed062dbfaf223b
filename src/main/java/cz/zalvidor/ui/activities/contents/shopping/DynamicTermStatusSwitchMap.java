package cz.zalvidor.ui.activities.contents.shopping;

public final class DynamicTermStatusSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$ui$activities$contents$shopping$DynamicTermActivity$TermItem$DynamicTermStatus = new int[DynamicTermActivity.Companion.StepState.values().length];

    static {
        $SwitchMap$cz$zalvidor$ui$activities$contents$shopping$DynamicTermActivity$TermItem$DynamicTermStatus[DynamicTermActivity.Companion.StepState.ACTIVE.ordinal()] = 1;
    }
}
