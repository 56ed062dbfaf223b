/*
 * Supplies the index entry and view action for the fortune wheel screen, both built from the same
 * label and deep link.
 */
package cz.zalvidor.services.firebase.indexing

import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions

import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.other.DeeplinkType

import cz.zalvidor.core.R
import app.util.DeeplinkParser

object ValvaTroIndexing {

    fun viewAction(): Action {
        return Actions.newView(label, url)
    }

    /**
     * Only the update task is started; nothing waits on its result.
     */
    fun indexValvaTro() {
        FirebaseAppIndex.getInstance().update(buildIndexable())
    }

    private fun buildIndexable() = Indexable.Builder()
        .setName(label)
        .setUrl(url)
        .build()

    /**
     * Both getters are recomputed on every access, so the label follows the current string
     * resources.
     */
    private val label: String
        get() = App.getString(R.string.shortcut_fortune_wheel_label)

    private val url: String
        get() = DeeplinkParser.buildUrl(DeeplinkType.FORTUNE_WHEEL)
}
