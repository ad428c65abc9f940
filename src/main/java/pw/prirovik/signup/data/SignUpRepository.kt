/*
 * Posts a registration request as JSON and turns its outcomes into a Result. Success holds the new
 * id. Failure holds an exception whose message is either the server's error text or a tagged
 * reason such as bad request, other status or network failure.
 */
package pw.prirovik.signup.data

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import pw.prirovik.core.network.HttpClientProvider
import pw.prirovik.signup.model.RegisterRequest
import pw.prirovik.signup.model.RegisterResponse

object SignUpRepository {
    private val client = HttpClientProvider.instance

    suspend fun register(req: RegisterRequest): Result<Int> = try {
        val resp = client.post("https://pool.signup-host.example/register") {
            headers { append("Client-type", "cmp") }
            contentType(ContentType.Application.Json)
            setBody(req)
        }
        when (resp.status) {
            HttpStatusCode.OK -> {
                val body: RegisterResponse = resp.body()
                // A 200 reply can still carry an error text; only an empty one yields the id.
                if (body.err.isNotEmpty()) Result.failure(Exception(body.err))
                else Result.success(body.id)
            }
            HttpStatusCode.BadRequest -> Result.failure(Exception("bad-request::" + resp.bodyAsText()))
            else -> {
                val raw = try { resp.bodyAsText() } catch (e: Exception) { "" }
                Result.failure(Exception("server-error::(${resp.status.value}) $raw"))
            }
        }
    } catch (e: Exception) {
        // Also catches failures from decoding the body or reading it on a 400, reporting them as
        // network errors.
        Result.failure(Exception("network-error::" + (e.message ?: "unable-to-connect")))
    }
}
