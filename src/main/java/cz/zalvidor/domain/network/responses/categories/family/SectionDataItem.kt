package cz.zalvidor.domain.network.responses.categories.family

/**
 * A section of blog posts; the main one is the carousel on top.
 */
class SectionDataItem(
    val title: String,
    val isMain: Boolean,
    val posts: List<PostDataItem>,
)
