/*
 * Filter name and selected values that parseFilterIntent reads from an Intent.
 */
package app.filter

data class SelectFilterIntentValues(
    val name: String,
    val selectedValues: List<String>,
)
