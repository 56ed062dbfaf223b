/*
 * Turns an ABasePaginationFeedFragment.PaginationLoad value into a case number by its ordinal,
 * FROM_SWIPE 1, FROM_RESET 2, FROM_INFINITE 3 and LOADED 4, so a switch can branch on the kind of
 * load.
 */
package cz.zalvidor.ui.fragments;

public final class PaginationLoadSwitchMap {
    /**
     * Filled in the static block the first time the class is used; because indexing goes through
     * ordinal(), the numbers stay right even if the enum order changes.
     */
    public static final int[] $SwitchMap$cz$zalvidor$ui$fragments$ABasePaginationFeedFragment$PaginationLoad = new int[ABasePaginationFeedFragment.PaginationLoad.values().length];

    static {
        $SwitchMap$cz$zalvidor$ui$fragments$ABasePaginationFeedFragment$PaginationLoad[ABasePaginationFeedFragment.PaginationLoad.FROM_SWIPE.ordinal()] = 1;
        $SwitchMap$cz$zalvidor$ui$fragments$ABasePaginationFeedFragment$PaginationLoad[ABasePaginationFeedFragment.PaginationLoad.FROM_RESET.ordinal()] = 2;
        $SwitchMap$cz$zalvidor$ui$fragments$ABasePaginationFeedFragment$PaginationLoad[ABasePaginationFeedFragment.PaginationLoad.FROM_INFINITE.ordinal()] = 3;
        $SwitchMap$cz$zalvidor$ui$fragments$ABasePaginationFeedFragment$PaginationLoad[ABasePaginationFeedFragment.PaginationLoad.LOADED.ordinal()] = 4;
    }
}
