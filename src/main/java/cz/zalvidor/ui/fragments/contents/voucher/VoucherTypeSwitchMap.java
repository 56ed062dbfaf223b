/*
 * Holds four lookup tables, each an int array indexed by an enum constant's ordinal and holding a
 * small number for that constant, with 0 for constants left unset because new Java int arrays
 * start zeroed. The first table is created at its declaration; the static block fills it, then
 * creates and fills the other three in turn, so all four are ready once the class is initialized.
 * Two tables cover VoucherType with different numbering: USED gives 4 in the first and 2 in the
 * second, while GIFT_CODE gives 3 and 0.
 */
package cz.zalvidor.ui.fragments.contents.voucher;

import cz.zalvidor.domain.enums.voucher.CustomerApply;
import cz.zalvidor.domain.enums.voucher.VoucherType;
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingType;

public final class VoucherTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType = new int[VoucherType.values().length];
    /**
     * Second VoucherType table: only six constants get a number here, so every other one, such as
     * HIDDEN or REFUNDED, reads 0.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$;
    public static final int[] $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType;
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$voucher$CustomerApply;

    static {
        // Each write stores at the constant's ordinal, evaluated at class initialization, so each
        // number follows its constant rather than a fixed position; the thirteen values 1 to 13
        // are all distinct.
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GIFTED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.UNUSED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GIFT_CODE.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.USED.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.EXPIRED.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GIFTED_RESERVED.ordinal()] = 6;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.RESERVED.ordinal()] = 7;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.USED_GOODS.ordinal()] = 8;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.GOODS.ordinal()] = 9;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.REFUNDED.ordinal()] = 10;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.CANCELED.ordinal()] = 11;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.HIDDEN.ordinal()] = 12;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.UNKNOWN.ordinal()] = 13;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$ = new int[VoucherType.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$[VoucherType.UNKNOWN.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$[VoucherType.USED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$[VoucherType.EXPIRED.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$[VoucherType.GIFTED.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$[VoucherType.RESERVED.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType$[VoucherType.UNUSED.ordinal()] = 6;
        // Sized from GiftWrappingType.values(), so every ordinal is a valid index; BLUE_STYLE
        // gives 1, RED_STYLE 2, any other constant 0.
        $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType = new int[GiftWrappingType.values().length];
        $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType[GiftWrappingType.BLUE_STYLE.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$network$responses$payment$supply_variant$GiftWrappingType[GiftWrappingType.RED_STYLE.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$CustomerApply = new int[CustomerApply.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$voucher$CustomerApply[CustomerApply.PREMISE_REQUIRED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$voucher$CustomerApply[CustomerApply.PREMISE_NOT_REQUIRED.ordinal()] = 2;
    }
}
