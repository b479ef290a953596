/*
 * For each cookbook ID emitted by a flow, clears the dispatcher's cookbook replay, then navigates
 * to that cookbook's detail route.
 */
package com.example.pullit.ui.navigation

import androidx.navigation.NavHostController
import com.example.pullit.service.PublicImportDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal class CookbookIdCollector(
    private val navController: NavHostController
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        PublicImportDispatcher.clearCookbookReplay()
        navController.navigate(Screen.CookbookDetail.createRoute(value))
    }
}
