package cz.zalvidor.ui.fragments

/**
 * A fragment whose content its screen can scroll back to the top (e.g. on a reselected tab).
 */
interface ITopScrollable {
    /**
     * Called by the screen, e.g. on a reselected tab. The fragment moves its content back to the
     * start.
     */
    fun scrollToTop()
}
