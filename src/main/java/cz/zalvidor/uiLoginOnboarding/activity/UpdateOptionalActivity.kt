/*
 * Offers an update that the user may skip, alongside the same API version check as the
 * required-update screen. Both Update and Skip call disableOptionalUpdate first. Skip then
 * continues into the app, and Update opens the store. An observed value of true skips the screen
 * entirely through appSettings().show() and continueToApp().
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import app.resources.LayoutIds
import cz.zalvidor.ui.activities.ABaseActivityVM
import ui.loginonboarding.viewmodel.UpdateViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_update_optional.*

class UpdateOptionalActivity : ABaseActivityVM<UpdateViewModel>() {

    @LayoutRes
    override val contentLayoutResId: Int = LayoutIds.activity_update_optional


    /**
     * --------------------------------------------------- Initialization ---------------------------------------------------
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnUpdate.setOnClickListener { onUpdateClick() }
        btnSkip.setOnClickListener { onSkipClick() }
        model.getData().observe(this, Observer(::setupData))
    }

    private fun disableOptionalUpdate() {
        // The settings call with false runs whichever button is pressed.
        appSettings().setFavorite(false)
    }

    private fun onSkipClick() {
        disableOptionalUpdate()
        continueToApp()
    }

    private fun onUpdateClick() {
        disableOptionalUpdate()
        // Unlike Skip, this does not call continueToApp, so the activity stays open behind the
        // store.
        IntentLauncher.openPlayStore(this)
    }

    private fun setupData(isApiVersionSame: Boolean) {
        log(this, "api same version $isApiVersionSame")
        if (isApiVersionSame) {
            appSettings().show()
            continueToApp()
        }
    }
}
