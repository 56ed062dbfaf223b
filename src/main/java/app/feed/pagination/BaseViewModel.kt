package app.feed.pagination

import cz.zalvidor.ui.view_models.base.ABaseViewModel

/** The view model base of the app.* screens: the same base as every screen's (ABaseViewModel). */
abstract class BaseViewModel : ABaseViewModel()
