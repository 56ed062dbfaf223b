package cz.zalvidor.exceptions

/**
 * The variant has no amount left to buy.
 */
class SoldOutException : Exception()
