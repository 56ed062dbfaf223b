package app.feed.pagination

import cz.zalvidor.ui.view_models.base.ABaseViewModel

/** The view model base of the app.* screens: the same base as every screen's (ABaseViewModel). */
abstract class BaseViewModel : ABaseViewModel() {

    // keeps the user's last location (the app preferences, updateLocation)
    val locationUpdater get() = appPreferences
}
