/*
 * Declares the default Room database and the DAOs it exposes; Room generates the implementation,
 * so each abstract method returns a DAO bound to this database. DatabaseDaoProvider forwards most
 * of its DAO requests here, and DefaultDatabaseCallback fills socialRightsDao when the database is
 * first created.
 */
package cz.zalvidor.interactors.db

import androidx.room.RoomDatabase
import cz.zalvidor.domain.db_room.dao.defaultDb.CategoriesDao
import cz.zalvidor.domain.db_room.dao.defaultDb.CommonDao
import cz.zalvidor.domain.db_room.dao.defaultDb.CreditsHistoryDao
import cz.zalvidor.domain.db_room.dao.defaultDb.DebugDao
import cz.zalvidor.domain.db_room.dao.defaultDb.DetailProductDao
import cz.zalvidor.domain.db_room.dao.defaultDb.MapDao
import cz.zalvidor.domain.db_room.dao.defaultDb.OrdersDao
import cz.zalvidor.domain.db_room.dao.defaultDb.SocialRightsDao
import cz.zalvidor.domain.db_room.dao.defaultDb.SyncQueueEntriesDao
import cz.zalvidor.domain.db_room.dao.defaultDb.UserDao
import cz.zalvidor.domain.db_room.dao.defaultDb.VouchersDao

abstract class DefaultDatabase : RoomDatabase() {

	/**
	 * Not handed out by DatabaseDaoProvider; in the shown code it is reached only through
	 * clearDebugData's upgradeDbIfNeeded call.
	 */
	abstract fun commonDao(): CommonDao

	abstract fun vouchersDao(): VouchersDao

	abstract fun detailProductDao(): DetailProductDao
	abstract fun categoriesDao(): CategoriesDao
	abstract fun mapDao(): MapDao

	abstract fun socialRightsDao(): SocialRightsDao

	abstract fun syncQueueEntriesDao(): SyncQueueEntriesDao

	abstract fun ordersDao(): OrdersDao

	abstract fun userDao(): UserDao

	abstract fun debugDao(): DebugDao

	abstract fun creditsHistoryDao(): CreditsHistoryDao
}
