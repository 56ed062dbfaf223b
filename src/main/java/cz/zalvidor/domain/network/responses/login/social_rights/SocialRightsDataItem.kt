package cz.zalvidor.domain.network.responses.login.social_rights

/**
 * The permissions a social login asks for.
 */
class SocialRightsDataItem(
    val required: List<String>,
    val optional: List<String>
)
