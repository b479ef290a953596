package com.example.pullit.ui.navigation

import com.example.pullit.service.ImportDispatcher
import com.example.pullit.viewmodel.ImportViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Consumes pending imports from [ImportDispatcher]
 * and routes them to [ImportViewModel] by kind.
 *
 * Designed to be launched from within a LaunchedEffect.
 */
internal class PendingImportEffect(private val importViewModel: ImportViewModel) {
    /**
     * The collector uses scope only for shared cookbook joins; this suspends while collecting.
     */
    suspend fun run(scope: CoroutineScope) {
        ImportDispatcher.pending.collect(PendingImportCollector(importViewModel, scope))
    }
}
