/*
 * Two-value policy enum, marked deprecated so any remaining use draws a compiler warning.
 */
package net.fenvinex.android.network.lastmile.common.model

@Deprecated(
    message = "This enum class is no longer used.\n" +
        "https://jira.example/browse/ITSMCHG-2418"
)
enum class OrderInformingPolicyDto {
    DISTANCE,
    OPERATING_REGION
}
