/*
 * Seeds the social login permissions when Room first creates the default database. onCreate queues
 * a background write of seven SocialRightDB rows, three Facebook and four Google, through
 * socialRightsDao.replaceSocialRights.
 */
package cz.zalvidor.interactors.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.res.StringIds2
import app.util.BackgroundExecutor
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.enums.db.SocialRightTypeDb
import org.koin.core.KoinComponent
import org.koin.core.inject

class DefaultDatabaseCallback : RoomDatabase.Callback(), KoinComponent {

	/**
	 * Resolved lazily from Koin on first access, which happens inside the background task rather
	 * than when the callback is constructed.
	 */
	private val defaultDatabase: DefaultDatabase by inject()

	override fun onCreate(db: SupportSQLiteDatabase) {
		super.onCreate(db)

		// The write runs after onCreate returns, so a read made right after the database opens can
		// still find no rights.
		BackgroundExecutor.execute {
			defaultDatabase.socialRightsDao()
					.replaceSocialRights(createLoginRights())
		}
	}

	@Suppress("SpellCheckingInspection")
	private fun createLoginRights(): List<SocialRightDB> {
		val facebookReadPermission = SocialRightTypeDb.FACEBOOK
		val googleAuth = SocialRightTypeDb.GOOGLE
		// The third argument is true only for the profile and email entries of each provider; the
		// key "email" appears twice, told apart by the provider type in the last argument.
		return arrayListOf(
				SocialRightDB(
						"public_profile",
						App.getString(StringIds2.login_rights_public_profile),
						true,
						facebookReadPermission
				),
				SocialRightDB(
						"email",
						App.getString(StringIds2.login_rights_email),
						true,
						facebookReadPermission
				),
				SocialRightDB(
						"user_birthday",
						App.getString(StringIds2.login_rights_user_birthday),
						false,
						facebookReadPermission
				),
				SocialRightDB(
						"profile",
						App.getString(StringIds2.login_rights_public_profile),
						true,
						googleAuth
				),
				SocialRightDB("email", App.getString(StringIds2.login_rights_email), true, googleAuth),
				SocialRightDB(
						"https://www.googleapis.com/auth/user.birthday.read",
						App.getString(StringIds2.login_rights_user_birthday),
						false,
						googleAuth
				),
				SocialRightDB(
						"https://www.googleapis.com/auth/user.phonenumbers.read",
						App.getString(StringIds2.login_rights_user_friends),
						false,
						googleAuth
				)
		)
	}
}
