/*
 * Collects the fixed pieces of UI that the recipe detail screen passes into slots: empty
 * placeholders, toolbar and menu icons, a centered loading spinner and spacer items for a lazy
 * list. Each is an object field, so every reference reuses one lambda instance rather than
 * building a new one. None of them reads any state.
 */
package com.example.pullit.ui.recipes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.pullit.ui.components.IOSActivityIndicator
import com.example.pullit.ui.components.IOSIcons
import com.example.pullit.ui.theme.primary

/**
 * Singleton composable lambdas for RecipeDetailScreen.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$RecipeDetailScreenKt` {
    /**
     * Draws nothing; it fills a slot parameter that must be given a value but should stay blank.
     */
    internal val emptySlot =
        @Composable {}

    internal val backIcon =
        @Composable {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }

    /**
     * Applies the padding it receives before centering, so the spinner sits in the middle of the
     * space left inside that padding rather than in the middle of the whole screen.
     */
    internal val loadingContent: @Composable (PaddingValues) -> Unit =
        { paddingValues ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.Center,
            ) {
                IOSActivityIndicator(color = primary)
            }
        }

    /**
     * The chevrons pass a null content description, so they are treated as decorative and carry no
     * spoken label of their own.
     */
    internal val chevronLeftIcon =
        @Composable {
            Icon(
                imageVector = Icons.Filled.ChevronLeft,
                contentDescription = null,
                tint = primary,
            )
        }

    internal val chevronRightIcon =
        @Composable {
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                tint = primary,
            )
        }

    /**
     * Behaves exactly like emptySlot; it is a separate field holding a separate lambda.
     */
    internal val secondEmptySlot =
        @Composable {}

    /**
     * Share, edit, more and back carry spoken labels, while link, image, open, description,
     * refresh and delete pass null.
     */
    internal val shareIcon =
        @Composable {
            Icon(IOSIcons.share, "Share")
        }

    internal val linkIcon =
        @Composable {
            Icon(Icons.Outlined.Link, null)
        }

    internal val imageIcon =
        @Composable {
            Icon(Icons.Outlined.Image, null)
        }

    internal val editIcon =
        @Composable {
            Icon(Icons.Outlined.Edit, "Edit")
        }

    internal val moreIcon =
        @Composable {
            Icon(Icons.Outlined.MoreVert, "More")
        }

    internal val openInNewIcon =
        @Composable {
            Icon(Icons.Outlined.OpenInNew, null)
        }

    internal val descriptionIcon =
        @Composable {
            Icon(Icons.Outlined.Description, null)
        }

    internal val refreshIcon =
        @Composable {
            Icon(Icons.Outlined.Refresh, null)
        }

    /**
     * Takes its tint from MaterialTheme.colorScheme.error at composition time, unlike the other
     * tinted icons here, which use the fixed primary value imported from the theme package.
     */
    internal val deleteIcon =
        @Composable {
            Icon(
                Icons.Outlined.Delete,
                null,
                tint = MaterialTheme.colorScheme.error,
            )
        }

    /**
     * The gap items take a LazyItemScope receiver, so they can be passed directly as lazy list
     * item content; this one adds 20 dp and the next adds 16 dp.
     */
    internal val largeGapItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(20.dp))
        }

    internal val mediumGapItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(16.dp))
        }
}
