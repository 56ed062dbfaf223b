/*
 * Declares a single no-argument callback, so implementers learn that a selection changed but
 * receive no data about it.
 */
package app.calendar.callbacks

interface CalendarSelectionListener {
    fun onSelectionChanged()
}
