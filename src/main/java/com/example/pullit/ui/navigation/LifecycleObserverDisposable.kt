/*
 * Pairs a lifecycle owner with one observer so a Compose disposable effect can detach exactly that
 * observer when the effect leaves composition or restarts.
 */
package com.example.pullit.ui.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * DisposableEffectResult that removes the observer when disposed.
 */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
