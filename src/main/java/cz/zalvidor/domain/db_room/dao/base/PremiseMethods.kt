/*
 * Extends the address statements with Room deletes and inserts for premises and their contacts,
 * opening hours and equipment. The enum-typed overloads convert to string keys before reaching the
 * queries. insertPremises walks network premise items and inserts each premise row first. It then
 * uses the returned row id to link that premise's contact, equipment and hour rows, while its
 * address is keyed by premise type plus premise id instead.
 */
package cz.zalvidor.domain.db_room.dao.base

import androidx.room.Insert
import androidx.room.Query
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseContactDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseEquipmentDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseHoursDB
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem

interface PremiseMethods : AddressMethods {

    fun deletePremise(type: PremiseTypeDb) = deletePremise(type.key)
    /**
     * Builds the stored parent id through PremiseDB.createParentId from the type and the given
     * key.
     */
    fun deletePremise(type: PremiseTypeDb, key: Any) = deletePremise(type.key, PremiseDB.createParentId(type, key))
    fun deletePremise(type: PremiseTypeDb, premiseType: String, premiseId: Long) = deletePremise(type.key, premiseType, premiseId)

    @Query("DELETE FROM premises WHERE type = :typeDb")
    fun deletePremise(typeDb: String)

    @Query("DELETE FROM premises WHERE type = :typeDb AND parent_id = :parentId")
    fun deletePremise(typeDb: String, parentId: String)

    /**
     * The premiseId argument is matched against the deal_id column.
     */
    @Query("DELETE FROM premises WHERE type = :typeDb AND premise_type = :premiseType AND deal_id = :premiseId")
    fun deletePremise(typeDb: String, premiseType: String, premiseId: Long)

    @Insert
    fun insert(premise: PremiseDB): Long

    @Insert
    fun insert(contact: PremiseContactDB): Long

    @Insert
    fun insert(hours: PremiseHoursDB): Long

    @Insert
    fun insert(equipments: PremiseEquipmentDB): Long

    fun insertPremises(type: PremiseTypeDb, premises: List<PremiseDataItem>, parentId: Any) {
        premises.map { premise ->
            insert(premise.createPremiseDB(type, parentId)).also { premiseId ->
                premise.address?.also { address ->
                    insert(address.createAddressDb(AddressTypeDb.PREMISE, premise.type + premise.id))
                }
                premise.contacts.map { contact ->
                    insert(contact.createContactDB(premiseId))
                }
                premise.equipments.map { equipment ->
                    insert(equipment.createEquipmentDB(premiseId))
                }
                // Skipped when the opening hours or their hour list is null.
                premise.openingHours?.hours?.map { hour ->
                    insert(hour.createHoursDB(premiseId))
                }
            }
        }
    }
}
