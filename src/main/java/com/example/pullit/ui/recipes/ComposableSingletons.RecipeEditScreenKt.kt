/*
 * Gathers the fixed icons, a blank slot and a loading view used by the recipe edit screen into one
 * object, so every reference reuses a single lambda instance. None of them reads state. Each one
 * hard-codes its icon, size and theme color, so changing a color or size here changes it
 * everywhere that field is used.
 */
package com.example.pullit.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.FitnessCenter
import androidx.compose.material.icons.outlined.Grass
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.WaterDrop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.pullit.ui.theme.error
import com.example.pullit.ui.theme.info
import com.example.pullit.ui.theme.primary
import com.example.pullit.ui.theme.success
import com.example.pullit.ui.theme.textTertiary
import com.example.pullit.ui.theme.warning

/**
 * Stable composable lambdas for RecipeEditScreen.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$RecipeEditScreenKt` {
    /**
     * Draws nothing; it fills a slot that needs a value but should stay empty.
     */
    internal val emptySlot =
        @Composable {}

    internal val backIcon =
        @Composable {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }

    /**
     * Pads by the given values and then centers a Material CircularProgressIndicator, whereas the
     * detail screen shows an IOSActivityIndicator in the same layout.
     */
    internal val loadingContent: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = primary)
            }
        }

    /**
     * At 18 dp it is larger than the 16 dp icons below, and it is tinted with the muted
     * textTertiary color; it has no spoken label.
     */
    internal val timerIcon =
        @Composable {
            Icon(
                Icons.Outlined.Timer,
                null,
                modifier = Modifier.size(18.dp),
                tint = textTertiary,
            )
        }

    /**
     * Unlike the other sized icons here, it has a spoken label, Increase.
     */
    internal val increaseIcon =
        @Composable {
            Icon(
                Icons.Default.Add,
                "Increase",
                modifier = Modifier.size(16.dp),
                tint = primary,
            )
        }

    /**
     * This icon and the next three share one 16 dp size and have no spoken label. They differ only
     * in image and tint, which are error, info, warning and success in that order.
     */
    internal val fireIcon =
        @Composable {
            Icon(
                Icons.Outlined.LocalFireDepartment,
                null,
                modifier = Modifier.size(16.dp),
                tint = error,
            )
        }

    internal val fitnessIcon =
        @Composable {
            Icon(
                Icons.Outlined.FitnessCenter,
                null,
                modifier = Modifier.size(16.dp),
                tint = info,
            )
        }

    internal val waterDropIcon =
        @Composable {
            Icon(
                Icons.Outlined.WaterDrop,
                null,
                modifier = Modifier.size(16.dp),
                tint = warning,
            )
        }

    internal val grassIcon =
        @Composable {
            Icon(
                Icons.Outlined.Grass,
                null,
                modifier = Modifier.size(16.dp),
                tint = success,
            )
        }
}
