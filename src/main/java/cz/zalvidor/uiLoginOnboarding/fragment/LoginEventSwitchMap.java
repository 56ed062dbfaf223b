/*
 * Builds a lookup array over LoginEvent.LoginMethods ordinals that gives case indices 1 to 3 to
 * the three two-factor methods listed, and any other login method reads as 0.
 */
package cz.zalvidor.uiLoginOnboarding.fragment;

import cz.zalvidor.domain.analytics_events.user.LoginEvent;

/**
 * Switch table mapping {@link LoginEvent.LoginMethods} ordinals to case indices.
 */
public final class LoginEventSwitchMap {
    /**
     * For example, the slot at TWO_FACTOR_AUTHORIZATION_GOOGLE.ordinal() holds 3, while the slot
     * of an unlisted method keeps the int default 0.
     */
    public static final int[] $SwitchMap$cz$zalvidor$domain$analytics_events$user$LoginEvent$LoginMethods = new int[LoginEvent.LoginMethods.values().length];

    static {
        $SwitchMap$cz$zalvidor$domain$analytics_events$user$LoginEvent$LoginMethods[LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$domain$analytics_events$user$LoginEvent$LoginMethods[LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION_FACEBOOK.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$domain$analytics_events$user$LoginEvent$LoginMethods[LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION_GOOGLE.ordinal()] = 3;
    }
}
