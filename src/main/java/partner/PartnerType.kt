/*
 * Lists the partner kinds, each paired with a user-type string.
 */
package partner

enum class PartnerType(val userType: String) {
    MERCHANT("company.vendor"),
    AGENT("individual.agent");
}
