/*
 * Sends JSON requests to the backend with HttpURLConnection on the IO dispatcher and returns the
 * parsed JSON reply. Error statuses become IOExceptions that carry the server's own message.
 */
package com.example.pullit.service

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The app's server, which extracts recipes and keeps shared cookbooks. */
internal object Backend {
    /** The one setting: where the server answers (the stubs/ stand-in on this machine). */
    const val BASE_URL = "http://localhost:8765"

    /** Posts [body] as JSON to [path] and returns the answer; throws with the server's error when it refuses. */
    suspend fun post(path: String, body: JSONObject): JSONObject =
        withContext(Dispatchers.IO) {
            with(URL(BASE_URL + path).openConnection() as HttpURLConnection) {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write(body.toString().toByteArray()) }
                // Statuses of 400 and above are read from errorStream, because inputStream throws
                // for them. For example, a 404 whose body is {"error":"..."} becomes an
                // IOException with that text.
                val refused = responseCode >= 400
                val answer = JSONObject((if (refused) errorStream else inputStream).bufferedReader().use { it.readText() })
                // A refusal whose body has no "error" key throws a JSONException from getString
                // instead, and a body that isn't JSON throws while parsing.
                if (refused) throw IOException(answer.getString("error"))
                answer
            }
        }
}
