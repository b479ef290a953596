/*
 * Holds vector icons built with the material icon builder on its 24-unit grid. Share is a filled
 * triangle pointing up.
 */
package com.example.pullit.ui.components

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icons. Placeholder art: the share icon is a solid upward triangle. */
object IOSIcons {
    val share: ImageVector =
        materialIcon(name = "IOSIcons.Share") {
            materialPath {
                // The apex sits at top centre, and the base runs along the bottom from x 20 back
                // to x 4 before the path closes.
                moveTo(12f, 3f)
                lineTo(20f, 21f)
                lineTo(4f, 21f)
                close()
            }
        }
}
