package cz.zalvidor.ui.activities

/**
 * Adapts MainActivity.reselectScreen to a one-argument Int function.
 */
internal class ReselectScreenFunction(
        private val activity: MainActivity) : Function1<Int, Unit> {

  override fun invoke(p1: Int) {
    activity.reselectScreen(p1)
  }
}
