/*
 * Declares five analytics provider names as a closed set of constants.
 */
package analytics.firebase

enum class AnalyticsProvider {
    ANSWERS,
    FACEBOOK,
    FIREBASE,
    GOOGLE,
    LOG,
}
