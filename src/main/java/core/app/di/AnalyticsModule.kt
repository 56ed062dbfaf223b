/*
 * Exposes the Koin analyticsModule through this package.
 */
package core.app.di

import app.di.analyticsModule
import org.koin.core.module.Module

fun getAnalyticsModule(): Module = analyticsModule
