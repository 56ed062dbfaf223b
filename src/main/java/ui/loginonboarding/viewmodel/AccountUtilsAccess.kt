package ui.loginonboarding.viewmodel

import app.util.AccountUtils
import cz.zalvidor.ui.view_models.base.ABaseViewModel

/** The login view models store the signed-in user through AccountUtils (from Koin). */
internal val ABaseViewModel.accountUtils: AccountUtils
    get() = getKoin().get()
