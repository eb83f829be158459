package app.feature.password.find

class SendAuthenticationNumberCoroutine(val request: FindPasswordStateHandler) {

    suspend operator fun invoke() {
        request.viewModel.executeAsync(
            {
                request.viewModel.loginUseCase.login(request.name, request.phone)
                // Built after the call returns, so the three-minute expiry starts from completion.
                AuthenticationNumberInfo(request.name, request.phone)
            },
            StateCopyReducer
        )
    }
}
