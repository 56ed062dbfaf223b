package cz.zalvidor.ui.screens.contents.bottom_menu

/**
 * The nearby map as NearbyViewModel drives it: whether the next location moves the map there, and the title
 * (the picked place's address, the screen's own title when null).
 */
interface INearbyScreen {

    var isForceMapLocation: Boolean

    /**
     * A null title means the screen's own title, not an empty one.
     */
    fun setupTitle(title: String?)
}
