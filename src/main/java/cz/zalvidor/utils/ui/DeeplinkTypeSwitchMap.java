/*
 * A fixed lookup table from each DeeplinkType ordinal to a case number from 1 to 16, filled once
 * by the static initializer when the class loads. The array is sized from values().length, so
 * every constant has a slot; any constant not assigned below keeps the default 0, which matches
 * none of the listed cases.
 */
package cz.zalvidor.utils.ui;

import cz.zalvidor.domain.enums.other.DeeplinkType;

/**
 * Maps DeeplinkType ordinals to switch case indices.
 */
public final class DeeplinkTypeSwitchMap {
	/**
	 * Index with type.ordinal(); for example TAG gives 13 and UNKNOWN gives 16.
	 */
	public static final int[] $SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType = new int[DeeplinkType.values().length];

	static {
		// Case numbers follow the order of these lines, not the ordinals, so reordering the enum
		// changes the indices but not the numbers they hold.
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.PRODUCT_DETAIL.ordinal()] = 1;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.PRODUCT_QUESTIONS.ordinal()] = 2;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.SHORTCUT_FORTUNE_WHEEL.ordinal()] = 3;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.FORTUNE_WHEEL.ordinal()] = 4;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.ADVENT_CALENDAR.ordinal()] = 5;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.SHORTCUT_UNUSED_VOUCHERS.ordinal()] = 6;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.VOUCHER.ordinal()] = 7;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.VOUCHER_RATING.ordinal()] = 8;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.VOUCHER_RATING_RATE_LATER.ordinal()] = 9;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.VOUCHER_RATING_USE_SOMEONE_ELSE.ordinal()] = 10;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.PARTNER_PROFILE.ordinal()] = 11;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.CAMPAIGN.ordinal()] = 12;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.TAG.ordinal()] = 13;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.GIFTS_FEED.ordinal()] = 14;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.GEM.ordinal()] = 15;
		$SwitchMap$cz$zalvidor$domain$enums$other$DeeplinkType[DeeplinkType.UNKNOWN.ordinal()] = 16;
	}
}
