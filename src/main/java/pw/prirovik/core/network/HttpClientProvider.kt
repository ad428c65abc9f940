package pw.prirovik.core.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.request.HttpRequestPipeline
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.secureStorage.getSecureStorage
import pw.prirovik.core.utils.DevLogger

object HttpClientProvider {

    /**
     * **Pure Public HTTP Client**
     *
     * A minimal HTTP client without any Authentication, Bearer Token Injection,
     * or `401 Unauthorized` interception logic.
     *
     * Meant for token exchange calls, where a `401` must not trigger the refresh flow.
     */
    val authClient: HttpClient by lazy {
        // No Auth plugin here, so a 401 from a token exchange call reaches the caller instead of
        // re-entering refreshTokens.
        httpClient().config {
            commonConfig()
        }
    }

    /**
     * **Authenticated HTTP Client**
     *
     * The client for REST API calls to protected endpoints.
     * Sends the stored Bearer Token with every request and refreshes it on
     * `401 Unauthorized`; a permanent refresh failure logs the user out.
     */
    val instance: HttpClient by lazy {
        httpClient().config {
            commonConfig()

            install(Auth) {
                bearer {
                    // Tokens are read from secure storage before every request, so a token saved
                    // by login or refresh is used at once.
                    loadTokens {
                        val accessToken = getSecureStorage().get("cmpat")
                        if (!accessToken.isNullOrBlank()) {
                            // The refresh token is left empty because refreshing goes through
                            // AuthRepository, not through this pair.
                            BearerTokens(accessToken = accessToken, refreshToken = "")
                        } else null
                    }
                    refreshTokens {
                        val result = AuthRepository.refreshToken()
                        if (result == AuthRepository.RefreshResult.Success) {
                            // Read the new token back from storage; a blank value returns null and
                            // the request is not retried.
                            val newAccessToken = getSecureStorage().get("cmpat")
                            if (!newAccessToken.isNullOrBlank()) {
                                BearerTokens(accessToken = newAccessToken, refreshToken = "")
                            } else null
                        } else {
                            // Returning null stops Ktor from retrying, so the caller gets the 401.
                            // Only AuthFail clears the session; other failures keep stored tokens
                            // for later requests.
                            when (result) {
                                AuthRepository.RefreshResult.AuthFail -> {
                                    DevLogger.log("REST AUTH", "Refresh failed permanently, logging out.")
                                    AuthRepository.logout()
                                    null
                                }
                                else -> {
                                    DevLogger.log("REST AUTH", "Refresh network fail, preserving session.")
                                    null
                                }
                            }
                        }
                    }
                    // Attach the token to the first request instead of waiting for a 401
                    // challenge.
                    sendWithoutRequest { true }
                }
            }
        }.also { client ->
            // ktor 3.3 has no cacheTokens switch: the pair it keeps is dropped before every
            // request, so loadTokens reads secure storage each time.
            val bearer = client.authProviders.filterIsInstance<BearerAuthProvider>().single()
            client.requestPipeline.intercept(HttpRequestPipeline.Before) { bearer.clearToken() }
        }
    }

}
