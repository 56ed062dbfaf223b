package cz.zalvidor.domain.db_room.entities.map

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A product shown on the map; [imageId] is the parentId of its main image.
 */
@Entity(tableName = "map_products", indices = [Index(value = ["imageId"], unique = true)])
data class MapProductDB(
    @PrimaryKey
    val id: Long,
    val name: String,
    val mainVariantPrice: MoneyWrapper,
    val endTime: DateWrapper,
    val imageId: String = ImageDB.createParentId(ImageTypeDb.MAP_DEAL, id)
)
