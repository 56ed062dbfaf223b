/*
 * Holds two independent lookup tables over GemsUserInfoFragment.AgeValidation ordinals, both
 * filled in the static block. The first gives only TOO_YOUNG case index 1, and the second gives
 * only VALID case index 1.
 */
package cz.zalvidor.uiDashboardGems.fragment;

/**
 * Switch tables mapping {@link GemsUserInfoFragment.AgeValidation} ordinals to case indices.
 */
public final class GemsUserInfoSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$uiDashboardGems$fragment$GemsUserInfoFragment$AgeValidation = new int[GemsUserInfoFragment.AgeValidation.values().length];
    /**
     * This is a blank final, so Java requires it to be assigned exactly once in the static block
     * below.
     */
    public static final int[] $SwitchMap$cz$zalvidor$uiDashboardGems$fragment$GemsUserInfoFragment$AgeValidation$;

    static {
        $SwitchMap$cz$zalvidor$uiDashboardGems$fragment$GemsUserInfoFragment$AgeValidation[GemsUserInfoFragment.AgeValidation.TOO_YOUNG.ordinal()] = 1;
        // It is created only after the first table is filled and has the same length, so every
        // ordinal fits and all constants except VALID read 0.
        $SwitchMap$cz$zalvidor$uiDashboardGems$fragment$GemsUserInfoFragment$AgeValidation$ = new int[GemsUserInfoFragment.AgeValidation.values().length];
        $SwitchMap$cz$zalvidor$uiDashboardGems$fragment$GemsUserInfoFragment$AgeValidation$[GemsUserInfoFragment.AgeValidation.VALID.ordinal()] = 1;
    }
}
