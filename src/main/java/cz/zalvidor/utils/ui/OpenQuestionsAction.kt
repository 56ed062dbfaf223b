/*
 * Starts QuestionsActivity with the id that DeeplinkParser extracts from the stored URI at invoke
 * time, and passes empty strings for both remaining arguments.
 */
package cz.zalvidor.utils.ui

import android.app.Activity
import android.net.Uri
import app.util.DeeplinkParser
import cz.zalvidor.ui.activities.contents.detail.QuestionsActivity

internal class OpenQuestionsAction(private val activity: Activity, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        QuestionsActivity.start(
            activity,
            DeeplinkParser.parseProductQuestionsId(uri), "", ""
        )
    }
}
