package cz.zalvidor.ui.activities.contents.detail

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.product.mapping.ServiceInformationItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_questions.*

/**
 * The questions about a product (by its id), titled with the product's name, its service information on top.
 * The questions and answers themselves (QuestionsViewModel, app.product.questions items) come with the detail feature.
 */
class QuestionsActivity : ABaseActivity() {

    override val contentLayoutResId: Int = R.layout.activity_questions

    override fun shouldShowHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_PRODUCT_ID)

        title = intent.getStringExtra(ARG_PRODUCT_NAME).orEmpty()
        val adapter = GroupAdapter<GroupieViewHolder>()
        intent.getStringExtra(ARG_SERVICE_INFORMATION)?.takeIf { it.isNotBlank() }?.let { adapter.add(ServiceInformationItem(it)) }
        rvQuestions.layoutManager = LinearLayoutManager(this)
        rvQuestions.adapter = adapter
    }

    companion object {
        const val ARG_PRODUCT_ID = "arg_product_id"
        const val ARG_PRODUCT_NAME = "arg_product_name"
        const val ARG_SERVICE_INFORMATION = "arg_service_information"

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
