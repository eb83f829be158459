package app.kis.payment

/**
 * KIS 모듈 예외의 기본 클래스.
 */
abstract class BaseKisException(message: String?, cause: Throwable? = null): Exception(message, cause)
