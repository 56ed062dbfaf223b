/*
 * Narrows a fixed list of three bank apps to those installed on the device at or above a minimum
 * version code. supportedBankApps asks the package manager on every access, so the result follows
 * installs and removals without caching.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import app.res.Drawables
import app.res.StringIds2

/**
 * Lists the bank applications that are installed in a supported version.
 */
class BankAppHelper(private val context: Context) {

    /**
     * A minVersionCode of 0 accepts any installed version; the second entry needs 41007 or higher,
     * so version 41006 is left out.
     */
    private val bankApps: List<BankAppInfo> = listOf(
            BankAppInfo("cz.rb.app.smartphonebanking", StringIds2.shopping_payment_app_raiffeisenbank, Drawables.ic_rb, 0),
            BankAppInfo("eu.inmite.prj.kb.mobilbank", StringIds2.shopping_payment_app_kb, Drawables.ic_kb, 41007),
            BankAppInfo("cz.kb.mba.business", StringIds2.shopping_payment_app_kb_business, Drawables.ic_kb, 0)
    )

    val supportedBankApps: List<BankAppInfo>
        get() {
            return bankApps.filter {
                isSupported(context, it)
            }
        }

    private fun isSupported(context: Context, bankAppInfo: BankAppInfo): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(bankAppInfo.appPackage, PackageManager.GET_ACTIVITIES)
            packageInfo.versionCode >= bankAppInfo.minVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that is not installed counts as unsupported rather than failing the whole
            // filter.
            false
        }
    }

    class BankAppInfo(val appPackage: String, val nameRes: Int, val iconRes: Int, val minVersionCode: Int) {
        // the names the payment items read the package by
        val packageName: String get() = appPackage
        val bankAppPackage: String get() = appPackage
    }

    companion object
}
