/*
 * Builds a static lookup array, indexed by Gender ordinal, that gives each of the four listed
 * constants a case index from 1 to 4.
 */
package cz.zalvidor.ui.views.user;

import cz.zalvidor.domain.enums.user.Gender;

/**
 * Switch table mapping {@link Gender} ordinals to case indices.
 */
public final class GenderSwitchMap {
    /**
     * The length comes from values(), so every Gender ordinal is a valid index, and any constant
     * not assigned below keeps the int default 0.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$enums$user$Gender = new int[Gender.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$enums$user$Gender[Gender.MALE.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$enums$user$Gender[Gender.FEMALE.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$enums$user$Gender[Gender.NONE.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$domain$enums$user$Gender[Gender.UNKNOWN.ordinal()] = 4;
    }
}
