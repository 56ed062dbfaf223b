package cz.zalvidor.interactors.db.di

import cz.zalvidor.interactors.user.MapInteractor
import p.c.b.c

class FactoryEA(private val scope: c, private val qualifier: p.c.b.k.a?, private val parameters: (() -> Any?)?) : Function0<Any?> {

    override fun invoke(): Any? {
        val instance: MapInteractor
        instance = scope.getKoin().f().d().a(MapInteractor::class, qualifier,parameters)
        return instance

    }
}
