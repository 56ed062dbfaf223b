package cz.zalvidor.ui.activities.contents.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cz.zalvidor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer
import java.time.Duration

// a product's questions as the app shows them against the shop server stand-in: the list comes from the API, the
// ask button opens AskQuestionActivity, which posts the question; the list then shows it as well
@RunWith(RobolectricTestRunner::class)
class QuestionsActivityTest {

    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit()
            .putString("PREF_API_ENDPOINT", server.url).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun questionsShowAndAQuestionAskedIsPostedAndListed() {
        val context = RuntimeEnvironment.getApplication()
        val questions = Robolectric.buildActivity(QuestionsActivity::class.java,
            Intent(context, QuestionsActivity::class.java)
                .putExtra(QuestionsActivity.ARG_PRODUCT_ID, 101L)
                .putExtra(QuestionsActivity.ARG_PRODUCT_NAME, "Hodinová masáž zad")
                .putExtra(QuestionsActivity.ARG_SERVICE_INFORMATION, "")).setup().get()
        settle()
        assertTrue(texts(questions).containsAll(listOf("Karel", "Lze přijít ve dvou?")))

        views(questions.window.decorView).filterIsInstance<Button>().first { it.text == context.getString(R.string.detail_ask_us_zero_questions) }.performClick()
        val askIntent = shadowOf(questions).nextStartedActivityForResult
        assertEquals(AskQuestionActivity::class.java.name, askIntent.intent.component!!.className)

        val ask = Robolectric.buildActivity(AskQuestionActivity::class.java, askIntent.intent).setup().get()
        ask.findViewById<EditText>(R.id.txtName).setText("Eva")
        ask.findViewById<EditText>(R.id.edtAskQuestion).setText("Platí voucher i o víkendu?")
        ask.findViewById<Button>(R.id.btnSubmit).performClick()
        settle()
        assertTrue(ask.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(ask).resultCode)
        assertEquals(listOf("Karel", "Eva"), server.store.product(101).getAsJsonArray("_questions").map { it.asJsonObject.get("name").asString })

        shadowOf(questions).receiveResult(askIntent.intent, Activity.RESULT_OK, null)
        settle()
        assertTrue(texts(questions).containsAll(listOf("Eva", "Platí voucher i o víkendu?", "Karel")))
    }

    // lets the background calls answer and the main thread show their results
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
