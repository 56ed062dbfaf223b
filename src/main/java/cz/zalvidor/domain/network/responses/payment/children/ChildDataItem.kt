package cz.zalvidor.domain.network.responses.payment.children

/**
 * What a child of [age] gets with the chosen people: a bed of its own ([withBed]), and whether it is [forFree].
 */
data class ChildDataItem(
    val age: Int,
    val withBed: Boolean,
    val forFree: Boolean
)
