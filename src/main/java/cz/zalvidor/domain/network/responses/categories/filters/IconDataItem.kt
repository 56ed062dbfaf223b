/*
 * Holds three density variants of an icon URL, read from the Gson keys url, url@2x and url@3x, and
 * chooses one on every read from the app's current display density.
 */
package cz.zalvidor.domain.network.responses.categories.filters

import com.google.gson.annotations.SerializedName
import cz.zalvidor.app.App

class IconDataItem(
    @SerializedName("url")
    private val urlMDPI: String,
    @SerializedName("url@2x")
    private val urlXHDPI: String,
    @SerializedName("url@3x")
    private val urlXXHDPI: String
) {
    // Picks the icon variant matching the screen density
    val iconUrl: String
        get() {
            val densityDpi = App.getAppContext().resources.displayMetrics.densityDpi
            return when {
                // Up to 160 dpi gives the base URL, up to 320 the @2x one, anything higher @3x;
                // for example 240 dpi picks @2x.
                densityDpi <= 160 -> urlMDPI
                densityDpi <= 320 -> urlXHDPI
                else -> urlXXHDPI
            }
        }
}
