/*
 * Gives each OnlineTermType a case number through its ordinal, DATE 1, DATE_TIME 2 and UNKNOWN 3,
 * so a switch can branch on how a term is expressed.
 */
package cz.zalvidor.ui.activities.contents.detail;

import cz.zalvidor.domain.enums.product.OnlineTermType;

public final class OnlineTermTypeSwitchMap {
    /**
     * Its length follows values().length, so every ordinal is in range.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$product$OnlineTermType = new int[OnlineTermType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$product$OnlineTermType[OnlineTermType.DATE.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$product$OnlineTermType[OnlineTermType.DATE_TIME.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$product$OnlineTermType[OnlineTermType.UNKNOWN.ordinal()] = 3;
    }
}
