/*
 * Adapts a Kotlin lambda to Runnable; run invokes the stored action.
 */
package cz.zalvidor.uiDashboardValvaTro.fragment

private class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
