/*
 * Carries login credentials plus device and client details as one serializable request.
 */
package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is absent.
 */
@Serializable
data class LoginRequest(
    val login: String,
    val password: String,
    val auth: String,
    val refKey: String,
    val deviceId: String,
    val os: Short,
    val version: Int
)
