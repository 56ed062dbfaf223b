/*
 * Registers a single shared FacebookUtilsForViewModel instance with Koin.
 */
package app.login.di

import app.login.utils.FacebookUtilsForViewModel
import org.koin.dsl.module

val loginModule = module {

    single { FacebookUtilsForViewModel() }

}
