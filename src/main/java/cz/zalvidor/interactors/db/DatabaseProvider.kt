/*
 * Declares one access point for the app's DAO objects: each abstract accessor returns one DAO and
 * must be implemented, and two abstract functions clear stored data. The default functions and
 * properties further down add other names for those DAOs, and each one only calls its matching
 * accessor.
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

interface DatabaseProvider {

    fun clearDefaultDb()

    fun clearDebugData()

    fun socialRightsDao(): SocialRightsDao

    fun categoriesDao(): CategoriesDao

    fun mapDao(): MapDao

    fun detailProductDao(): DetailProductDao

    fun deliveriesDao(): DeliveriesDao

    fun municipalitiesDao(): MunicipalitiesDao

    fun userDao(): UserDao

    fun creditsHistoryDao(): CreditsHistoryDao

    fun debugDao(): DebugDao

    fun ordersDao(): OrdersDao

    fun vouchersDao(): VouchersDao

    fun syncQueueEntriesDao(): SyncQueueEntriesDao

    // the other names the callers use for the same DAOs
    fun voucherDao(): VouchersDao = vouchersDao()

    /**
     * This is a computed getter with no backing field, so every read calls vouchersDao() again and
     * returns whatever the implementation gives at that moment.
     */
    val vouchersDao: VouchersDao get() = vouchersDao()

    val ordersDao: OrdersDao get() = ordersDao()

    /**
     * Same DAO as the ordersDao property, under a shorter name.
     */
    val orders: OrdersDao get() = ordersDao()

    val userDao: UserDao get() = userDao()

    val municipalitiesDao: MunicipalitiesDao get() = municipalitiesDao()

    /**
     * Returns the DebugDao from debugDao(), not a separate DAO type.
     */
    fun geoDao(): DebugDao = debugDao()

    fun productDao(): DetailProductDao = detailProductDao()

    /**
     * This alias and getCategoryDao both return the CategoriesDao from categoriesDao().
     */
    fun categoryProductsDao(): CategoriesDao = categoriesDao()

    fun getCategoryDao(): CategoriesDao = categoriesDao()
}
