/*
 * Checks whether location permissions are granted and, when they are not, asks for them from a
 * fragment or an activity, always under request code 202. The activity later passes the answer to
 * checkLocationResult, which matches that code. That method reads only the first permission and
 * its result. A granted FINE permission then enqueues geofence registration through GeoService.
 * The check methods return true only when the permission is already granted; after a new request
 * they return false, and the caller must wait for the result callback.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.services.geo.GeoService
import cz.zalvidor.utils.debug.logError

object PermissionHelper {

    /**
     * Code 202 must match the value that checkLocationResult tests for, or the answer is ignored.
     */
    private fun requestPermission(fragment: Fragment, permission: Permission) {
        fragment.requestPermissions(
            arrayOf(permission.key),
            202
        )
    }

    /**
     * Zkontroluje, zda je požadováno oprávění i uděleno. Pokud ne, tak pokusí zeptat se uživatele o oprávění.
     * @return Je [permission] udělené?
     */
    fun checkLocationPermission(fragment: Fragment, permission: Permission): Boolean {
        // A fragment without a context gives false and makes no request.
        val granted = fragment.context?.let { ctx ->
            if (checkIsGrantedLocationPermission(ctx, permission)) {
                true
            } else {
                requestPermission(fragment, permission)
                false
            }
        } ?: false

        return granted
    }

    fun checkLocationPermission(activity: Activity, permission: Permission): Boolean {
        return if (checkIsGrantedLocationPermission(activity, permission)) {
            true
        } else {
            requestLocationPermission(activity, permission)
            false
        }
    }

    /**
     * Returns true only when both FINE and BACKGROUND are granted. If either is missing, both are
     * requested together.
     */
    fun checkLocationPermissionOnBackground(activity: Activity): Boolean {
        return if (checkIsGrantedLocationPermission(activity, Permission.FINE)) {
            if (checkIsGrantedLocationPermission(activity, Permission.BACKGROUND)) {
                true
            } else {
                requestLocationPermission(activity, Permission.FINE, Permission.BACKGROUND)
                false
            }
        } else {
            requestLocationPermission(activity, Permission.FINE, Permission.BACKGROUND)
            false
        }
    }

    /**
     * @return [true], pokud uživatel konkrétní oprávění povolil.
     */
    fun checkLocationResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        var result: Boolean = false

        // Only the first permission and grantResults[0] are read, so a combined FINE plus
        // BACKGROUND request is judged by FINE alone.
        if (grantResults.isNotEmpty() && requestCode == 202) {
            val permKey = permissions.firstOrNull()
            // An unknown key is logged and treated as COARSE. COARSE falls into the empty branch,
            // so the result stays false.
            val permission =
                Permission.values().firstOrNull { it.key == permKey }
                    ?: Permission.COARSE.also {
                        if (permKey != null) {
                            logError(permKey, "enum creation error for $permKey")
                        }
                    }

            when (permission) {
                Permission.FINE -> {
                    result = (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                }
                else -> {
                }
            }
        }

        // Fence registration uses the application context, so it does not depend on the calling
        // screen.
        if (result) {
            App.getAppContext().let {
                GeoService.enqueueRegisterFences(it)
            }
        }

        return result
    }

    fun checkIsGrantedLocationPermission(context: Context, permission: Permission): Boolean {
        return try {
            ContextCompat.checkSelfPermission(context, permission.key) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            logError(this, "checkIsGrantedLocationPermission error", e)
            false
        }
    }

    fun requestLocationPermission(activity: Activity, vararg permissions: Permission) {
        activity.requestPermissions(
            permissions.map { it.key }.toTypedArray(),
            202
        )
    }

    /**
     * The key is the manifest permission string, matched against the returned permission names in
     * checkLocationResult.
     */
    enum class Permission(override val key: String) : EnumKey {
        COARSE(Manifest.permission.ACCESS_COARSE_LOCATION),
        FINE(Manifest.permission.ACCESS_FINE_LOCATION),
        BACKGROUND(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}
