package app.kis.payment

/**
 * The installed KIS app is older than the version this app needs (toast kis_min_version_not_satisfied).
 */
class MinVersionException : BaseKisException("KIS application version is not satisfied")
