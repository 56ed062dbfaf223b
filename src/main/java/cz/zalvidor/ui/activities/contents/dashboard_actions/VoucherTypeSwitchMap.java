/*
 * Lookup table that turns a VoucherType into a case number from 1 to 6 by its ordinal, so a switch
 * can branch on the voucher state; the table is filled once when the class initializes.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions;

import cz.zalvidor.domain.enums.voucher.VoucherType;

public final class VoucherTypeSwitchMap {
    /**
     * Indexed by ordinal() rather than by fixed positions, so reordering the VoucherType constants
     * keeps the numbers right; any constant not listed keeps 0.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType = new int[VoucherType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.USED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.UNUSED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.EXPIRED.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.RESERVED.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GIFTED.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GOODS.ordinal()] = 6;
    }
}
