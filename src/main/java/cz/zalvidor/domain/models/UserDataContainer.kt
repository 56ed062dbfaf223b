/*
 * Pairs user info with its editable attributes; both can be replaced.
 */
package cz.zalvidor.domain.models

import cz.zalvidor.domain.enums.user.UserEditableAttributes

class UserDataContainer(var userInfo: UserInfo, var editableAttributes: List<UserEditableAttributes>)
