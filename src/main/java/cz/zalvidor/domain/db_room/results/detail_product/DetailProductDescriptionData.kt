package cz.zalvidor.domain.db_room.results.detail_product

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.common.premises.Premise

/**
 * What the description screen of a product reads (`products`): its texts and highlights, images and premises.
 */
data class DetailProductDescriptionData(
    val id: Long,
    val name: String,
    val type: Long,
    val joke: String,
    val description: String,
    val imageId: String,
    val specialType: Int,
    val highlights: List<String>,
    val premiseId: String,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>,
    @Relation(parentColumn = "premiseId", entityColumn = "parentId", entity = PremiseDB::class)
    val premises: List<Premise>
)
