/*
 * Maps a partner from the API to its PartnerProfileDB entity.
 */
package cz.zalvidor.domain.network.responses.common_data_items

import cz.zalvidor.domain.db_room.entities.common.PartnerProfileDB

/**
 * The partner (seller) of products and vouchers.
 */
data class PartnerProfileDataItem(
        val id: Long,
        val ident: String?,
        val name: String?,
        val email: String?,
        val phone: Long?,
        val description: String?,
        val web: String?,
        val url: String?
) {

    /**
     * Every missing string becomes an empty string, so the entity holds no null text, while phone
     * stays a nullable Long and id is copied unchanged.
     */
    fun createPartnerProfileDb() = PartnerProfileDB(
            id = id,
            ident = ident.orEmpty(),
            name = name.orEmpty(),
            email = email.orEmpty(),
            phone = phone,
            description = description.orEmpty(),
            web = web.orEmpty(),
            url = url.orEmpty()
    )
}
