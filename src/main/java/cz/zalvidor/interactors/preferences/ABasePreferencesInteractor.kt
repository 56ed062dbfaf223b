/*
 * Opens one private SharedPreferences file by name when the object is built and gives subclasses
 * typed write helpers on top of it. Every write goes through the Editor.setValue type dispatch.
 * The SharedPreferences set and setValue extensions open an editor, write one key and apply it.
 * Doubles are stored as raw long bits, so they must be read back through getDouble.
 */
package cz.zalvidor.interactors.preferences

import android.content.Context
import android.content.SharedPreferences
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.enums.user.UserLevel
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * Base class for those preferences interactors who want to store their preferences in SharedPreferences
 */
abstract class ABasePreferencesInteractor(context: Context, prefsName: String, val buildConfigWrapper: BuildConfigWrapper, val dateUtilsWrapper: TimeWrapper) {

    val prefs: SharedPreferences

    init {
        // MODE_PRIVATE limits the file to this app; subclasses passing the same prefsName share
        // one file.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }


    /**
     * Removes every key in the file, including keys written by other holders of the same name;
     * apply updates memory at once and writes to disk later.
     */
    open fun clear() {
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Enables prefs[key] = value, which resolves to the SharedPreferences.setValue extension, so
     * each assignment applies its own editor.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        setValue(key, value)
    }


    fun SharedPreferences.Editor.setValue(key: String, value: Any?) {

        // A null value goes to putString(key, null), which Android treats the same as removing the
        // key.
        when (value) {
            null -> {
                putString(key, null)
            }
            is Int -> {
                putInt(key, value)
            }
            is String -> {
                putString(key, value)
            }
            is Boolean -> {
                putBoolean(key, value)
            }
            is Float -> {
                putFloat(key, value)
            }
            is Long -> {
                putLong(key, value)
            }
            is Double -> {
                // Example: 1.5 is stored as the long 0x3FF8000000000000, and getDouble turns it
                // back with longBitsToDouble.
                putLong(key, doubleToLong(value))
            }
            is DateWrapper -> {
                putLong(key, value.toMillis())
            }
            is Gender -> {
                // Gender, UserLevel and GemStatus are stored as their toString() text, so changing
                // that text changes what is stored.
                putString(key, value.toString())
            }
            is UserLevel -> {
                putString(key, value.toString())
            }
            is GemStatus -> {
                putString(key, value.toString())
            }
            is PhoneWrapper -> {
                putString(key, value.asString())
            }
            else -> {
                // Any other type, such as a Set<String>, fails here when written instead of being
                // silently skipped.
                throw UnsupportedOperationException("Not supported yet")
            }
        }
    }

    operator fun SharedPreferences.Editor.set(key: String, value: Any?) {
        setValue(key, value)
    }

    /**
     * The contains check keeps a missing key from being read as 0.0 from the 0L fallback; a key
     * that holds a non-Long value makes getLong throw ClassCastException.
     */
    fun getDouble(key: String, defaultValue: Double) = if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L)) else defaultValue

    private fun doubleToLong(value: Double): Long {
        return java.lang.Double.doubleToRawLongBits(value)
    }

    /**
     * Remove all keys in the parameter from Shared Prefs
     */
    fun removeAll(vararg keys: String) {
        // All removals share one editor and one apply, so they are applied together.
        val editor = prefs.edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
    }

    /**
     * Check if Shared Prefs contains all keys in parameters
     */
    fun containsAll(vararg keys: String): Boolean {
        // Stops at the first missing key; with no keys passed, it returns true.
        for (key in keys) {
            if (!prefs.contains(key)) {
                return false
            }
        }

        return true

    }

    /**
     * Writes a single value through a new editor and applies it.
     */
    fun SharedPreferences.setValue(key: String, value: Any?) {
        // Each call opens its own editor. To write several keys at once, use prefs.edit() with the
        // Editor extensions and a single apply.
        val editor = edit()
        editor.setValue(key, value)
        editor.apply()
    }

    companion object {
    }
}
