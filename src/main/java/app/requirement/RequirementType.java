/*
 * Three requirement kinds: NEW_PASSWORD, NAME_CERT and LOGIN_AGREEMENT.
 */
package app.requirement;

public enum RequirementType {
    NEW_PASSWORD,
    NAME_CERT,
    LOGIN_AGREEMENT
}
