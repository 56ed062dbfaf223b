/*
 * Wraps a municipality as a search suggestion that can be sorted and sent through a Parcel.
 * Sorting uses a default-locale collator on the same body text that is displayed. Parceling writes
 * only the wrapped municipality, and the Parcel constructor rebuilds the wrapper from it.
 */
package cz.zalvidor.domain.models.search

import android.os.Parcel
import android.os.Parcelable
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import java.text.Collator
import java.util.Locale

class LocalitySearchResult(val result: Municipality) : Comparable<LocalitySearchResult>, SearchSuggestion {

    val ident: String = result.ident

    override fun getBody(): String {
        val localToLevel = result.name.lowercase(Locale.getDefault());
        val realmToLevel = result.district.lowercase(Locale.getDefault());
        // The district is left out when the lower-cased name already contains it; for example,
        // name "Kolín" with district "Kolín" gives "Kolín", while "Lhota" with "Kladno" gives
        // "Lhota, Kladno".
        return if (localToLevel.contains(realmToLevel)) result.name else "${result.name}, ${result.district}"
    }

    /**
     * The non-null assertion throws if the parcel holds no municipality.
     */
    constructor(`in`: Parcel) : this(`in`.readParcelable<Municipality>(Municipality::class.java.classLoader)!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun compareTo(other: LocalitySearchResult): Int {
        val collator = Collator.getInstance(Locale.getDefault())
        return collator.compare(this.body, other.body);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalitySearchResult> = object : Parcelable.Creator<LocalitySearchResult> {
            override fun createFromParcel(source: Parcel): LocalitySearchResult {
                return LocalitySearchResult(source)
            }

            override fun newArray(size: Int): Array<LocalitySearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
