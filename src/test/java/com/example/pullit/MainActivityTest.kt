/*
 * Robolectric tests that launch MainActivity with real intents, talk to the backend at Backend's
 * address, and wait for the resulting text on screen. launch wraps ActivityScenario so the
 * activity closes after each body. awaitText polls the semantics tree for up to ten seconds. show
 * replaces the app's content with arbitrary composables and advances one frame. Because effects
 * run on the test dispatcher, they only progress while the compose clock advances or a wait is in
 * progress.
 */
package com.example.pullit

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.pullit.data.share.PendingImport
import com.example.pullit.data.share.PendingImport.Kind
import com.example.pullit.service.ImportDispatcher
import com.example.pullit.service.PublicImportDispatcher
import com.example.pullit.ui.more.emptySlot
import com.example.pullit.ui.more.secondEmptySlot
import com.example.pullit.ui.more.telegramLabel
import com.example.pullit.ui.navigation.IncomingIntentEffect
import com.example.pullit.ui.recipes.`ComposableSingletons$CookingLogViewsKt` as Log
import com.example.pullit.ui.recipes.`ComposableSingletons$RecipeDetailScreenKt` as Detail
import com.example.pullit.ui.recipes.`ComposableSingletons$RecipeEditScreenKt` as Edit
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each test starts the app with a real intent against the running stubs/backend.py; -Dshow prints the screen. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Effects run on a dispatcher that the test's clock drives, as they run on the main thread in the app.
    @get:Rule val rule = createEmptyComposeRule(StandardTestDispatcher())
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Setting the component lets any action reach MainActivity. The default empty intent has no
     * action, so handOn ignores it and the test feeds the dispatcher directly.
     */
    private fun launch(intent: Intent = Intent(), body: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(intent.setClass(context, MainActivity::class.java)).use {
            body(it)
            // Running with the show system property prints the semantics tree as it stands after
            // the body.
            if (System.getProperty("show") != null) println(rule.onRoot().printToString())
        }

    private fun share(text: String) = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text)

    /**
     * The file holds a few text bytes rather than real image data; the share path only copies
     * bytes, and the backend's reply counts photos.
     */
    private fun photo() = File.createTempFile("photo", ".jpg", context.filesDir).apply { writeText("jpeg") }

    /**
     * Matches nodes whose text equals the argument exactly, and returns as soon as one exists.
     */
    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * setContent replaces the app's composition, disposing its effects, and the advanced frame
     * lets the new content compose before assertions run.
     */
    private fun show(scenario: ActivityScenario<MainActivity>, content: @Composable (MainActivity) -> Unit) {
        scenario.onActivity { it.setContent { content(it) } }
        rule.mainClock.advanceTimeByFrame()
    }

    @Test
    fun sharedLinkImportsItsRecipe() = launch(share("https://example.com/recipes/lemon-tart")) { awaitText("Lemon tart") }

    @Test
    fun sharedTextImportsItsRecipe() = launch(share("Banana bread\n2 bananas")) { awaitText("Banana bread") }

    @Test
    fun sharedPhotosImportTheirRecipe() {
        val photos = arrayListOf(Uri.fromFile(photo()), Uri.fromFile(photo()))
        // Two file Uris under EXTRA_STREAM with no text take the image branch and yield two cached
        // paths in one payload.
        launch(Intent(Intent.ACTION_SEND_MULTIPLE).putExtra(Intent.EXTRA_STREAM, photos)) { awaitText("Recipe from 2 photos") }
    }

    @Test
    fun sharedJoinLinkOpensItsCookbook() = launch(share("cookbooks://join/FAMILY42")) {
        awaitText("Cookbook family-favourites")
    }

    @Test
    fun openedJoinLinkOpensItsCookbook() = launch(Intent(Intent.ACTION_VIEW, Uri.parse("cookbooks://join/WEEKNIGHT7"))) {
        awaitText("Cookbook weeknight-dinners")
        assertEquals(emptyList<String>(), PublicImportDispatcher.pendingCookbookId.replayCache)
    }

    @Test
    fun unknownCodeStaysOnTheScreenAndBlankLinkEndsInError() = launch(share("cookbooks://join/NOPE")) {
        // A join runs inline, so the link submitted after it is imported once the join has ended.
        ImportDispatcher.submit(PendingImport(Kind.URL, " "))
        // The blank link ends in this error, and the refused code must leave no cookbook screen
        // behind.
        awaitText("Nothing to import")
        rule.onNodeWithText("Cookbook", substring = true).assertDoesNotExist()
    }

    @Test
    fun imagePayloadDropsBlankAndUnreadablePaths() = launch {
        ImportDispatcher.submit(PendingImport(Kind.TEXT, "Soup\n1 l water"))
        awaitText("Soup")
        // A missing file and an empty trailing entry leave no readable image.
        ImportDispatcher.submit(PendingImport(Kind.IMAGE, "/missing.jpg,"))
        // Waiting for the method name shows the image import was taken up before the recipe is
        // checked.
        awaitText("IMAGE")
        // None was readable, so nothing was imported and the last recipe stands.
        rule.onNodeWithText("Soup").assertExists()
        // Blank, whitespace-only and missing entries are dropped, leaving the two real photos.
        ImportDispatcher.submit(PendingImport(Kind.IMAGE, "${photo().path},, ,/missing.jpg,${photo().path}"))
        awaitText("Recipe from 2 photos")
    }

    @Test
    fun leavingRemovesTheIntentObserver() = launch { scenario ->
        val shown = mutableStateOf(true)
        lateinit var lifecycle: LifecycleRegistry
        scenario.onActivity { lifecycle = it.lifecycle as LifecycleRegistry }
        // Composing the effect under a state flag lets it leave the composition while the activity
        // stays resumed.
        show(scenario) { if (shown.value) IncomingIntentEffect(it) }
        // Taken after the frame in show, so the count includes the effect's observer.
        val observers = lifecycle.observerCount
        shown.value = false
        // Clearing the flag recomposes without the effect and disposes it; waitForIdle lets that
        // finish before counting.
        rule.waitForIdle()
        assertEquals(observers - 1, lifecycle.observerCount)
    }

    @Test
    fun piecesRender() = launch { scenario ->
        show(scenario) {
            telegramLabel()
            emptySlot()
            secondEmptySlot()
            Row {
                Log.minusLabel(this)
                Log.plusLabel(this)
            }
            Log.deleteIcon()
            with(Detail) {
                listOf(
                    emptySlot, backIcon, chevronLeftIcon, chevronRightIcon,
                    secondEmptySlot, shareIcon, linkIcon, imageIcon,
                    editIcon, moreIcon, openInNewIcon, descriptionIcon,
                    refreshIcon, deleteIcon,
                ).forEach { it() }
                LazyColumn {
                    // The gap items are passed in as item content, since they need a LazyItemScope
                    // to run.
                    item(content = largeGapItem)
                    item(content = mediumGapItem)
                }
                // loadingContent takes padding values, given here as none.
                loadingContent(PaddingValues())
            }
            with(Edit) {
                listOf(
                    emptySlot, backIcon, timerIcon, increaseIcon,
                    fireIcon, fitnessIcon, waterDropIcon, grassIcon,
                ).forEach { it() }
                loadingContent(PaddingValues())
            }
        }
        // onNodeWithText requires exactly one match, so each of these texts must appear once in
        // the whole tree.
        listOf("Telegram", "-", "+").forEach { rule.onNodeWithText(it).assertExists() }
        listOf("Share", "Edit", "More", "Increase").forEach { rule.onNodeWithContentDescription(it).assertExists() }
        // "Back" is expected on two nodes, so it is counted rather than fetched as a single node.
        rule.onAllNodesWithContentDescription("Back").assertCountEquals(2)
    }
}
