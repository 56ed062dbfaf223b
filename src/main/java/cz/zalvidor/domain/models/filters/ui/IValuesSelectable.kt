package cz.zalvidor.domain.models.filters.ui

/**
 * Filter whose selection is a list of values picked on the select values screen.
 */
interface IValuesSelectable {
    val prompt: String
    val selectedLabel: String

    /**
     * Takes value strings, not labels or positions; an implementation may use only some of them.
     */
    fun selectByValues(values: List<String>)
}
