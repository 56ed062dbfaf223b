/*
 * Loads whether the user may spin, runs a spin through the view model and shows its outcome in a
 * single message view. getData's Boolean sets the spin button's visibility, and the spin's result
 * either offers the button again or states a win or loss.
 */
package cz.zalvidor.uiDashboardValvaTro.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.valvatro.ValvaTroViewModel
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.uiDashboardValvaTro.R
import cz.zalvidor.utils.ui.IntentLauncher

/**
 * The fortune wheel outside the advent period (ModuleDependencies' dashboard activity): one spin while the user
 * has an attempt left, then its result.
 */
class ValvaTroActivity : ABaseActivityVM<ValvaTroViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_valva_tro

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dashboard_action_fortune_wheel)
        findViewById<Button>(R.id.btnSpin).setOnClickListener { onSpinClick() }
        // Loading stays on until getData answers; setupData turns it off.
        setLoading(true)
        model.getData().observe(this, Observer(::setupData))
    }

    private fun setupData(hasAttempt: Boolean) {
        setLoading(false)
        findViewById<Button>(R.id.btnSpin).visibility = if (hasAttempt) View.VISIBLE else View.GONE
        if (!hasAttempt) {
            findViewById<TextView>(R.id.txtMessage).setText(R.string.valva_tro_no_attempt)
        }
    }

    private fun onSpinClick() {
        // The button hides as soon as the spin starts, so one press asks for one spin; it comes
        // back only when the result allows another.
        findViewById<Button>(R.id.btnSpin).visibility = View.GONE
        model.spin().observe(this, Observer(::showResult))
    }

    private fun showResult(result: ValvaTroViewModel.ValvaTroSpinResult) {
        val txtMessage = findViewById<TextView>(R.id.txtMessage)
        val spinResult = result.spinResult
        when {
            // A next spin goes before any win check: the message invites another spin and the
            // button returns. Otherwise a win shows its prize, and a null or lost result shows the
            // no-win text.
            result.nextSpin -> {
                txtMessage.setText(R.string.valva_tro_next_spin)
                findViewById<Button>(R.id.btnSpin).visibility = View.VISIBLE
            }
            spinResult != null && spinResult.win -> txtMessage.text = getString(R.string.valva_tro_win, spinResult.prize)
            else -> txtMessage.setText(R.string.valva_tro_no_win)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up goes through IntentLauncher when shouldNavigateUp allows it; otherwise the
            // activity just finishes.
            if (shouldNavigateUp()) IntentLauncher.navigateUp(this) else finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
