/*
 * Named colours used across the UI; primary tints the activity indicator and error tints the
 * import error text.
 */
package com.example.pullit.ui.theme

import androidx.compose.ui.graphics.Color

// The iOS system palette.
val primary = Color(0xFF007AFF)
val error = Color(0xFFFF3B30)
val info = Color(0xFF5AC8FA)
val success = Color(0xFF34C759)
val warning = Color(0xFFFF9500)
val TextSecondary = Color(0x993C3C43)
val textTertiary = Color(0x4D3C3C43)
