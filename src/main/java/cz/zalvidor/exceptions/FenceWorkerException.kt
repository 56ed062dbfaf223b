package cz.zalvidor.exceptions

/**
 * The geofence work (GeoFenceManager, EnterFenceWorker) was interrupted for the [reason].
 */
class FenceWorkerException(val reason: InterruptedReason) : Exception("Fence work interrupted: $reason") {

    /**
     * Compares enum constants, so this is true only when the work stopped for exactly [reason].
     */
    fun isInterruptedReason(reason: InterruptedReason) = this.reason == reason

    enum class InterruptedReason {
        CANNOT_QUERY_FENCES,
        GET_LOCATION_FAILED,
        NO_PREMISES_AVAILABLE,
        PERMISSION_NOT_GRANTED
    }
}
