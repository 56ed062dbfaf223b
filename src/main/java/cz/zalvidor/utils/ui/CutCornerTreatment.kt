package cz.zalvidor.utils.ui

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

/**
 * CutCornerTreatment is a CornerTreatment whose path starts at the origin and passes through a
 * point offset by [cornerRadius].
 */
class CutCornerTreatment(private val cornerRadius: Float) : CornerTreatment() {
    override fun a(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        shapePath.b(0.0F, 0.0F)
        shapePath.a(center, cornerRadius)
        shapePath.a(length, 0.0F)
    }
}
