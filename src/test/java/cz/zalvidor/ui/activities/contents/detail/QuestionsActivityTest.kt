/*
 * Runs a product's question screen end to end under Robolectric, with ShopServerRule serving the
 * API. The one test opens QuestionsActivity for a product and taps its ask button. It then builds
 * AskQuestionActivity from the intent recorded for that start, submits a question there and checks
 * what the server stored. Last, it hands the OK result back to the first screen and checks that
 * the new question is listed next to the old one. Texts are read by walking the window's view tree
 * and keeping every shown TextView.
 */
package cz.zalvidor.ui.activities.contents.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// a product's questions as the app shows them against the shop server stand-in: the list comes from the API, the
// ask button opens AskQuestionActivity, which posts the question; the list then shows it as well
@RunWith(RobolectricTestRunner::class)
class QuestionsActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own
     * ShopServerRule.
     */
    @get:Rule
    val server = ShopServerRule()

    @Test
    fun questionsShowAndAQuestionAskedIsPostedAndListed() {
        val context = RuntimeEnvironment.getApplication()
        // Product 101 has to be one the server's store holds, since its stored _questions array is
        // read further down.
        val questions = Robolectric.buildActivity(QuestionsActivity::class.java,
            Intent(context, QuestionsActivity::class.java)
                .putExtra(QuestionsActivity.ARG_PRODUCT_ID, 101L)
                .putExtra(QuestionsActivity.ARG_PRODUCT_NAME, "Hodinová masáž zad")
                .putExtra(QuestionsActivity.ARG_SERVICE_INFORMATION, "")).setup().get()
        // Waits for the questions loaded from the server to reach the views before the visible
        // texts are read.
        AndroidHost.settle(Duration.ofMillis(50))
        assertTrue(texts(questions).containsAll(listOf("Karel", "Lze přijít ve dvou?")))

        // The ask button is found by its label, the string for a product with no questions; first
        // throws if no shown button has that text.
        views(questions.window.decorView).filterIsInstance<Button>().first { it.text == context.getString(R.string.detail_ask_us_zero_questions) }.performClick()
        // The ask screen is started for a result, and this recorded intent is passed back with the
        // result later.
        val askIntent = shadowOf(questions).nextStartedActivityForResult
        assertEquals(AskQuestionActivity::class.java.name, askIntent.intent.component!!.className)

        // Robolectric does not launch a started activity, so it is built by hand from the recorded
        // intent and its extras.
        val ask = Robolectric.buildActivity(AskQuestionActivity::class.java, askIntent.intent).setup().get()
        ask.findViewById<EditText>(R.id.txtName).setText("Eva")
        ask.findViewById<EditText>(R.id.edtAskQuestion).setText("Platí voucher i o víkendu?")
        ask.findViewById<Button>(R.id.btnSubmit).performClick()
        AndroidHost.settle(Duration.ofMillis(50))
        // The post counts as done only if the screen finished itself and set RESULT_OK.
        assertTrue(ask.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ask).resultCode)
        // The stored questions keep their order, the existing one first, so the post appended the
        // new question.
        assertEquals(listOf("Karel", "Eva"), server.store.product(101).getAsJsonArray("_questions").map { it.asJsonObject.get("name").asString })

        // Delivers the ask screen's OK result to the question list, as the framework would on
        // return.
        shadowOf(questions).receiveResult(askIntent.intent, Activity.RESULT_OK, null)
        AndroidHost.settle(Duration.ofMillis(50))
        assertTrue(texts(questions).containsAll(listOf("Eva", "Platí voucher i o víkendu?", "Karel")))
    }

    /**
     * Flattens a view tree depth first, parent before children, with the root included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only shown text views count, so texts inside hidden views or hidden parents do not satisfy
     * the checks.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
