/*
 * Keeps Awareness API location fences around the premises nearest the device.
 * `executeFenceOperation` either clears every registered fence or, for REREGISTER, checks fine
 * location permission, clears the fences, takes a location snapshot and asks the map DAO for
 * premises ordered by distance. It then adds one enter fence per premise plus one exit fence
 * centred on the device, all in a single update request. Enter and exit fences broadcast to
 * `GeoBroadcastReceiver` through separate PendingIntents. Every Play services call blocks on
 * `Tasks.await`, so callers must stay off the main thread.
 */
package cz.zalvidor.services.geo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.location.Location
import androidx.core.net.toUri
import app.notifications.ImageNotification
import app.util.PermissionHelper
import app.ui.image.ImageLoader
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.FenceClient
import com.google.android.gms.awareness.SnapshotClient
import com.google.android.gms.awareness.fence.AwarenessFence
import com.google.android.gms.awareness.fence.FenceQueryRequest
import com.google.android.gms.awareness.fence.FenceUpdateRequest
import com.google.android.gms.awareness.fence.LocationFence
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Tasks
import cz.zalvidor.domain.db_room.results.map.MapPremise
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.exceptions.FenceWorkerException
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.CANNOT_QUERY_FENCES
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.GET_LOCATION_FAILED
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.NO_PREMISES_AVAILABLE
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.PERMISSION_NOT_GRANTED
import cz.zalvidor.interactors.db.DatabaseProvider
import cz.zalvidor.interactors.user.ToggleInteractor
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.math.cos

/**
 * Cap on premises read back from the DAO; with the exit fence added, one request holds at most 100
 * fences.
 */
private const val MAX_GEOFENCE_INSTANCES = 99
/**
 * Enter and exit PendingIntents use identical Intents, so only these distinct request codes stop
 * `getBroadcast` from returning one shared PendingIntent.
 */
private const val FENCE_RECEIVER_REQUEST_CODE_EXIT = 201
private const val FENCE_RECEIVER_REQUEST_CODE_ENTER = 202
/**
 * Premise fences are keyed by premise id strings, so this key must never equal an id's text.
 */
private const val EXIT_FENCE_KEY = "EXIT_FENCE_KEY"

class GeoFenceManager(private val context: Context) : KoinComponent {
    val db: DatabaseProvider by inject()
    val debugPreferences: ToggleInteractor by inject()

    private val fenceClient: FenceClient by lazy { Awareness.getFenceClient(context) }
    private val snapshotClient: SnapshotClient by lazy { Awareness.getSnapshotClient(context) }

    /**
     * Reads all fence keys and removes them in one update. A failed query throws
     * CANNOT_QUERY_FENCES, while a failed removal is logged and returns false. An empty key set
     * returns true without sending an update.
     */
    @Throws(FenceWorkerException::class)
    private fun removeExistingFences(): Boolean {
        val fenceKeys = try {
            val result = Tasks.await(fenceClient.queryFences(FenceQueryRequest.all()))
            result.fenceStateMap.fenceKeys
        } catch (ex: Exception) {
            throw FenceWorkerException(CANNOT_QUERY_FENCES)
        }

        if (fenceKeys.isEmpty()) {
            log("No fences to remove")
            return true
        }

        val removeFencesBuilder = FenceUpdateRequest.Builder()
        for (fenceKey in fenceKeys) {
            removeFencesBuilder.removeFence(fenceKey)
        }

        try {
            Tasks.await(fenceClient.updateFences(removeFencesBuilder.build()))
            log("Remove fences success - ${fenceKeys.size} fences removed")
        } catch (ex: Exception) {
            logDb("❌ Remove fences, ex: ${ex.message}")
            return false
        }

        return true
    }

