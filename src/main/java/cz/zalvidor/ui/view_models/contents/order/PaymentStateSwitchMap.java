/*
 * Maps each PaymentState constant, through its ordinal, to a number: PAID 1, UNSUCCESSFUL 2,
 * WAITING 3, UNKNOWN 4. A constant not written here reads 0, and looking up a null state fails on
 * its ordinal() call.
 */
package cz.zalvidor.ui.view_models.contents.order;

import cz.zalvidor.domain.enums.orders.PaymentState;

public final class PaymentStateSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$orders$PaymentState = new int[PaymentState.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$orders$PaymentState[PaymentState.PAID.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$orders$PaymentState[PaymentState.UNSUCCESSFUL.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$orders$PaymentState[PaymentState.WAITING.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$orders$PaymentState[PaymentState.UNKNOWN.ordinal()] = 4;
    }
}
