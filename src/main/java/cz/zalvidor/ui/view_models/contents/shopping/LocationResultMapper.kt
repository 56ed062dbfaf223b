package cz.zalvidor.ui.view_models.contents.shopping

import android.location.Location
import io.reactivex.functions.Function

internal object LocationResultMapper : Function<g.f.a.c.b.g.a, Location> {
    override fun apply(result: g.f.a.c.b.g.a): Location = result.b()
}
