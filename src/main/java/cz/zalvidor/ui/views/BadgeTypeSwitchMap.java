/*
 * Holds two ordinal-indexed number tables, one for BadgeType and one for
 * DashboardActionView.RoundedCorners, both filled once in the static block. A lookup reads the
 * entry at a constant's ordinal, so BadgeType.URGENT gives 2 and RoundedCorners.TOP gives 4;
 * constants not written keep 0.
 */
package cz.zalvidor.ui.views;

import cz.zalvidor.domain.enums.user.badge.BadgeType;

public final class BadgeTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeType = new int[BadgeType.values().length];
    public static final int[] $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners;

    static {
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeType[BadgeType.INFO.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeType[BadgeType.URGENT.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$user$badge$BadgeType[BadgeType.UNKNOWN.ordinal()] = 3;
        // Created inside the static block, after the BadgeType entries, because the field has no
        // initializer; any RoundedCorners constant not listed below reads 0.
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners = new int[DashboardActionView.RoundedCorners.values().length];
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners[DashboardActionView.RoundedCorners.BOTTOM_LEFT.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners[DashboardActionView.RoundedCorners.BOTTOM_RIGHT.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners[DashboardActionView.RoundedCorners.TOP_RIGHT.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners[DashboardActionView.RoundedCorners.TOP.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners[DashboardActionView.RoundedCorners.SQUARE.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$ui$views$DashboardActionView$RoundedCorners[DashboardActionView.RoundedCorners.NONE.ordinal()] = 6;
    }
}
