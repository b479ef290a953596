/*
 * A shared item's kind and its text payload, queued by the incoming-intent handler until something
 * takes it for import.
 */
package com.example.pullit.data.share

/** Content shared into the app, waiting to be imported; for IMAGE the payload is comma-separated file paths. */
data class PendingImport(val kind: Kind, val payload: String) {
    enum class Kind { URL, TEXT, IMAGE, SHARED_COOKBOOK }
}
