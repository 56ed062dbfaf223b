/*
 * Defines DEFAULT_COLOR, the fallback edge colour used when image colour data is absent.
 */
@file:JvmName("ImageDataItemKt")

package cz.zalvidor.domain.network.responses.common_data_items

const val DEFAULT_COLOR = 0
