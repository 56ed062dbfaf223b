/*
 * Holds two int tables over ListType with the same content, LIST_ORDERED as 1 and LIST_UNORDERED
 * as 2, each indexed by ordinal.
 */
package app.list.mapping;

// Ordinal lookup tables for switch statements over ListType.
public final class ListTypeSwitchMap {
    public static final int[] $SwitchMap$app$list$mapping$ListType = new int[ListType.values().length];
    public static final int[] $SwitchMap$app$list$mapping$ListType$;

    static {
        $SwitchMap$app$list$mapping$ListType[ListType.LIST_ORDERED.ordinal()] = 1;
        $SwitchMap$app$list$mapping$ListType[ListType.LIST_UNORDERED.ordinal()] = 2;
        // The second array is allocated in the static block because its final field has no
        // initializer.
        $SwitchMap$app$list$mapping$ListType$ = new int[ListType.values().length];
        $SwitchMap$app$list$mapping$ListType$[ListType.LIST_ORDERED.ordinal()] = 1;
        $SwitchMap$app$list$mapping$ListType$[ListType.LIST_UNORDERED.ordinal()] = 2;
    }
}
