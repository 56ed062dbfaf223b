/*
 * Posts one event of each of three kinds on a fresh RxBus. It then checks with RxJava test
 * observers that each stream got exactly its own value. The observers subscribe before anything is
 * posted, so every value is captured.
 */
package cz.zalvidor.utils.rx

import cz.zalvidor.domain.network.ProgressEvent
import cz.zalvidor.services.ServiceState
import org.junit.Assert.assertEquals
import org.junit.Test

// the app-wide bus hands each posted event to the observers of its type only
class RxBusTest {

    @Test
    fun eventReachesObserversOfItsTypeOnly() {
        val bus = RxBus()
        val downloads = bus.events().test()
        val workers = bus.workerChannel.test()
        val states = bus.serviceChannel.test()

        bus.post(ProgressEvent("voucher-42.pdf", 200, 50))
        bus.postWorkerFinished("vouchers")
        bus.postState(ServiceState.FINISHED_SUCCESSFULLY)

        downloads.assertValues(ProgressEvent("voucher-42.pdf", 200, 50))
        // progress is derived from the other two values: 50 of 200 gives 25.
        assertEquals(25, downloads.values().single().progress)
        workers.assertValues("vouchers")
        states.assertValues(ServiceState.FINISHED_SUCCESSFULLY)
    }
}
