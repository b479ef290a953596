/*
 * Keeps reusable composable slot lambdas as top-level values: two draw nothing, and one draws a
 * small "Telegram" label in the secondary text color.
 */
package com.example.pullit.ui.more

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.pullit.ui.theme.TextSecondary

internal val emptySlot: @Composable () -> Unit =
    { }

internal val secondEmptySlot: @Composable () -> Unit =
    { }

/**
 * As a top-level value, every use refers to this one lambda instance.
 */
internal val telegramLabel: @Composable () -> Unit =
    @Composable {
        Text(
            text = "Telegram",
            color = TextSecondary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
