/*
 * Installs packages through Robolectric's shadow package manager and checks the package names that
 * BankAppHelper.supportedBankApps returns. The second app is first installed one version below
 * what it needs, then at that version.
 */
package app.util

import android.app.Application
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// the bank-app payment offers only the bank apps that are installed in a supported version
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankAppHelperTest {

    @Test
    fun offersInstalledAppsFromTheirMinimalVersion() {
        val context = RuntimeEnvironment.getApplication()
        val packages = shadowOf(context.packageManager)
        // versionCode is the deprecated int field. Setting it fixes the version the installed
        // package reports.
        fun install(name: String, version: Int) = packages.installPackage(PackageInfo().apply {
            packageName = name
            @Suppress("DEPRECATION")
            versionCode = version
        })
        install("cz.rb.app.smartphonebanking", 1)
        install("eu.inmite.prj.kb.mobilbank", 41006)
        assertEquals(listOf("cz.rb.app.smartphonebanking"), BankAppHelper(context).supportedBankApps.map { it.appPackage })

        // Installing the same package name again replaces its entry. Version 41006 is left out and
        // 41007 is offered, which places the second app's minimum at 41007.
        install("eu.inmite.prj.kb.mobilbank", 41007)
        assertEquals(listOf("cz.rb.app.smartphonebanking", "eu.inmite.prj.kb.mobilbank"),
                BankAppHelper(context).supportedBankApps.map { it.appPackage })
    }
}
