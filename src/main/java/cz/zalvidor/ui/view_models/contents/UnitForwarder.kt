package cz.zalvidor.ui.view_models.contents

import androidx.lifecycle.u

/** Forwards each [Unit] event to [liveData]. */
internal class UnitForwarder(
    private val liveData: u<Unit>
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        liveData.b(it)
    }
}
