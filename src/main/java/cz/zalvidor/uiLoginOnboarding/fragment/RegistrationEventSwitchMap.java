/*
 * Builds a lookup array over RegistrationEvent.RegistrationMethods ordinals that gives case index
 * 1 to the Facebook variant and 2 to the Google variant, and every other method reads as 0.
 */
package cz.zalvidor.uiLoginOnboarding.fragment;

import cz.zalvidor.domain.analytics_events.user.RegistrationEvent;

/**
 * Switch table mapping {@link RegistrationEvent.RegistrationMethods} ordinals to case indices.
 */
public final class RegistrationEventSwitchMap {
    /**
     * The length comes from values(), so the ordinal of any RegistrationMethods constant is within
     * range.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$analytics_events$user$RegistrationEvent$RegistrationMethods = new int[RegistrationEvent.RegistrationMethods.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$analytics_events$user$RegistrationEvent$RegistrationMethods[RegistrationEvent.RegistrationMethods.TWO_FACTOR_AUTHORIZATION_FACEBOOK.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$analytics_events$user$RegistrationEvent$RegistrationMethods[RegistrationEvent.RegistrationMethods.TWO_FACTOR_AUTHORIZATION_GOOGLE.ordinal()] = 2;
    }
}
