/*
 * The three ways an import can take input; the chosen name is sent to the backend as "method".
 */
package com.example.pullit.viewmodel

enum class ImportMethod { LINK, TEXT, IMAGE }
