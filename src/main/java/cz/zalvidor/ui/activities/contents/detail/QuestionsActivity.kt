/*
 * Loads the questions for the product id in the intent through the view model and renders them as
 * one Groupie list. The list holds a header with the product's name and service information, then
 * an ask button, then either an empty note or one item per question, then a footer. Every emission
 * of the observed data rebuilds the whole list from scratch, so a reload after a successful ask
 * replaces what was shown. The product id and name come only from the extras set by `start`.
 */
package cz.zalvidor.ui.activities.contents.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.items.ButtonItem
import app.product.questions.EmptyQuestionsItem
import app.product.questions.HeaderItem
import app.product.questions.QuestionItem
import app.product.questions.QuestionsFooterItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.product.questions.QuestionDataItem
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.detail_product.QuestionsViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_questions.*

/**
 * The questions about a product (by its id), titled with the product's name: its service information on top, the
 * button to ask a question (AskQuestionActivity; the list reloads once one is sent), the questions with their answers
 * (QuestionsViewModel, from the API) or a note that there are none yet, and where to write otherwise.
 */
internal class QuestionsActivity : ABaseActivityVM<QuestionsViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_questions

    override fun shouldShowHomeButton(): Boolean = true

    private val adapter = GroupAdapter<GroupieViewHolder>()

    // Read from the intent on every access; it is 0 when the extra is absent.
    private val productId get() = intent.getLongExtra(ARG_PRODUCT_ID, 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_PRODUCT_ID)

        // Set before the data is observed, because `showQuestions` reads `title` back for the
        // header item.
        title = intent.getStringExtra(ARG_PRODUCT_NAME).orEmpty()
        rvQuestions.layoutManager = LinearLayoutManager(this)
        rvQuestions.adapter = adapter
        // Observed with this activity as lifecycle owner; each emission passes only its
        // `questions` list to `showQuestions`.
        model.getData(productId).observe(this, Observer { showQuestions(it.questions) })
    }

    private fun showQuestions(questions: List<QuestionDataItem>) {
        // Header and ask button always come first, whatever the questions are.
        val items = mutableListOf<Group>(
            HeaderItem(title.toString(), intent.getStringExtra(ARG_SERVICE_INFORMATION).orEmpty()),
            ButtonItem(getString(R.string.detail_ask_us_zero_questions), fullWidth = true) { AskQuestionActivity.start(this, productId) }
        )
        // Exactly one of the two branches runs. For example, 3 questions give 6 items (header,
        // button, 3 questions, footer), while none give 4 items with the empty note.
        if (questions.isEmpty()) items += EmptyQuestionsItem() else items += questions.map { QuestionItem(it) }
        items += QuestionsFooterItem()
        // The adapter receives the full list each time, so earlier items are never kept by
        // appending.
        adapter.update(items)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code reloads; a cancelled ask leaves the list
        // as it is.
        if (requestCode == REQUEST_ASK_QUESTION && resultCode == Activity.RESULT_OK) model.refreshData()
    }

    companion object {
        const val ARG_PRODUCT_ID = "arg_product_id"
        const val ARG_PRODUCT_NAME = "arg_product_name"
        const val ARG_SERVICE_INFORMATION = "arg_service_information"

        // the request code AskQuestionActivity.start uses
        private const val REQUEST_ASK_QUESTION = 9

        fun start(context: Context, productId: Long, productName: String, serviceInformation: String) {
            IntentLauncher.startActivity(
                context,
                QuestionsActivity::class.java,
                bundleOf(
                    ARG_PRODUCT_ID to productId,
                    ARG_PRODUCT_NAME to productName,
                    ARG_SERVICE_INFORMATION to serviceInformation
                )
            )
        }
    }
}
