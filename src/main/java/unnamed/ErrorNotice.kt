/*
 * Holds no data beyond the two constants, so a caller can tell the refusals apart only by which
 * constant it gets.
 */
package unnamed

/**
 * The agreement-signing refusals LoginAgreementFragment tells the rider about, named by the
 * ordinal of their RemoteException2.RemoteErrorType: 52 NAME_CERTIFICATION_NOT_FOUND and 53
 * NAME_CERTIFICATION_REQUIRED. Both ask for a (new) name certification.
 */
enum class ErrorNotice {
    CODE_52,
    CODE_53
}
