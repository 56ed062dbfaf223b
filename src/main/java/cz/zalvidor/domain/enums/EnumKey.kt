package cz.zalvidor.domain.enums

/**
 * Enum whose constants carry the key they are known by outside the app (API, database, intents).
 * The key is a String for most enums, an Int or Long (bit mask) for some.
 */
interface EnumKey {
    /**
     * Compared with the outside value; its type differs per enum, so match by key.
     */
    val key: Any
}
