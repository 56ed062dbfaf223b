/*
 * Typed access to the SharedPreferences that the base class opens. read picks a getter by its
 * reified type argument, and sharedPrefs exposes the same prefs object. The three write helpers
 * all pass the key and value to the same setValue, either on a SharedPreferences or on an open
 * Editor.
 */
package cz.zalvidor.interactors.preferences

import android.content.Context
import android.content.SharedPreferences
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper

/**
 * [ABasePreferencesInteractor] with typed reads: [read] gives back what [putValue] and [setOnEditor] stored
 * (a key that is not stored gives the default, or false / 0 / "" / the epoch without one)
 */
abstract class BasePreferencesInteractor(
    context: Context,
    prefsName: String,
    buildConfigWrapper: BuildConfigWrapper,
    dateUtilsWrapper: TimeWrapper
) : ABasePreferencesInteractor(context, prefsName, buildConfigWrapper, dateUtilsWrapper) {

    val sharedPrefs: SharedPreferences
        get() = prefs

    /**
     * The branch is chosen by T's class at the call site. A default of the wrong type is cast with
     * as? to null, so it falls back to false, 0, 0L, 0f or 0.0. Any other T, such as
     * read<List<String>>, throws UnsupportedOperationException.
     */
    inline fun <reified T : Any> read(key: String, defaultValue: T? = null): T = when (T::class) {
        Boolean::class -> prefs.getBoolean(key, defaultValue as? Boolean ?: false)
        Int::class -> prefs.getInt(key, defaultValue as? Int ?: 0)
        Long::class -> prefs.getLong(key, defaultValue as? Long ?: 0L)
        Float::class -> prefs.getFloat(key, defaultValue as? Float ?: 0f)
        Double::class -> getDouble(key, defaultValue as? Double ?: 0.0)
        // The getter default is null, so a missing key falls to defaultValue first and then to "".
        String::class -> prefs.getString(key, null) ?: defaultValue ?: ""
        // Dates are kept as epoch millis in a Long. A missing key with no default gives
        // fromMillis(0).
        DateWrapper::class -> DateWrapper.fromMillis(prefs.getLong(key, (defaultValue as? DateWrapper)?.toMillis() ?: 0L))
        else -> throw UnsupportedOperationException("Not supported yet")
    } as T

    fun putValue(prefs: SharedPreferences, key: String, value: Any?) = prefs.setValue(key, value)

    fun SharedPreferences.setOnEditor(key: String, value: Any?) = setValue(key, value)

    fun SharedPreferences.Editor.setOnEditor(key: String, value: Any?) = setValue(key, value)
}
