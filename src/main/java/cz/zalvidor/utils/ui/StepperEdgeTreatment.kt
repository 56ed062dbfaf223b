package cz.zalvidor.utils.ui

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * StepperEdgeTreatment points an edge outwards by [size] in its middle, the arrow of a stepper button.
 */
class StepperEdgeTreatment(private val size: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // Negative y points out of the shape. Interpolation 0 keeps the edge straight.
        shapePath.lineTo(center, -size * interpolation)
        shapePath.lineTo(length, 0.0F)
    }
}
