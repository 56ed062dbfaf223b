/*
 * Maps each listed VoucherType to a case number from 1 to 5 through an ordinal-indexed int table,
 * filled once at class initialization.
 */
package app.feed.voucher;

import cz.zalvidor.domain.enums.voucher.VoucherType;

// Ordinal lookup table for switch statements over VoucherType.
public final class VoucherTypeSwitchMap {
    /**
     * Looking up a null VoucherType fails at ordinal() with NullPointerException before this array
     * is touched.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType = new int[VoucherType.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.UNUSED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.USED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GIFTED.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.EXPIRED.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.RESERVED.ordinal()] = 5;
    }
}
