package app.ui.groupie.base

/** Holds the paddings of a list item, as ViewModeSwitchMap names them. */
object BaseItem {

    /**
     * Plain names with no sizes; whoever reads a Padding picks the offsets.
     */
    enum class Padding {
        NONE,
        SIDE,
        ALL
    }
}
