/*
 * Names where the tab group flow starts; only the main menu.
 */
package org.mozilla.fenix.tabgroups.flow

/**
 * Where the tab group flow was started from.
 */
enum class TabGroupFlowEntryPoint {
    MainMenu,
}
