package cz.zalvidor.services.workers

import cz.zalvidor.app.App
import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.ui.widget.VouchersListWidget
import cz.zalvidor.utils.date_time.TimerSet

/**
 * Brings the home-screen vouchers list widgets up to date: the logged-in or logged-out state and the stored vouchers.
 */
class VouchersListWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {
    override val name = "vouchers list"

    override fun doWork() {
        // With no widget on the home screen there is nothing to refresh.
        if (!VouchersListWidget.isAdded(App.getAppContext())) {
            return
        }
        VouchersListWidget.refreshState(userPreferences.isRegistered)
        VouchersListWidget.refreshList()
    }
}
