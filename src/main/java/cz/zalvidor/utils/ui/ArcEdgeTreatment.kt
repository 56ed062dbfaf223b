package cz.zalvidor.utils.ui

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * ArcEdgeTreatment is an EdgeTreatment built from two radii; [flipped] swaps the order in which
 * they are used.
 */
class ArcEdgeTreatment(
    private val firstRadius: Float, private val secondRadius: Float,
    private val flipped: Boolean
) : EdgeTreatment() {
    /**
     * Flipped swaps which radius sets the start height and which sets the end x. Example: first 8,
     * second 4, flipped gives (0, 8) to (4, 0); unflipped gives (0, 4) to (8, 0).
     */
    override fun getEdgePath(length: Float, center: Float, shapePath: ShapePath) {
        if (flipped) {
            shapePath.reset(0.0F, firstRadius, 180.0F, 180 - length)
            shapePath.lineTo(secondRadius, 0.0F)
        } else {
            shapePath.reset(0.0F, secondRadius, 180.0F, 180 - length)
            shapePath.lineTo(firstRadius, 0.0F)
        }
    }
}
