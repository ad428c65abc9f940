/*
 * Creates a Ktor HttpClient on the OkHttp engine, for callers to configure.
 */
package pw.prirovik.core.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

fun httpClient() = HttpClient(OkHttp)
