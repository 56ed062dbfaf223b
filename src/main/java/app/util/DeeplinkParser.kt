/*
 * Works out which kind of deep link a URI is and extracts ids, tags, voucher hashes and ratings
 * from it. It also builds outgoing deep link URLs. Each path segment is read from string resources
 * through the private getters and inserted unescaped into regular expressions, so resource values
 * act as regex fragments. parseDeeplinkType runs the is-checks in a fixed order, and each parse
 * method's regex accepts the same path shape as its check. Most failed extractions are logged and
 * return -1 or an empty string instead of throwing.
 */
package app.util

import android.net.Uri
import app.resources.AppStrings as StringIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.other.DeeplinkType
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import java.util.regex.Pattern

internal object DeeplinkParser {
    /**
     * None of these getters caches its value, so every check or parse reads the resource again.
     */
    private fun getAdventCalendarPath() = App.getString(StringIds.deep_link_advent_calendar)
    private fun getCampaignPath() = App.getString(StringIds.deep_link_campaign)
    private fun getCampaignShortPath() = App.getString(StringIds.deep_link_campaign_short)
    private fun getValvaTroPath() = App.getString(StringIds.deep_link_fortune_wheel)
    private fun getGemPath() = App.getString(StringIds.deep_link_gem)
    private fun getGemRegisterPath() = App.getString(StringIds.deep_link_gem_register)
    private fun getGemAddingPath() = App.getString(StringIds.deep_link_gem_adding)
    private fun getGiftsPath() = App.getString(StringIds.deep_link_gifts)
    private fun getPartnerProfilePath() = App.getString(StringIds.deep_link_partner_profile)
    private fun getProductDetailPattern() = App.getString(StringIds.deep_link_product_detail_pattern)
    private fun getProductQuestionsPath() = App.getString(StringIds.deep_link_product_questions)
    private fun getTagPath() = App.getString(StringIds.deep_link_tag)
    private fun getProductDetailPath() = App.getString(StringIds.deep_link_product_detail_path)
    private fun getVoucherPath() = App.getString(StringIds.deep_link_voucher)
    private fun getVoucherGiftPath() = App.getString(StringIds.deep_link_voucher_gift)
    private fun getVoucherRatingPath() = App.getString(StringIds.deep_link_voucher_rating)
    private fun getVoucherRatingRateLaterPath() = App.getString(StringIds.deep_link_voucher_rating_rate_later)
    private fun getVoucherRatingUseSomeoneElsePath() = App.getString(StringIds.deep_link_voucher_rating_use_someone_else)

    fun parseCampaignId(uri: Uri): Long {
        // Campaign ids may appear under either the long or the short segment, at any depth in the
        // path, matching what isCampaign accepts.
        return parseId(uri, true, null, listOf(getCampaignPath(), getCampaignShortPath()))
    }

    fun parsePartnerProfileId(uri: Uri): Long {
        return parseId(uri, false, getPartnerProfilePath())
    }

    fun parseProductDetailId(uri: Uri): Long {
        return parseId(uri, false, getProductDetailPattern())
    }

    fun parseProductQuestionsId(uri: Uri): Long {
        return parseId(uri, false, getProductQuestionsPath())
    }

    fun parseTag(uri: Uri): String {
        // The nested lookup lets the tag segment come after any leading directories, as isTag
        // allows.
        return parseIdent(getTagPath(), uri, true)
    }

    fun parseDeeplinkType(uri: Uri): DeeplinkType {
        // A missing host or path becomes an empty string. Every pattern starts with "/", so such a
        // URI ends up as UNKNOWN.
        val host = uri.host ?: ""
        val path = uri.path ?: ""
        log(this, "deep link host $host")
        log(this, "deep link path $path")
        // The branches are tried top to bottom and the first match sets the type. Moving a line
        // can change the result for a path that several patterns accept.
        val type = when {
            isProductQuestions(path) -> DeeplinkType.PRODUCT_QUESTIONS
            isProductDetail(path) -> DeeplinkType.PRODUCT_DETAIL
            isVoucherRating(path) -> DeeplinkType.VOUCHER_RATING
            isVoucherRatingRateLater(path) -> DeeplinkType.VOUCHER_RATING_RATE_LATER
            isVoucherRatingUseSomeoneElse(path) -> DeeplinkType.VOUCHER_RATING_USE_SOMEONE_ELSE
            isVoucher(path) -> DeeplinkType.VOUCHER
            isValvaTro(path) -> DeeplinkType.FORTUNE_WHEEL
            isAdventCalendar(path) -> DeeplinkType.ADVENT_CALENDAR
            isShortcutUnusedVouchers(path) -> DeeplinkType.SHORTCUT_UNUSED_VOUCHERS
            isShortcutValvaTro(path) -> DeeplinkType.SHORTCUT_FORTUNE_WHEEL
            isPartnerProfile(path) -> DeeplinkType.PARTNER_PROFILE
            isCampaign(path) -> DeeplinkType.CAMPAIGN
            isTag(path) -> DeeplinkType.TAG
            isGiftsFeed(path) -> DeeplinkType.GIFTS_FEED
            isGem(path) -> DeeplinkType.GEM
            else -> {
                logError(this, "unknown type $path")
                DeeplinkType.UNKNOWN
            }
        }
        log(DeeplinkParser, "deeplink is type $type")
        return type
    }

