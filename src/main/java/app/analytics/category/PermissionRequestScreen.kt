/*
 * A singleton analytics category built by passing EventCategory one constant string.
 */
package app.analytics.category

object PermissionRequestScreen : EventCategory("권한요청")