    @Throws(FenceWorkerException::class)
    private fun reregisterFences(): Boolean {
        // The check runs before any removal, so a missing permission leaves the current fences in
        // place.
        if (!PermissionHelper.checkIsGrantedLocationPermission(context, PermissionHelper.Permission.FINE)) {
            throw FenceWorkerException(PERMISSION_NOT_GRANTED)
        }

        // The result is ignored: a failed removal still lets re-registration go ahead, but a
        // failed query throws out of this method.
        removeExistingFences()

        val location = try {
            Tasks.await(snapshotClient.location).location
        } catch (ex: Exception) {
            throw FenceWorkerException(GET_LOCATION_FAILED)
        }
        // The DAO orders premises by distance from the snapshot point before the nearest ones are
        // read back, so the returned list is ordered by distance.
        db.mapDao().sortPremisesByDistance(LatLng(location.latitude, location.longitude))

        val premises = db.mapDao().getSortedPremisesByDistance(MAX_GEOFENCE_INSTANCES)

        return when {
            premises.isNotEmpty() -> registerFences(premises, location)
            // By now the old fences are already gone, so with no premises the device is left with
            // no fences at all.
            premises.isEmpty() -> throw FenceWorkerException(NO_PREMISES_AVAILABLE)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    enum class FenceOperation {
        UNREGISTER,
        REREGISTER
    }

    /**
     * Single public entry point; each operation returns false only when the fence update itself
     * fails.
     */
    @Throws(FenceWorkerException::class)
    fun executeFenceOperation(fencesTask: FenceOperation): Boolean =
        when (fencesTask) {
            FenceOperation.UNREGISTER -> removeExistingFences()
            FenceOperation.REREGISTER -> reregisterFences()
        }

    /**
     * Assumes `premises` is non-empty and ordered nearest first; `reregisterFences` makes sure of
     * both.
     */
    @Throws(SecurityException::class)
    private fun registerFences(premises: List<MapPremise>, location: Location): Boolean {
        val registerFencesBuilder = FenceUpdateRequest.Builder()

        // The last premise is the farthest, and the exit radius is half its distance in whole
        // metres; with the farthest premise 3000 m away, the exit circle has a 1500 m radius.
        val exitDistance = getDistance(premises[premises.size - 1], location) / 2
        registerExitFence(registerFencesBuilder, location.latitude, location.longitude, exitDistance)

        val intent = Intent(context, GeoBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, FENCE_RECEIVER_REQUEST_CODE_ENTER, intent, 0)
        for (premise in premises) {
            // True while the device is within 100 m of the premise, with zero dwell time.
            val geoFenceEnter = LocationFence.`in`(premise.latitude, premise.longitude, 100.0, 0)
            // The fence key is the premise id, so a fence event can be mapped back to its premise.
            registerFencesBuilder.addFence(premise.id.toString(), geoFenceEnter, pendingIntent)
        }

        try {
            // Enter and exit fences go in one request, so they succeed or fail together.
            Tasks.await(fenceClient.updateFences(registerFencesBuilder.build()))
        } catch (ex: Exception) {
            logDb("❌ Register fences, ex: ${ex.message}")
            return false
        }

        // The debug map is built only after registration succeeds, with the exit circle drawn at
        // the same radius.
        if (BuildConfigWrapper.isEnabled()) {
            logDebugImageUrl(location, premises, "Exit distance $exitDistance m @ " +
                    "${location.latitude}, ${location.longitude}", exitDistance.toFloat())
        }

        return true
    }

    // Triggers once the device leaves the circle of the given radius around the given point
    @Throws(SecurityException::class)
    private fun registerExitFence(registerFencesBuilder: FenceUpdateRequest.Builder, lat: Double, lng: Double, distance: Int) {
        val intent = Intent(context, GeoBroadcastReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, FENCE_RECEIVER_REQUEST_CODE_EXIT, intent, 0)
        val exitFence = LocationFence.`in`(lat, lng, distance.toDouble(), 0)
        // Negating the inner fence makes it true only outside the circle.
        val fence = AwarenessFence.not(exitFence)
        registerFencesBuilder.addFence(EXIT_FENCE_KEY, fence, pendingIntent)
    }

    private fun getDistance(premise: MapPremise, location: Location): Int {
        val locA = FloatArray(1)
        // `distanceBetween` writes metres into index 0; `toInt` truncates the fraction.
        Location.distanceBetween(premise.latitude, premise.longitude, location.latitude, location.longitude, locA)
        return locA[0].toInt()
    }

    /**
     * Writes to the log and also stores the message in the debug geo history table.
     */
    private fun logDb(message: String) {
        log(message)
        db.debugDao().insertGeoHistory(message)
    }

    private fun logDebugImageUrl(
        location: Location,
        premises: List<MapPremise>,
        message: String,
        circleRadius: Float
    ) {
        // Builds a Static Maps URL: a blue marker at the device, tiny red markers at every
        // premise, and an octagon for the exit area.
        var url = """https://maps.googleapis.com/maps/api/staticmap?scale=2&size=500x500
            |&maptype=roadmap&format=png&visual_refresh=true&markers=size:small|color:blue|
            |${location.latitude},${location.longitude}""".trimMargin()
        url += "&markers=size:tiny|color:red|"
        premises.forEach { url += getPointString(it.latitude, it.longitude) }
        // Strips the `|` left after the last premise point.
        url = url.removeTrailingSeparator()

        url += getExitAreaCirclePath(location.latitude, location.longitude, circleRadius.toDouble())
        log("Registered fences map image url: $url")

        // The image is downloaded only when `isOnline` is true; a null bitmap shows no
        // notification, and tapping the notification opens the URL.
        if (debugPreferences.isOnline()) {
            val image = ImageLoader.fromUrl(url).imageUrlBlocking(context)
            image?.let {
                val contentUri = url.toUri()
                val contentIntent = Intent(ACTION_VIEW, contentUri)
                val pendingIntent = PendingIntent.getActivity(context, 0, contentIntent, 0)

                ImageNotification(
                    context = context, channelId = PushGroup.NEARBY.toString(), title = message,
                    bitmap = it, action = pendingIntent
                ).show()
            }
        }
    }

    /**
     * Drops the last character unconditionally, so it relies on the string ending in the `|` that
     * `getPointString` appends.
     */
    private fun String.removeTrailingSeparator() = this.substring(0, this.length - 1)

    // Octagon approximating the exit circle, using roughly 111111 m per degree of latitude
    private fun getExitAreaCirclePath(centerLat: Double, centerLng: Double, meterRadius: Double): String {
        // 0.71 approximates sin 45°, placing the diagonal vertices on the circle. For 1500 m at
        // 50° latitude, the radius is about 0.0135°, the diagonal latitude offset about 0.0096°,
        // and the longitude offsets about 0.0149° and 0.0210° after dividing by cos 50° ≈ 0.643.
        val removeHeightDegrees = 0.71 * meterRadius / 111111
        val removeWidthDegrees = removeHeightDegrees / cos(Math.toRadians(centerLat))
        val degreesRadius = meterRadius / 111111
        val maxDegreesLatRadius = degreesRadius
        val maxDegreesLngRadius = degreesRadius / cos(Math.toRadians(centerLat))

        // A transparent outline with a semi-transparent green fill in 0xRRGGBBAA form.
        var url = "&path=color:0x00000000|" +
                "fillcolor:0x00FF0066|"

        // The nine points start and end at the top vertex to close the polygon, and only the last
        // point loses its separator.
        url += getPointString(centerLat + maxDegreesLatRadius, centerLng)
        url += getPointString(centerLat + removeHeightDegrees, centerLng + removeWidthDegrees)
        url += getPointString(centerLat, centerLng + maxDegreesLngRadius)
        url += getPointString(centerLat - removeHeightDegrees, centerLng + removeWidthDegrees)
        url += getPointString(centerLat - maxDegreesLatRadius, centerLng)
        url += getPointString(centerLat - removeHeightDegrees, centerLng - removeWidthDegrees)
        url += getPointString(centerLat, centerLng - maxDegreesLngRadius)
        url += getPointString(centerLat + removeHeightDegrees, centerLng - removeWidthDegrees)
        url += getPointString(centerLat + maxDegreesLatRadius, centerLng).removeTrailingSeparator()

        return url
    }

    /**
     * Every point ends in the `|` separator that `removeTrailingSeparator` later trims.
     */
    private fun getPointString(lat: Double, lng: Double) = "$lat,$lng|"
}
