package cz.zalvidor.ui.activities.contents.dashboard_actions

import app.util.AccountUtils
import cz.zalvidor.ui.activities.ABaseActivity
import org.koin.core.get

/** The profile screens were started with shared elements (their start puts "arg-has-shared-views"). */
internal val ABaseActivity.hasSharedViews: Boolean
    get() = intent.getBooleanExtra("arg-has-shared-views", false)

/** The API the profile edit screen checks the new e-mail with. */
internal val ABaseActivity.interactor
    get() = api

/** Logs the user out (the profile screen's logout button). */
internal val ABaseActivity.accountUtils: AccountUtils
    get() = get()
