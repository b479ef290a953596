/*
 * Navigation routes. CookbookDetail's pattern declares a cookbookId argument, and createRoute
 * fills it in with a concrete ID.
 */
package com.example.pullit.ui.navigation

sealed class Screen(val route: String) {
    object Import : Screen("import")

    object CookbookDetail : Screen("cookbook/{cookbookId}") {
        fun createRoute(cookbookId: String) = "cookbook/$cookbookId"
    }
}
