/*
 * Both entry points share findInjector, which builds a new injector instance on every call. When
 * no class below Any has one, saving and restoring are both skipped silently.
 */
package cz.zalvidor.ui.fragments

import android.os.Bundle
import icepick.Injector

/**
 * Saves and restores a fragment's @State fields through its generated `<Class>$$Icepick` injector
 * (the nearest one up the class hierarchy), as Icepick.saveInstanceState/restoreInstanceState do.
 */
object SavedStateHelper {

    fun onCreate(target: Any, savedInstanceState: Bundle?) {
        // A null bundle means a fresh start, so there is nothing to restore.
        if (savedInstanceState == null) return
        findInjector(target)?.restore(target, savedInstanceState)
    }

    fun onSaveInstanceState(target: Any, outState: Bundle) {
        findInjector(target)?.save(target, outState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun findInjector(target: Any): Injector.Object<Any>? {
        var cls: Class<*>? = target.javaClass
        // For MyFragment extending BaseFragment, MyFragment$$Icepick is tried first and then
        // BaseFragment$$Icepick; the walk stops before Any.
        while (cls != null && cls != Any::class.java) {
            val injector = try {
                Class.forName(cls.name + "\$\$Icepick", true, cls.classLoader)
            } catch (e: ClassNotFoundException) {
                null
            }
            if (injector != null) {
                // The injector class needs a no-argument constructor, and the cast to
                // Injector.Object<Any> is unchecked.
                return injector.getDeclaredConstructor().newInstance() as Injector.Object<Any>
            }
            cls = cls.superclass
        }
        return null
    }
}
