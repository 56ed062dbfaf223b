/*
 * Maps BaseItem.Padding constants NONE, SIDE and ALL to case numbers 1, 2 and 3 in an int table
 * indexed by ordinal.
 */
package app.ui.groupie.base;

// Ordinal lookup table for switch statements over BaseItem.Padding.
public final class ViewModeSwitchMap {
    /**
     * Sized from Padding.values(), so every ordinal fits.
     */
    public static final int[] $SwitchMap$app$ui$groupie$base$BaseItem$Padding = new int[BaseItem.Padding.values().length];

    static {
        $SwitchMap$app$ui$groupie$base$BaseItem$Padding[BaseItem.Padding.NONE.ordinal()] = 1;
        $SwitchMap$app$ui$groupie$base$BaseItem$Padding[BaseItem.Padding.SIDE.ordinal()] = 2;
        $SwitchMap$app$ui$groupie$base$BaseItem$Padding[BaseItem.Padding.ALL.ordinal()] = 3;
    }
}
