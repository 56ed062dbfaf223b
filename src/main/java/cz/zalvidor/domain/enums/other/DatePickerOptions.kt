/*
 * Switches for a date picker, known by name only, with no key.
 */
package cz.zalvidor.domain.enums.other

enum class DatePickerOptions {
    PAST_ENABLED,
    HOLO_THEME,
    RESET_ENABLED
}
