/*
 * Hosts the app's Compose content inside a MaterialTheme and passes the activity itself down, so
 * the content can watch its lifecycle and read its intent. A newer launching intent replaces the
 * stored one, and the content's resume observer picks it up.
 */
package com.example.pullit

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.example.pullit.ui.navigation.PullitApp

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { PullitApp(this) } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handed on at the next resume.
        setIntent(intent)
    }
}
