package cz.zalvidor.interactors.db

import androidx.room.RoomDatabase
import cz.zalvidor.domain.db_room.dao.deliveries.CommonDao
import cz.zalvidor.domain.db_room.dao.deliveries.DeliveriesDao

/**
 * The delivery points (pickup premises of the carriers); shipped as the asset `room_deliveries`.
 */
abstract class DeliveryDatabase : RoomDatabase() {

	/**
	 * These are abstract DAO getters; the implementation creates each DAO once and then reuses it.
	 */
	abstract fun commonDao(): CommonDao

	abstract fun deliveriesDao(): DeliveriesDao
}
