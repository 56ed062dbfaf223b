/*
 * Holds one case number, 1 for StepState.ACTIVE, indexed by ordinal; every other StepState keeps
 * 0, so a switch over this table only tells ACTIVE apart from the rest.
 */
package cz.zalvidor.ui.activities.contents.shopping;

import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity.Companion.StepState;

public final class DynamicTermStatusSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$ui$activities$contents$shopping$DynamicTermActivity$TermItem$DynamicTermStatus = new int[StepState.values().length];

    static {
        $SwitchMap$cz$zalvidor$ui$activities$contents$shopping$DynamicTermActivity$TermItem$DynamicTermStatus[StepState.ACTIVE.ordinal()] = 1;
    }
}
