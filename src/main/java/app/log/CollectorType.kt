/*
 * With one constant, the only database name is acme-logcollector-default.db.
 */
package app.log

/**
 * Which collector a log database belongs to; its lower-case name goes into the database file name
 * (acme-logcollector-<type>.db). The app runs one collector.
 */
enum class CollectorType {
    DEFAULT
}
