/*
 * Queues shared imports in an unbounded channel, so any number can wait until a collector arrives.
 * Collectors compete for items, so each item reaches only one of them.
 */
package com.example.pullit.service

import com.example.pullit.data.share.PendingImport
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Hands shared content on: each submitted import is delivered once, those submitted before anyone collects too. */
object ImportDispatcher {
    private val imports = Channel<PendingImport>(Channel.UNLIMITED)

    /**
     * With receiveAsFlow, each element is taken by one collector only, unlike a shared flow.
     */
    val pending: Flow<PendingImport> = imports.receiveAsFlow()

    /**
     * trySend never suspends, and on an open unlimited channel it never drops an item.
     */
    fun submit(pendingImport: PendingImport) {
        imports.trySend(pendingImport)
    }
}
