package cz.zalvidor.uiLoginOnboarding.activity;

import cz.zalvidor.services.TaskState;

/**
 * Switch table mapping {@link TaskState} ordinals to case indices.
 */
public final class ServiceStateSwitchMap {
    public static final int[] $SwitchMap$cz$zalvidor$services$TaskState = new int[TaskState.values().length];

    static {
        $SwitchMap$cz$zalvidor$services$TaskState[TaskState.FINISHED_SUCCESSFULLY.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$services$TaskState[TaskState.STOPPED.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$services$TaskState[TaskState.FINISHED_UNSUCCESSFULLY.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$services$TaskState[TaskState.RUNNING.ordinal()] = 4;
    }
}
