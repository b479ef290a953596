/*
 * Keeps the composable lambdas used by the cooking log views in one object, so each lambda is
 * created once and the same instance is handed out on every use instead of a new one per call.
 */
package com.example.pullit.ui.recipes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.pullit.ui.theme.error

/**
 * Stable composable lambdas for CookingLogViews.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$CookingLogViewsKt` {
    /**
     * Both labels are typed with a RowScope receiver, so they can only be passed where row content
     * is expected.
     */
    internal val minusLabel: @Composable RowScope.() -> Unit =
        {
            Text("-")
        }

    internal val plusLabel: @Composable RowScope.() -> Unit =
        {
            Text("+")
        }

    internal val deleteIcon =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = error,
            )
        }
}
