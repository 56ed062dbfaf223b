/*
 * Holds two nullable Long properties that are always null.
 */
package cz.zalvidor.app.constants.nullable

object NullLongHolder {

    val firstNullLong: Long? = null
    val secondNullLong: Long? = null
}
