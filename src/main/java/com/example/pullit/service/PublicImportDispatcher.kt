/*
 * Passes the IDs of joined cookbooks to whatever navigates to them. The latest ID is replayed to a
 * collector that subscribes after the emit.
 */
package com.example.pullit.service

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Carries joined cookbooks' IDs to navigation; the latest is replayed to a late collector until cleared. */
object PublicImportDispatcher {
    private val cookbookIds = MutableSharedFlow<String>(replay = 1)

    val pendingCookbookId: SharedFlow<String> = cookbookIds

    suspend fun emitCookbook(cookbookId: String) = cookbookIds.emit(cookbookId)

    /**
     * Emptying the replay keeps a later collector from receiving an ID that has already been
     * handled. The view-link test checks that the cache is empty once the cookbook screen shows.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun clearCookbookReplay() = cookbookIds.resetReplayCache()
}
