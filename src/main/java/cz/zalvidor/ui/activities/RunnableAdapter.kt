package cz.zalvidor.ui.activities

/**
 * Adapts a no-argument Kotlin lambda to a Runnable whose run invokes it.
 */
internal class RunnableAdapter(
    private val action: () -> Unit) : Runnable {

  override fun run() {
    action.invoke()
  }
}
