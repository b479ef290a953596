/*
 * Turns a share code into a cookbook ID by posting the code to the backend's join endpoint and
 * reading "cookbookId" from the reply.
 */
package com.example.pullit.service

import org.json.JSONObject

object SharedCookbookService {
    data class JoinResponse(val cookbookId: String)

    /** Joins the shared cookbook for [code]; throws when the backend refuses the code or can't be reached. */
    suspend fun join(code: String): JoinResponse =
        JoinResponse(Backend.post("/cookbooks/join", JSONObject().put("code", code)).getString("cookbookId"))
}
