package cz.zalvidor.ui.activities

/** The base activity under the name some helpers check for (`activity is BaseActivity`): every screen's base. */
typealias BaseActivity = ABaseActivity
