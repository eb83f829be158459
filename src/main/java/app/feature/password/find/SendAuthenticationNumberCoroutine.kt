/*
 * Sends the authentication request for the entered name and phone, and records its progress in the
 * view model's state.
 */
package app.feature.password.find

import kotlinx.coroutines.CoroutineScope

internal class SendAuthenticationNumberCoroutine(val request: FindPasswordStateHandler) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        request.viewModel.executeAsync(
            {
                // Calls the login use case with the name and phone. If it throws, the info below
                // is never built.
                request.viewModel.loginUseCase.login(request.name, request.phone)
                AuthenticationNumberInfo(request.name, request.phone)
            },
            StateCopyReducer
        )
    }
}
