/*
 * Holds one selected municipality as a locality filter and turns it into API parameters, analytics
 * pairs and a label shown to the user. With no municipality set, these give an empty map, an empty
 * list and an empty string, and isActive is false. The selection is set by updatePreselectedValue,
 * cleared by resetFilter, and carried through a Parcel. A default municipality comes from user
 * preferences injected through Koin.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.logError
import org.koin.core.KoinComponent
import org.koin.core.inject

class LocalityFilterDataItem(
    name: String,
    label: String,
    description: String?,
    val resetLabel: String?
) : ABaseFilterDataItem(
    name,
    label,
    description
), KoinComponent {

    var locality: Municipality? = null

    constructor(filter: CategoryFilter) : this(
        filter.name,
        filter.label,
        filter.description,
        filter.resetLabel
    )

    override fun getApiMap(): Map<String, String> {
        // The municipality id, converted to text, is the only value passed to the base class
        // helper.
        return locality?.let { getSimpleApiMap(it.id.toString()) } ?: emptyMap()
    }

    override fun getAnalyticsList(): List<Pair<String, String>> {
        return locality?.let { getSimpleAnalyticsList(it.name) } ?: emptyList()
    }

    override val selectedValueForUser: String
        get() = locality?.name.orEmpty()

    override fun isActive(): Boolean {
        return locality != null
    }

    override val filterType: FilterType
        get() = FilterType.LOCALITY

    override fun getPreselectedValue(): Any? {
        return locality
    }

    override fun updatePreselectedValue(data: Any) {
        try {
            // A non-Municipality argument is logged and leaves the previous locality unchanged.
            locality = data as Municipality
        } catch (ex: ClassCastException) {
            logError(this, "Expected value is API formatted date string", ex)
        }
    }

    override fun resetFilter() {
        locality = null
    }

    override fun toString(): String {
        // Gives the text "null" when no locality is set, because toString on a null String?
        // returns "null".
        return locality?.toString().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or the fields would be
     * swapped when rebuilt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(resetLabel)
        parcel.writeParcelable(locality, 0)
    }

    /**
     * Resolved lazily through Koin on first access, so Koin must be started before defaultLocality
     * is read.
     */
    val userPreferences: IUserPreferencesInteractor by inject()
    val defaultLocality: Municipality
        get() = userPreferences.municipality

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalityFilterDataItem> =
            object : Parcelable.Creator<LocalityFilterDataItem> {
                override fun createFromParcel(parcel: Parcel): LocalityFilterDataItem {
                    // Null strings read back become empty strings, so a null description or
                    // resetLabel does not come back as null.
                    return LocalityFilterDataItem(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty()
                    ).apply {
                        locality = parcel.readParcelable(Municipality::class.java.classLoader)
                    }
                }

                override fun newArray(size: Int): Array<LocalityFilterDataItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
