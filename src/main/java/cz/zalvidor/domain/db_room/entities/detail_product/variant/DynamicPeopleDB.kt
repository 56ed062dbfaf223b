package cz.zalvidor.domain.db_room.entities.detail_product.variant

/**
 * Beds of a variant sold for a chosen number of people, embedded in product variants with the prefix
 * "dynamic_people_".
 */
data class DynamicPeopleDB(
    val beds: Int,
    val extraBeds: Int,
    val suitableForChildren: Boolean,
    val maxChildrenWithoutBed: Int
)
