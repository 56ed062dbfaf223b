package app.util

import android.text.InputFilter
import android.text.Spanned

// rejects any input that contains surrogate or other-symbol characters
class UnsupportedCharacterFilter : InputFilter {

    // 19 - surrogate, 28 - other symbol
    private val charTypes = listOf(19, 28)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): String? {
        // if we found bullshit, disallow input
        // else allow input
        var hasBullshit = false

        for (i in 0 until source.length) {
            val char = source[i]
            // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so either
            // half has type 19.
            if (charTypes.contains(Character.getType(char))) {
                hasBullshit = true
                break
            }
        }

        // An empty string replaces the whole insertion, while null keeps it as typed.
        return if (hasBullshit) {
            ""
        } else {
            null
        }
    }
}
