/*
 * Checks MessageFormatter.highlight under Robolectric with a plain Application. The format string
 * is filled with the value, and the value's range carries a bold StyleSpan, plus a
 * ForegroundColorSpan when a colour is given. Each span's range is read back with getSpanStart and
 * getSpanEnd and compared as a substring.
 */
package cz.zalvidor.utils.ui

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// a message shows its value (product name, credits, time) highlighted: bold, and coloured when asked
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageFormatterTest {

    @Test
    fun valueIsHighlightedWhereThePlaceholderWas() {
        // A null colour means only the bold span is added.
        val message = MessageFormatter.highlight("Děkujeme za nákup %1\$s.", "Wellness pro dva", null)

        assertEquals("Děkujeme za nákup Wellness pro dva.", message.toString())
        val bold = message.getSpans(0, message.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("Wellness pro dva", message.substring(message.getSpanStart(bold), message.getSpanEnd(bold)))
        // No colour span is added when no colour is given.
        assertEquals(0, message.getSpans(0, message.length, ForegroundColorSpan::class.java).size)
    }

    @Test
    fun colouredValue() {
        // %% is an escaped percent sign. It becomes one character, and the span must still cover
        // exactly the value 120.
        val message = MessageFormatter.highlight("Na 100%% máte %s kreditů", "120", Color.RED)

        assertEquals("Na 100% máte 120 kreditů", message.toString())
        val colour = message.getSpans(0, message.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, colour.foregroundColor)
        assertEquals("120", message.substring(message.getSpanStart(colour), message.getSpanEnd(colour)))
    }
}
