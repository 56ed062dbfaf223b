/*
 * Shows a form for asking a question about a product whose Long id arrives as an intent extra, and
 * reports success to the screen that launched it. onCreate fills the name from the user session
 * and wires the submit button to onSubmitClick. That method checks both fields, disables the
 * button, and observes the LiveData returned by the view model. askQuestionResult then finishes
 * with RESULT_OK or re-enables the button; onError re-enables it too.
 */
package cz.zalvidor.ui.activities.contents.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import cz.zalvidor.core.R
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.detail_product.AskQuestionViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.DialogUtils
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.ScrollToViewDelegate
import kotlinx.android.synthetic.main.activity_ask_question.*

class AskQuestionActivity : ABaseActivityVM<AskQuestionViewModel>() {

    companion object {

        /**
         * Request code 9 lets the caller recognise this screen's result; the id goes under the
         * same "arg_product_id" key that onCreate requires.
         */
        fun start(activity: Activity, productId: Long) {
            Intent(activity, AskQuestionActivity::class.java).apply {
                putExtra("arg_product_id", productId)
            }.let { intent -> activity.startActivityForResult(intent, 9) }
        }
    }

    override val contentLayoutResId = R.layout.activity_ask_question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras("arg_product_id")

        //Autofill
        val userInfo = userSession.userInfo
        txtName.setText(userInfo.getFullName())

        bindScrollToView(this, ScrollToViewDelegate(scrollView, btnSubmit, edtAskQuestion).disposable)

        //UI Component
        btnSubmit.setOnClickListener { _ -> onSubmitClick() }
    }

    fun onSubmitClick() {
        // Errors are collected instead of returning on the first one, so if both fields are blank
        // one dialog lists both messages.
        var msgErr: List<String> = emptyList()

        val vName = txtName.text.toString()
        if (vName.isBlank()) {
            msgErr += getString(R.string.detail_question_error_name_undefined)
        }

        val vQuestion = edtAskQuestion.text.toString()

        if (vQuestion.isBlank()) {
            msgErr += getString(R.string.detail_question_error_text_undefined)
        }

        if (msgErr.isNotEmpty()) {
            DialogUtils.showErrorDialog(this, msgErr)
            return
        }

        IntentLauncher.hideKeyboard(this)

        // Disabling the button before the request stops repeated taps from sending duplicate
        // questions until a result or error arrives.
        btnSubmit.isEnabled = false

        val productId = intent.extras!!.getLong("arg_product_id")

        val liveData = model.askNewQuestion(productId, vName, vQuestion)

        liveData.observe(this, Observer(::askQuestionResult))
    }

    private fun askQuestionResult(isSent: Boolean) {
        log("askQuestionResult $isSent")
        loading = false

        if (isSent) {
            //Finish
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showErrorMessage(R.string.error_status_unknown_error)

            //enable button If error
            btnSubmit.isEnabled = true
        }
    }

    override fun onError(throwable: Throwable) {
        // Re-enabling first lets the user retry after a failure before the base class handles the
        // error.
        btnSubmit.isEnabled = true
        super.onError(throwable)
    }

    override fun provideUpNavigationByActivity() = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // back button pressed
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
