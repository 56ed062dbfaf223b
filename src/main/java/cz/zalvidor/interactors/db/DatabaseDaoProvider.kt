/*
 * Maps each DAO request from DatabaseProvider onto one of three injected databases: municipalities
 * and deliveries each have their own, and every other DAO comes from the default one. Apart from
 * the two clearing methods, each override simply returns the matching DAO and holds no state of
 * its own.
 */
package cz.zalvidor.interactors.db

import cz.zalvidor.domain.db_room.dao.defaultDb.CategoriesDao
import cz.zalvidor.domain.db_room.dao.defaultDb.CreditsHistoryDao
import cz.zalvidor.domain.db_room.dao.defaultDb.DebugDao
import cz.zalvidor.domain.db_room.dao.defaultDb.DetailProductDao
import cz.zalvidor.domain.db_room.dao.defaultDb.MapDao
import cz.zalvidor.domain.db_room.dao.defaultDb.OrdersDao
import cz.zalvidor.domain.db_room.dao.defaultDb.SocialRightsDao
import cz.zalvidor.domain.db_room.dao.defaultDb.SyncQueueEntriesDao
import cz.zalvidor.domain.db_room.dao.defaultDb.UserDao
import cz.zalvidor.domain.db_room.dao.defaultDb.VouchersDao
import cz.zalvidor.domain.db_room.dao.deliveries.DeliveriesDao
import cz.zalvidor.domain.db_room.dao.municipalities.MunicipalitiesDao

class DatabaseDaoProvider(
		private val default: DefaultDatabase,
		private val municipalities: MunicipalityDatabase,
		private val deliveries: DeliveryDatabase
) : DatabaseProvider {

	/**
	 * Municipality and delivery DAOs read from their own databases, so default-database operations
	 * never touch their data.
	 */
	override fun municipalitiesDao(): MunicipalitiesDao = municipalities.municipalitiesDao()

	override fun deliveriesDao(): DeliveriesDao = deliveries.deliveriesDao()

	override fun detailProductDao(): DetailProductDao = default.detailProductDao()

	override fun mapDao(): MapDao = default.mapDao()

	override fun categoriesDao(): CategoriesDao = default.categoriesDao()

	override fun vouchersDao(): VouchersDao = default.vouchersDao()

	override fun userDao(): UserDao = default.userDao()

	override fun ordersDao(): OrdersDao = default.ordersDao()

	override fun creditsHistoryDao(): CreditsHistoryDao = default.creditsHistoryDao()

	override fun syncQueueEntriesDao(): SyncQueueEntriesDao = default.syncQueueEntriesDao()

	override fun socialRightsDao(): SocialRightsDao = default.socialRightsDao()

	override fun debugDao(): DebugDao = default.debugDao()

	/**
	 * Clears only the default database's tables; municipality and delivery data remain.
	 */
	override fun clearDefaultDb() = default.clearAllTables()

	/**
	 * Runs upgradeDbIfNeeded on the common DAO of all three databases, in order, before deleting
	 * old history through the default database's debug DAO.
	 */
	override fun clearDebugData() {
		default.commonDao().upgradeDbIfNeeded()
		municipalities.commonDao().upgradeDbIfNeeded()
		deliveries.commonDao().upgradeDbIfNeeded()
		default.debugDao().deleteOldHistory()
	}
}
