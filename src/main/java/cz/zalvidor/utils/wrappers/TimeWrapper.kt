/*
 * Gives the current time in epoch milliseconds, read on each access.
 */
package cz.zalvidor.utils.wrappers

class TimeWrapper {
	val timestamp: Long
		get() = System.currentTimeMillis()
}
