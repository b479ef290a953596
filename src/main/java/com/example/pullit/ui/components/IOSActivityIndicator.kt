/*
 * Draws a spinner of eight spokes on a 24 dp canvas. An infinite transition produces an integer
 * that picks the lit spoke. Each spoke's alpha falls off with how far it sits behind the lit
 * spoke, so the trail fades as the lit index steps round.
 */
package com.example.pullit.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

private const val SPOKES = 8

/** An iOS-style activity indicator: spokes round a centre in [color], fading behind the lit one as it steps round. */
@Composable
fun IOSActivityIndicator(color: Color, modifier: Modifier = Modifier) {
    // Animates an Int from 0 toward 8, linearly over 800 ms, and then restarts, so the lit index
    // moves about every 100 ms. A value of 8 acts as 0 in the modulo below.
    val lit by rememberInfiniteTransition(label = "activity").animateValue(
        0, SPOKES, Int.VectorConverter, infiniteRepeatable(tween(800, easing = LinearEasing)), label = "lit spoke",
    )
    Canvas(modifier.size(24.dp)) {
        // Each spoke runs from half the radius out to the edge, with a stroke width of a quarter
        // of the radius.
        val radius = size.minDimension / 2
        for (spoke in 0 until SPOKES) {
            // Rotating about the centre by 360/8 per index places the spokes 45 degrees apart.
            rotate(360f * spoke / SPOKES) {
                // Alpha is 1 - d/8, where d counts spokes behind the lit one, and adding SPOKES
                // keeps d non-negative. With lit = 2, spoke 2 is opaque, spoke 1 gets 0.875 and
                // spoke 3 gets (2-3+8)%8 = 7, so 0.125.
                drawLine(
                    color.copy(alpha = 1f - (lit - spoke + SPOKES) % SPOKES / SPOKES.toFloat()),
                    Offset(center.x, center.y - radius / 2),
                    Offset(center.x, center.y - radius),
                    strokeWidth = radius / 4,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}
