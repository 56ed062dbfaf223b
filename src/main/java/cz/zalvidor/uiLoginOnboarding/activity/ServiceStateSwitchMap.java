/*
 * Builds a lookup array over ServiceState ordinals that gives case indices 1 to 4, in the order
 * FINISHED_SUCCESSFULLY, STOPPED, FINISHED_UNSUCCESSFULLY, RUNNING.
 */
package cz.zalvidor.uiLoginOnboarding.activity;

import cz.zalvidor.services.ServiceState;

/**
 * Switch table mapping {@link ServiceState} ordinals to case indices.
 */
public final class ServiceStateSwitchMap {
    /**
     * Slots are indexed through ordinal() at class initialization, so each index stays tied to its
     * constant even if the enum's declaration order changes.
     */
    public static final int[] $SwitchMap$cz$zalvidor$services$ServiceState = new int[ServiceState.values().length];

    static {
        $SwitchMap$cz$zalvidor$services$ServiceState[ServiceState.FINISHED_SUCCESSFULLY.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$services$ServiceState[ServiceState.STOPPED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$services$ServiceState[ServiceState.FINISHED_UNSUCCESSFULLY.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$services$ServiceState[ServiceState.RUNNING.ordinal()] = 4;
    }
}
