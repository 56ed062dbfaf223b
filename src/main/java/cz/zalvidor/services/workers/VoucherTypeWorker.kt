/*
 * Runs one database step, the voucher DAO's setVouchersType, as the work of a timed base worker
 * named token registration.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.utils.date_time.TimerSet

class VoucherTypeWorker(timerSet: TimerSet) : ABaseWorker(timerSet)
{
    override val name = "token registration"
    companion object
    {

    }
    override fun doWork()
    {
        db.voucherDao().setVouchersType()
    }
}
