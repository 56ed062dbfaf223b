/*
 * Blocks the user on a required-update screen whose button opens the store. The screen passes on
 * to the app only when the view model's data reports that the API version is the same. In that
 * case it calls appSettings().show() and then continueToApp().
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
import kotlinx.android.synthetic.main.activity_update_force.*

class UpdateForceActivity : ABaseActivityVM<UpdateViewModel>() {

    @LayoutRes
    override val contentLayoutResId: Int = LayoutIds.activity_update_force


    /**
     * --------------------------------------------------- Initialization ---------------------------------------------------
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        btnUpdate.setOnClickListener { onUpdateClick() }
        // With the activity as lifecycle owner, setupData receives values only while this screen
        // is active.
        model.getData().observe(this, Observer(::setupData))
    }

    private fun onUpdateClick() {
        IntentLauncher.openPlayStore(this)
    }

    private fun setupData(isApiVersionSame: Boolean) {
        log(this, "api same version $isApiVersionSame")
        // A false value keeps the user here, and the update button is the only action offered.
        if (isApiVersionSame) {
            appSettings().show()
            continueToApp()
        }
    }
}
