package app.util

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent

/**
 * Helpers for RxBinding's editor action events.
 */
object ImeActions {

    /** whether the keyboard's action button [imeAction] (e.g. EditorInfo.IME_ACTION_DONE) was pressed */
    fun isImeDone(event: TextViewEditorActionEvent, imeAction: Int): Boolean = event.actionId() == imeAction
}
