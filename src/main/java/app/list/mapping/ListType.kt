package app.list.mapping

/** The kinds of lists (ordered, unordered), as ListTypeSwitchMap names them. */
enum class ListType {
    /**
     * Only two values, so a when over ListType needs no else branch.
     */
    LIST_ORDERED,
    LIST_UNORDERED
}
