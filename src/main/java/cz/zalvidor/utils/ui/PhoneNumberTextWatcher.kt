package cz.zalvidor.utils.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Watches the national-number field of a phone input. A whole number typed or pasted there ("+420 123 456 789")
 * is split: its prefix goes to [onPrefixFound], the field keeps the national number.
 */
class PhoneNumberTextWatcher(
    private val editText: EditText,
    private val onPrefixFound: (PhoneWrapper?) -> Unit
) : TextWatcher {

    private val textChangedSubject = PublishSubject.create<CharSequence>()

    init {
        // Registers itself, so creating the watcher is enough to attach it.
        editText.addTextChangedListener(this)
    }

    fun textChangedObservable(): Observable<CharSequence> = textChangedSubject

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        // Only text that starts with + is parsed as a whole number. Anything else is passed on as
        // typed.
        val wholeNumber = if (text.startsWith("+")) PhoneWrapper.fromString(text) else null
        if (wholeNumber != null) {
            onPrefixFound(wholeNumber)
            // calls this watcher again with the national number
            editText.setText(wholeNumber.number.toString())
            // setText puts the cursor at the start, so it is moved behind the number.
            editText.setSelection(editText.length())
        } else {
            textChangedSubject.onNext(text)
        }
    }
}
