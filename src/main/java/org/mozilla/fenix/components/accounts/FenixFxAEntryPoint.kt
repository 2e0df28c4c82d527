/*
 * Names the two menus from which an account flow can start.
 */
package org.mozilla.fenix.components.accounts

/**
 * The place in the app from which an account flow was started.
 */
enum class FenixFxAEntryPoint {
    HomeMenu,
    BrowserMenu,
}
