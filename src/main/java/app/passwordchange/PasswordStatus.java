/*
 * Password status with exactly two values, NEW and EXPIRED.
 */
package app.passwordchange;

public enum PasswordStatus {
    NEW,
    EXPIRED
}
