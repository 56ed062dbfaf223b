/*
 * Unchecked exception signalling that an advent calendar day was already opened.
 */
package app.advent.exception

class AdventDayAlreadyOpenedException : RuntimeException("Advent calendar day already opened")
