/*
 * Predicate that passes only editor-action events ImeActions treats as Done, for filtering
 * RxTextView editor-action streams.
 */
package cz.zalvidor.uiLoginOnboarding.fragment

import android.view.inputmethod.EditorInfo
import app.util.ImeActions
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

internal object LoginImeDoneFilter : Predicate<TextViewEditorActionEvent> {

    override fun test(event: TextViewEditorActionEvent): Boolean {
        return ImeActions.isImeDone(event, EditorInfo.IME_ACTION_DONE)
    }
}
