package app.kis.payment

/**
 * 요청한 action 을 처리할 수 있는 activity 를 찾지 못했을 때의 예외.
 */
class UnresolvedActionException(action: String):
    BaseKisException("Failed to find activity that can resolve action : $action")
