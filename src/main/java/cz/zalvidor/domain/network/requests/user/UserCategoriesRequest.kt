/*
 * Request body carrying a list of category ids for the user.
 */
package cz.zalvidor.domain.network.requests.user

class UserCategoriesRequest(val categoryIds: List<Long>)
