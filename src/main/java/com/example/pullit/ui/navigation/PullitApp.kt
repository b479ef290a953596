/*
 * Composes the app as a nav host over the import and cookbook screens, plus effects that turn the
 * activity's intents into work. On each resume, an intent not yet handed on is marked and routed.
 * A view link with a join code starts a join. Shared join links, text, web links and images are
 * queued on ImportDispatcher for the pending-import effect started here. The view model is shared
 * between that effect and the import screen, so an import started from a share shows on the
 * screen.
 */
package com.example.pullit.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.example.pullit.data.share.PendingImport
import com.example.pullit.data.share.PendingImport.Kind
import com.example.pullit.service.ImportDispatcher
import com.example.pullit.ui.components.IOSActivityIndicator
import com.example.pullit.ui.theme.error
import com.example.pullit.ui.theme.primary
import com.example.pullit.viewmodel.ImportViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A join link's prefix; the share code follows it. */
private const val JOIN_LINK = "cookbooks://join/"

/** Marks an intent that has been handed on. */
private const val HANDED_ON = "com.example.pullit.HANDED_ON"

private val WEB_LINK = Regex("https?://\\S+")

/** The app's composable: sets going the effects that carry shared content to its jobs, and hosts the screens. */
@Composable
fun PullitApp(activity: ComponentActivity) {
    val navController = rememberNavController()
    // viewModel() here is scoped to the activity, not a nav entry, so the effect and the import
    // screen get the same instance.
    val importViewModel: ImportViewModel = viewModel()
    // Keyed on Unit, both effects start once and are cancelled when this composition leaves. The
    // import effect is handed this effect's coroutine scope.
    LaunchedEffect(Unit) { PendingImportEffect(importViewModel).run(this) }
    LaunchedEffect(Unit) { CookbookNavigationEffect(navController).run() }
    IncomingIntentEffect(activity)
    // The cookbook route's {cookbookId} argument is read back as a string; if it is absent, the
    // text reads "Cookbook null".
    NavHost(navController, startDestination = Screen.Import.route) {
        composable(Screen.Import.route) { ImportScreen(importViewModel) }
        composable(Screen.CookbookDetail.route) { Text("Cookbook ${it.arguments?.getString("cookbookId")}") }
    }
}

/** On each resume, hands the activity's new intent on, once; the observer goes when this effect leaves. */
@Composable
internal fun IncomingIntentEffect(activity: ComponentActivity) {
    val scope = rememberCoroutineScope()
    // Keyed on the activity, so passing a different activity removes the old observer and
    // registers a new one.
    DisposableEffect(activity) {
        val observer =
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && !activity.intent.getBooleanExtra(HANDED_ON, false)) {
                    handOn(activity, activity.intent.putExtra(HANDED_ON, true), scope)
                }
            }
        activity.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(activity, observer)
    }
}

/** Hands a shared link, text, photos or join link on to its job. */
private fun handOn(activity: ComponentActivity, intent: Intent, scope: CoroutineScope) {
    // The trimmed text drives both the join-code check and the URL/TEXT choice, so surrounding
    // blanks don't hide a link.
    val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.trim()
    val code = (if (intent.action == Intent.ACTION_VIEW) intent.dataString else text)
        ?.takeIf { it.startsWith(JOIN_LINK) }?.removePrefix(JOIN_LINK)
    // Branch order decides the kind. VIEW intents only ever join, and other non-send actions are
    // ignored. A send with a join code is queued as SHARED_COOKBOOK before the text is looked at,
    // and a send with no text is taken as images.
    when {
        // A VIEW link without the join prefix is dropped. The join runs in the composable's scope,
        // so it is cancelled if that composition leaves.
        intent.action == Intent.ACTION_VIEW -> if (code != null) scope.launch { SharedCookbookJoin(code).run() }
        intent.action != Intent.ACTION_SEND && intent.action != Intent.ACTION_SEND_MULTIPLE -> {}
        code != null -> ImportDispatcher.submit(PendingImport(Kind.SHARED_COOKBOOK, code))
        text == null -> ImportDispatcher.submit(PendingImport(Kind.IMAGE, sharedImages(activity, intent)))
        else -> ImportDispatcher.submit(PendingImport(if (text.matches(WEB_LINK)) Kind.URL else Kind.TEXT, text))
    }
}

/** Copies the shared images into the app's cache and returns their paths joined by ","; unreadable ones are left out. */
@Suppress("DEPRECATION")
private fun sharedImages(activity: ComponentActivity, intent: Intent): String {
    // SEND_MULTIPLE carries a list of Uris under EXTRA_STREAM, and a plain SEND carries one Uri or
    // none, wrapped into a list of at most one.
    val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
        ?: listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    // Each readable stream is copied into a new temp file in the cache. A null stream or a failed
    // read drops only that image: three shared with one unreadable give two paths, and none
    // readable give an empty payload.
    return uris.mapNotNull { uri ->
        runCatching { activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }.getOrNull()
            ?.let { File.createTempFile("shared", ".jpg", activity.cacheDir).apply { writeBytes(it) }.path }
    }.joinToString(",")
}

/** The start screen: the import's method and input, the indicator while it runs, then its recipe or error. */
@Composable
private fun ImportScreen(viewModel: ImportViewModel) {
    // Reading the model's snapshot state makes this recompose as an import starts and ends.
    Column(Modifier.padding(16.dp)) {
        Text(viewModel.importMethod.name)
        Text(viewModel.inputText)
        // The spinner shows only while isImporting is true; a finished import leaves either the
        // title or the error below.
        if (viewModel.isImporting) IOSActivityIndicator(color = primary)
        viewModel.recipeTitle?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        viewModel.errorMessage?.let { Text(it, color = error) }
    }
}
