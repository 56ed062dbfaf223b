/*
 * Describes a post by its author, title, image and url, none of them nullable.
 */
package cz.zalvidor.domain.network.responses.categories.family

import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem

class PostDataItem(
    val author: AuthorDataItem,
    val title: String,
    val image: ImageDataItem,
    val url: String,
)