    fun parseVoucherHash(uri: Uri): String {
        // The rating segment is tried before the plain voucher segment, and the first one that
        // matches supplies the hash.
        return parseHashFromPath(uri, getVoucherRatingPath(), getVoucherPath())
    }

    fun parseVoucherRatingRateLater(uri: Uri): String {
        return parseHashFromPath(uri, getVoucherRatingRateLaterPath())
    }

    fun parseRating(uri: Uri): Int? {
        // Returns null when there is no rating query parameter. A value that is not a number makes
        // toInt throw.
        return uri.getQueryParameter("rating")?.toInt()
    }

    fun parseVoucherRatingUseSomeoneElse(uri: Uri): String {
        return parseHashFromPath(uri, getVoucherRatingUseSomeoneElsePath())
    }

    private fun matches(pattern: String, path: String): Boolean {
        // A new Pattern is compiled on every call. matches() requires the whole path to fit the
        // pattern, not just a prefix of it.
        return Pattern.compile(pattern).matcher(path).matches()
    }

    private fun matchesNestedSegment(segment: String, path: String): Boolean {
        // Accepts the segment after any number of leading directories, but it must be followed by
        // a slash. For example, /a/b/seg/1 matches, while /seg does not.
        return matches("^/(.*/)?$segment/.*", path)
    }

    private fun matchesPath(segment: String, path: String): Boolean {
        // Because .* follows the optional "?", this works as a prefix test: /seg, /seg/x and
        // /segabc all match.
        return matches("^/$segment\\??.*", path)
    }

    private fun isCampaign(path: String): Boolean {
        return matchesNestedSegment(getCampaignPath(), path) || matchesNestedSegment(getCampaignShortPath(), path)
    }

    private fun isTag(path: String): Boolean {
        return matchesNestedSegment(getTagPath(), path)
    }

    private fun isVoucherRatingRateLater(path: String): Boolean {
        return matches("^/${getVoucherRatingRateLaterPath()}/.*", path)
    }

    private fun isVoucherRating(path: String): Boolean {
        return matches("^/${getVoucherRatingPath()}/.*", path)
    }

    private fun isVoucher(path: String): Boolean {
        // Paths under the gift segment are excluded, so they are not typed VOUCHER and go on to
        // the later checks.
        return matches("^/${getVoucherPath()}/.*", path) && !matches("^/${getVoucherGiftPath()}/.*", path)
    }

    private fun isVoucherRatingUseSomeoneElse(path: String): Boolean {
        return matches("^/${getVoucherRatingUseSomeoneElsePath()}/.*", path)
    }

    private fun isProductDetail(path: String): Boolean {
        // The resource is wrapped in a group, so any alternation inside it stays inside the group.
        return matches("^/(${getProductDetailPattern()})/.*", path)
    }

    private fun isProductQuestions(path: String): Boolean {
        return matches("^/(${getProductQuestionsPath()})/.*", path)
    }

    private fun isValvaTro(path: String): Boolean {
        return matchesPath(getValvaTroPath(), path)
    }

    private fun isAdventCalendar(path: String): Boolean {
        return matchesPath(getAdventCalendarPath(), path)
    }

    private fun isGiftsFeed(path: String): Boolean {
        return matchesPath(getGiftsPath(), path)
    }

    private fun isGem(path: String): Boolean {
        // Any of the three resource segments counts as GEM.
        return matchesPath(getGemPath(), path) || matchesPath(getGemAddingPath(), path) || matchesPath(getGemRegisterPath(), path)
    }

    private fun isPartnerProfile(path: String): Boolean {
        return matches("^/(${getPartnerProfilePath()})/.*", path)
    }

    private fun isShortcutValvaTro(path: String): Boolean {
        // These shortcut paths are literals in code, not string resources.
        return matchesPath("shortcut/kolotoc-stesti", path)
    }

