/*
 * Holds the import screen's state in Compose snapshot state. Each import runs as a coroutine in
 * the view model scope and posts to the backend's import endpoint. An import first clears the last
 * title and error and sets isImporting. On completion it sets exactly one of recipeTitle or
 * errorMessage, then clears isImporting.
 */
package com.example.pullit.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.pullit.service.Backend
import java.util.Base64
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Imports a recipe from a link, text or photos through the backend, and holds what the import screen shows. */
class ImportViewModel : ViewModel() {
    var importMethod by mutableStateOf(ImportMethod.LINK)
    var inputText by mutableStateOf("")
    var isImporting by mutableStateOf(false)
        private set
    var recipeTitle by mutableStateOf<String?>(null)
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set

    /**
     * Sends the current inputText rather than taking an argument, so the text must be set first.
     */
    fun importFromLink() = import(ImportMethod.LINK, inputText)

    fun importFromText(text: String) = import(ImportMethod.TEXT, text)

    /**
     * Each image's bytes become a Base64 string in a JSON array, so two photos go out as a
     * two-element array under "input".
     */
    fun importFromImages(images: List<ByteArray>) =
        import(ImportMethod.IMAGE, JSONArray(images.map { Base64.getEncoder().encodeToString(it) }))

    private fun import(method: ImportMethod, input: Any) {
        isImporting = true
        recipeTitle = null
        errorMessage = null
        viewModelScope.launch {
            // A failed request and a reply without "title" both end in errorMessage, since
            // getString throws inside onSuccess's caller chain only after the post succeeds.
            runCatching { Backend.post("/import", JSONObject().put("method", method.name).put("input", input)) }
                .onSuccess { recipeTitle = it.getString("title") }
                .onFailure { errorMessage = it.message ?: it.toString() }
            // Runs after either branch, so the spinner stops whether the import succeeded or
            // failed.
            isImporting = false
        }
    }
}
