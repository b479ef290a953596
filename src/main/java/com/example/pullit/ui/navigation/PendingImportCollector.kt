/*
 * Routes each pending import to the import view model according to its kind. Links and text set
 * the import method and input text, then start the matching import. Image payloads are first read
 * from disk into byte arrays. Shared-cookbook codes are joined, and the resulting cookbook ID is
 * handed to the public dispatcher for navigation.
 */
package com.example.pullit.ui.navigation

import com.example.pullit.data.share.PendingImport
import com.example.pullit.service.PublicImportDispatcher
import com.example.pullit.service.SharedCookbookService
import com.example.pullit.viewmodel.ImportMethod
import com.example.pullit.viewmodel.ImportViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PendingImportCollector(
    private val importViewModel: ImportViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<PendingImport> {
    override suspend fun emit(pi: PendingImport) {
        when (pi.kind) {
            PendingImport.Kind.URL -> {
                importViewModel.importMethod = ImportMethod.LINK
                importViewModel.inputText = pi.payload
                importViewModel.importFromLink()
            }
            PendingImport.Kind.TEXT -> {
                importViewModel.importMethod = ImportMethod.TEXT
                importViewModel.inputText = pi.payload
                importViewModel.importFromText(pi.payload)
            }
            PendingImport.Kind.IMAGE -> {
                importViewModel.importMethod = ImportMethod.IMAGE

                // Payload is a comma-separated list of file paths; unreadable files are skipped
                val bytesList = pi.payload
                    .split(",")
                    .filter { it.isNotBlank() }
                    .mapNotNull { path -> runCatching { File(path).readBytes() }.getOrNull() }

                // When every path is blank or unreadable, no image import starts. For example,
                // with "a.jpg,,b.jpg" where b cannot be read, only a's bytes are passed on.
                if (bytesList.isNotEmpty()) {
                    importViewModel.importFromImages(bytesList)
                }
            }
            PendingImport.Kind.SHARED_COOKBOOK -> {
                // The join runs inline within this emit call, with the scope as receiver, and any
                // exception thrown by join or emitCookbook is caught and dropped.
                scope.runCatching {
                    val response = SharedCookbookService.join(pi.payload)
                    PublicImportDispatcher.emitCookbook(response.cookbookId)
                }
            }
        }
    }
}
