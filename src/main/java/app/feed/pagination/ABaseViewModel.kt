package app.feed.pagination

/** The screens' view model base, under the package the gems view models import it from. */
typealias ABaseViewModel = cz.zalvidor.ui.view_models.base.ABaseViewModel
