package cz.zalvidor.interactors.db

import androidx.room.RoomDatabase
import cz.zalvidor.domain.db_room.dao.municipalities.CommonDao
import cz.zalvidor.domain.db_room.dao.municipalities.MunicipalitiesDao

/**
 * The municipalities the user picks localities from; shipped as the asset `room_municipalities`.
 */
abstract class MunicipalityDatabase : RoomDatabase() {

	/**
	 * Each DAO is created once per database and then reused.
	 */
	abstract fun commonDao(): CommonDao

	abstract fun municipalitiesDao(): MunicipalitiesDao
}
