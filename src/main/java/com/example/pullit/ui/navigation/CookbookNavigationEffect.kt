package com.example.pullit.ui.navigation

import androidx.navigation.NavHostController
import com.example.pullit.service.PublicImportDispatcher

/**
 * Observes pending cookbook IDs and navigates to the cookbook detail screen.
 */
internal class CookbookNavigationEffect(
    private val navController: NavHostController
) {
    suspend fun run() {
        // Returns only when the flow completes or the calling coroutine is cancelled.
        PublicImportDispatcher.pendingCookbookId.collect(CookbookIdCollector(navController))
    }
}
