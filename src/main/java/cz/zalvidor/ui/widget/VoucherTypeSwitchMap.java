package cz.zalvidor.ui.widget;

import cz.zalvidor.domain.enums.voucher.VoucherType;

/**
 * Switch table mapping {@link VoucherType} ordinals to case indices.
 */
public final class VoucherTypeSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType = new int[VoucherType.values().length];

    static {
        // Only RESERVED is mapped; every other VoucherType reads 0 and matches no case.
        $SwitchMap$cz$zalvidor$domain$enums$voucher$VoucherType[VoucherType.RESERVED.ordinal()] = 1;
    }
}