    private fun isShortcutUnusedVouchers(path: String): Boolean {
        return matchesPath("shortcut/vouchery-k-uplatneni", path)
    }

    fun buildUrl(type: DeeplinkType, id: String? = null): String {
        return StringBuilder().run {
            append(App.getString(StringIds.scheme))
            append("://")
            append(App.getString(StringIds.host))
            append("/")
            append(
                when (type) {
                    // Uses the path string here, not the pattern string that isProductDetail
                    // matches against.
                    DeeplinkType.PRODUCT_DETAIL -> getProductDetailPath()
                    DeeplinkType.PRODUCT_QUESTIONS -> getProductQuestionsPath()
                    DeeplinkType.PARTNER_PROFILE -> getPartnerProfilePath()
                    DeeplinkType.VOUCHER_RATING -> getVoucherRatingPath()
                    DeeplinkType.VOUCHER_RATING_RATE_LATER -> ""
                    DeeplinkType.VOUCHER_RATING_USE_SOMEONE_ELSE -> ""
                    DeeplinkType.VOUCHER -> getVoucherPath()
                    DeeplinkType.ADVENT_CALENDAR -> getAdventCalendarPath()
                    DeeplinkType.GIFTS_FEED -> getGiftsPath()
                    DeeplinkType.FORTUNE_WHEEL -> getValvaTroPath()
                    DeeplinkType.GEM -> getGemPath()
                    DeeplinkType.CAMPAIGN -> getCampaignPath()
                    DeeplinkType.TAG -> getTagPath()
                    DeeplinkType.SHORTCUT_FORTUNE_WHEEL -> TODO()
                    DeeplinkType.SHORTCUT_UNUSED_VOUCHERS -> TODO()
                    DeeplinkType.UNKNOWN -> TODO()
                }
            )
            append(id?.let { "/$it" } ?: "")
            toString()
        }
    }

    private fun parseHashFromPath(uri: Uri, vararg patterns: String): String {
        val path = uri.path ?: ""

        patterns.forEach {
            // (\w+) stops at the first character that is not a word character. For example,
            // /seg/ab12-x yields ab12.
            val matcher = Pattern.compile("^/$it/(\\w+)").matcher(path)
            if (matcher.find()) {
                // When a pattern matches, the method returns at once, so any later patterns are
                // not tried.
                return matcher.group(1)!!
            }
        }

        logError(this, "can't parse voucher hash for uri $uri, patterns: ${patterns.joinToString()}")
        return ""
    }

    private fun parseIdent(patternSegment: String, uri: Uri, shouldSkipNestedPath: Boolean): String {
        val path = uri.path ?: ""

        val matcher = if (shouldSkipNestedPath) {
            // (\S+) is greedy and includes slashes. For example, /seg/foo/bar yields foo/bar.
            Pattern.compile("^/(.*/)?($patternSegment)/(\\S+)").matcher(path)
        } else {
            Pattern.compile("^/($patternSegment)/(\\S+)").matcher(path)
        }

        return (if (matcher.find()) {
            // The identifier is always the last group: group 3 in the nested form and group 2 in
            // the anchored form.
            matcher.group(matcher.groupCount()).also {
                log(this, "$patternSegment ident $it")
            }!!
        } else {
            logError(this, "can't parse ident for uri $uri")
            ""
        })
    }

    // returns -1 when none of the segments yields an id
    private fun parseId(
        uri: Uri,
        shouldSkipNestedPath: Boolean = false,
        patternSegment: String? = null,
        patternSegments: List<String>? = null
    ): Long {
        val path = uri.path ?: ""

        // When a list is given it takes priority. Otherwise the single segment is wrapped in a
        // one-item list.
        for (segment in patternSegments ?: listOf(patternSegment)) {
            val matcher = if (shouldSkipNestedPath) {
                // \D* skips any non-digit prefix and (\d+) takes the first run of digits. For
                // example, /x/seg/item-42/more yields 42.
                Pattern.compile("^/(.*/)?($segment)/\\D*(\\d+)").matcher(path)
            } else {
                Pattern.compile("^/($segment)/\\D*(\\d+)").matcher(path)
            }

            if (matcher.find()) {
                // The digits are in the last group in both forms. A run of digits too long for
                // Long makes toLong throw.
                val id = matcher.group(matcher.groupCount())!!.toLong()
                log(DeeplinkParser, "$segment id $id")
                return id
            }
        }

        logError(this, "can't parse id for uri $uri")
        return -1
    }
}
