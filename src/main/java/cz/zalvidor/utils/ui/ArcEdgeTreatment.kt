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
    override fun a(length: Float, center: Float, shapePath: ShapePath) {
        if (flipped) {
            shapePath.a(0.0F, firstRadius, 180.0F, 180 - length)
            shapePath.a(secondRadius, 0.0F)
        } else {
            shapePath.a(0.0F, secondRadius, 180.0F, 180 - length)
            shapePath.a(firstRadius, 0.0F)
        }
    }
}
