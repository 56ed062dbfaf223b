/*
 * Maps each NotificationGroup to a case number through its ordinal, NEARBY 1, PROMO 2, SYSTEM 3
 * and FAVOURITE 4, so a switch can branch for each notification group.
 */
package cz.zalvidor.ui.fragments.contents.profile_actions;

import cz.zalvidor.domain.enums.other.NotificationGroup;

public final class NotificationGroupSwitchMap {
    /**
     * Sized by values().length; a group not listed keeps 0 and matches none of these cases.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$other$NotificationGroup = new int[NotificationGroup.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$other$NotificationGroup[NotificationGroup.NEARBY.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$other$NotificationGroup[NotificationGroup.PROMO.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$other$NotificationGroup[NotificationGroup.SYSTEM.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$other$NotificationGroup[NotificationGroup.FAVOURITE.ordinal()] = 4;
    }
}
