/*
 * Holds an author's name and an avatar image that may be null.
 */
package cz.zalvidor.domain.network.responses.categories.family

import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem

class AuthorDataItem(
    val name: String,
    val avatar: ImageDataItem?,
)
