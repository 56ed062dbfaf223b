/*
 * Provides two ordinal-indexed number tables, for VariantStatus and ProductSpecialType, built once
 * when the class is initialized. The VariantStatus array comes from its declaration and the static
 * block fills it before creating the ProductSpecialType array, which has no initializer and so
 * exists only after that block runs. A lookup of VariantStatus.SOLD_OUT reads 4, and of
 * ProductSpecialType.CHARITY reads 4 as well, since each table numbers its constants
 * independently.
 */
package cz.zalvidor.ui.views.shopping;

import cz.zalvidor.domain.enums.product.ProductSpecialType;
import cz.zalvidor.domain.enums.product.VariantStatus;

public final class VariantStatusSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus = new int[VariantStatus.values().length];
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType;

    static {
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.BOOKED.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.ENDED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.RUNNING.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.SOLD_OUT.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$product$VariantStatus[VariantStatus.UNKNOWN.ordinal()] = 5;
        // Sized from ProductSpecialType.values(); eight constants get 1 to 8 in the order written
        // below, which need not match their ordinals, and any constant not listed reads 0.
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType = new int[ProductSpecialType.values().length];
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.DEFAULT.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.FICTIONAL.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.UNKNOWN.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.CHARITY.ordinal()] = 4;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.CHARITY_VOUCHER.ordinal()] = 5;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.RESERVATION.ordinal()] = 6;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.ADVANCE.ordinal()] = 7;
        $SwitchMap$cz$zalvidor$domain$enums$product$ProductSpecialType[ProductSpecialType.TRAVEL_REQUEST.ordinal()] = 8;
    }
}
