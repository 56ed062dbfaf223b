/*
 * Builds a fixed Facebook LoginResult from constant fake values for the fake login; the private
 * constructor leaves instance as the way to get one.
 */
package cz.zalvidor.utils.debug

import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginResult

/**
 * Prepared login data for the fake login (debug preference), which skips the Facebook SDK.
 */
class FakeLoginData private constructor() {

	fun facebookLoginResult(): LoginResult {
		val permissions = setOf(PERMISSION)
		// The only granted permission is public_profile; the result reports that set as recently
		// granted and none as denied.
		val token = AccessToken(TOKEN, APPLICATION_ID, USER_ID, permissions, null, null,
				AccessTokenSource.TEST_USER, null, null, null)
		return LoginResult(token, permissions, emptySet())
	}

	companion object {
		private const val TOKEN = "fake-facebook-token"
		private const val APPLICATION_ID = "fake-application"
		private const val USER_ID = "fake-user"
		private const val PERMISSION = "public_profile"

		val instance = FakeLoginData()
	}
}
