package cz.zalvidor.utils.ui

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

/**
 * CutCornerTreatment is a CornerTreatment whose path starts at the origin and passes through a
 * point offset by [cornerRadius].
 */
class CutCornerTreatment(private val cornerRadius: Float) : CornerTreatment() {
    /**
     * Draws a two-segment cut through a raised midpoint. Example: length 20, center 10,
     * cornerRadius 6 gives (0, 0) to (10, 6) to (20, 0).
     */
    override fun getCornerPath(shapePath: ShapePath, length: Float, center: Float, interpolation: Float) {
        shapePath.reset(0.0F, 0.0F)
        shapePath.lineTo(center, cornerRadius)
        shapePath.lineTo(length, 0.0F)
    }
}
