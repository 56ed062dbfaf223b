package app.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.models.search.LocalitySearchResult

internal object LocalitySearchHelper {

    /**
     * Převede seznam položek [Municipality] na položky výsledků vyhledávání [LocalitySearchResult],
     * které seřadí
     */
    fun toSearchResults(resultList: Iterable<Municipality>): ArrayList<LocalitySearchResult> =
        resultList
            .map { LocalitySearchResult(it) }
            .toCollection(arrayListOf())
            .apply { sort() }

    fun prepareSearchResults(resultList: Iterable<Municipality>) = toSearchResults(resultList)

    /**
     * Returns text with the match in bold. When query is not in text, the offsets are taken from
     * ident. With no match in either, text comes back unstyled.
     */
    fun highlightMatch(text: String, ident: String, query: String): SpannedString {
        val lowercaseQuery = query.lowercase()

        // může být matchnuto jak s textem, tak s identem
        var indexFrom: Int
        var indexTo: Int

        // The match is case-insensitive, so text "Praha" with query "RA" bolds characters 1 to 3.
        if (text.lowercase().contains(lowercaseQuery)) {
            indexFrom = text.lowercase().indexOf(lowercaseQuery)
            indexTo = indexFrom + query.length
        } else {
            indexFrom = ident.lowercase().indexOf(query)
            indexTo = indexFrom + query.length

            // nalezený index je nutný ještě o 2 posunout, pokud je match na začátku identu
            if (indexFrom == -1) {
                return SpannedString(text)
            } else if (text.substring(indexFrom, indexTo).startsWith("- ")) {
                // When the slice at the ident offset begins with "- ", both ends move two
                // characters right.
                indexFrom += 2
                indexTo += 2
            } else if (
                text.substring(0, indexTo).let { textFromIdentStart ->
                    textFromIdentStart.contains(" - ") ||
                        textFromIdentStart.contains(" -")
                }
            ) {
                // s textem před identem, posun o dvě pozice
                indexTo += 2
            }
        }

        val builder = SpannableStringBuilder()
        builder.append(text)
        // The span covers indexFrom up to but not including indexTo. Text inserted at its start is
        // bold, and text inserted at its end is not.
        builder.setSpan(StyleSpan(Typeface.BOLD), indexFrom, indexTo, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }
}
