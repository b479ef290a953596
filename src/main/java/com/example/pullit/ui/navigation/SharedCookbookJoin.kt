package com.example.pullit.ui.navigation

import com.example.pullit.service.PublicImportDispatcher
import com.example.pullit.service.SharedCookbookService

/**
 * Joins the shared cookbook for [sharedCode] and dispatches
 * the resulting cookbook ID for navigation. Failures are ignored.
 */
internal class SharedCookbookJoin(private val sharedCode: String) {
    suspend fun run() {
        // The ID is emitted only after join succeeds; a throw from either call ends run quietly.
        runCatching {
            val response = SharedCookbookService.join(sharedCode)
            PublicImportDispatcher.emitCookbook(response.cookbookId)
        }
    }
}
