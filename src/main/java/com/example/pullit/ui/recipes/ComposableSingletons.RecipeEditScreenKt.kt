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
     * Renders nothing. It fills a slot that has to be supplied but should show no content.
     */
    internal val `lambda$-1170219947` =
        @Composable {}

    internal val `lambda$1873204950` =
        @Composable {
            // Auto-mirrored, so the arrow flips in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }

    /**
     * The scaffold padding is applied before centring, so the spinner sits between the bars rather
     * than under them.
     */
    internal val `lambda$1777145188`: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = primary)
            }
        }

    internal val `lambda$88595521` =
        @Composable {
            // Decorative, at 18dp rather than the 16dp used by the icons below.
            Icon(
                Icons.Outlined.Timer,
                null,
                modifier = Modifier.size(18.dp),
                tint = textTertiary,
            )
        }

    internal val `lambda$-114808277` =
        @Composable {
            // Unlike the 16dp icons below, this one has a description, so screen readers announce
            // it as "Increase".
            Icon(
                Icons.Default.Add,
                "Increase",
                modifier = Modifier.size(16.dp),
                tint = primary,
            )
        }

    internal val `lambda$-494858542` =
        @Composable {
            // These four icons share the 16dp size and differ only in image and theme tint. Keep
            // their sizes in step when changing one.
            Icon(
                Icons.Outlined.LocalFireDepartment,
                null,
                modifier = Modifier.size(16.dp),
                tint = error,
            )
        }

    internal val `lambda$2034006843` =
        @Composable {
            Icon(
                Icons.Outlined.FitnessCenter,
                null,
                modifier = Modifier.size(16.dp),
                tint = info,
            )
        }

    internal val `lambda$1238516731` =
        @Composable {
            Icon(
                Icons.Outlined.WaterDrop,
                null,
                modifier = Modifier.size(16.dp),
                tint = warning,
            )
        }

    internal val `lambda$526662180` =
        @Composable {
            Icon(
                Icons.Outlined.Grass,
                null,
                modifier = Modifier.size(16.dp),
                tint = success,
            )
        }
}
