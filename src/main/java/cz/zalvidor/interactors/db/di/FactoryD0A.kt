package cz.zalvidor.interactors.db.di

import cz.zalvidor.interactors.user.UserInteractor
import p.c.b.c

class FactoryD0A(private val scope: c, private val qualifier: p.c.b.k.a?, private val parameters: (() -> Any?)?) : Function0<Any?> {

    override fun invoke(): Any? {
        val instance: UserInteractor
        instance = scope.getKoin().f().d().a(UserInteractor::class, qualifier,parameters)
        return instance

    }
}
