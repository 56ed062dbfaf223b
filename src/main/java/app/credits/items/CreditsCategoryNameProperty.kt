/*
 * Reflective property reference to the name of CreditsLimitedCategoryDB, whose get casts its
 * receiver to that entity and returns its name.
 */
package app.credits.items

import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB
import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditsCategoryNameProperty : PropertyReference1Impl(
    CreditsLimitedCategoryDB::class,
    "name",
    "getName()Ljava/lang/String;"
) {
     override fun get(receiver: Any?): Any? {
        return (receiver as CreditsLimitedCategoryDB).name
    }
}
