package cz.fenvonex.overflowindicator

import android.content.res.Resources

object DensityUtils {

    /**
     * Converts a value in density independent pixels to device pixels.
     *
     * @param dp      A value in dp (density independent pixels)
     */
    fun dpToPx(dp: Double): Int {
        // toInt truncates toward zero, so 1.5 dp at density 1.0 gives 1 px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
