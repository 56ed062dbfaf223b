/*
 * Builds three Room databases, each in its own file, and wraps them in one `DatabaseDaoProvider`.
 * That provider is also bound as `IDbRoomInteractor`, which `AccountUtils` in `appModule`
 * requests. Each database opens only once, when first requested.
 */
package app.di

import androidx.room.Room
import cz.zalvidor.app.App
import cz.zalvidor.interactors.db.DatabaseDaoProvider
import cz.zalvidor.interactors.db.DatabaseProvider
import cz.zalvidor.interactors.db.DefaultDatabase
import cz.zalvidor.interactors.db.DefaultDatabaseCallback
import cz.zalvidor.interactors.db.DeliveryDatabase
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.db.MunicipalityDatabase
import cz.zalvidor.interactors.db.di.DefaultMigrations
import org.koin.dsl.bind
import org.koin.dsl.module

val databaseModule = module {
	single {
		Room.databaseBuilder(App.getAppContext(), DefaultDatabase::class.java, "room_default").also {
			it.addCallback(DefaultDatabaseCallback())
			// Upgrades from versions 1 or 2 drop and recreate the data. Other upgrades must be
			// covered by `DefaultMigrations`, or Room throws when it opens the database.
			it.fallbackToDestructiveMigrationFrom(1, 2)
			val migrations = DefaultMigrations.getMigrations()
			it.addMigrations(
				*migrations
			)
		}.build()
	}

	single {
		Room.databaseBuilder(App.getAppContext(), MunicipalityDatabase::class.java, "room_municipalities").apply {
			// On first creation the file is copied from the bundled asset. After that, any version
			// change wipes the stored data.
			createFromAsset("room_municipalities")
			fallbackToDestructiveMigration()
		}.build()
	}

	single {
		Room.databaseBuilder(App.getAppContext(), DeliveryDatabase::class.java, "room_deliveries").apply {
			createFromAsset("room_deliveries")
			fallbackToDestructiveMigration()
		}.build()
	}

	single<DatabaseProvider> {
		DatabaseDaoProvider(
			get<DefaultDatabase>(),
			get<MunicipalityDatabase>(),
			get<DeliveryDatabase>()
		)
	} bind IDbRoomInteractor::class
}
