/*
 * Draws a debug screen that shows how many normal tabs, private tabs and tab groups exist, and
 * lets the user create groups from two typed counts. TabGroupTools reads the counts from the
 * browser store and the group repository. It then hands them, with its scope and repositories, to
 * TabGroupToolsRemembered. The creation tool keeps each input as text, a parsed count and a
 * validity flag, all remembered across recompositions, and enables creating only while both counts
 * parse. validateTabGroupInput is the single rule for what counts as a valid count.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.compose.base.utils.toLocaleString
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository
import org.mozilla.fenix.R
import org.mozilla.fenix.tabstray.repository.uistate.DefaultTabManagerUiStateRepository

/** The largest count the inputs take. */
private const val MAX_COUNT = 100

/** The count [input] stands for, or null unless it is a whole number from 1 to [MAX_COUNT]. */
internal fun validateTabGroupInput(input: String): Int? = input.trim().toIntOrNull()?.takeIf { it in 1..MAX_COUNT }

/** The counts and the creation tool. */
@Suppress("LongParameterList")
@Composable
internal fun TabGroupToolsContent(
    normalTabs: Int,
    privateTabs: Int,
    tabGroups: Int,
    onCreate: (Int, Int, Boolean) -> Unit,
    onReset: () -> Unit,
    onShowTabs: () -> Unit,
    onCancel: () -> Unit,
) {
    // The counter sits above the creation tool, 16dp apart. Each helper is constructed with its
    // arguments and then invoked in place.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TabGroupCounterCall(normalTabs, privateTabs, tabGroups)()
        TabGroupCreationToolCall(onCreate, onReset, onShowTabs, onCancel)()
    }
}

/** How many normal and private tabs and tab groups there are. */
@Composable
internal fun TabGroupCounter(normalTabs: Int, privateTabs: Int, tabGroups: Int) {
    // Rows appear in a fixed order: normal tabs, private tabs, groups.
    Column {
        TabGroupCountRowCall(stringResource(R.string.debug_tab_groups_normal_tabs), normalTabs)()
        TabGroupCountRowCall(stringResource(R.string.debug_tab_groups_private_tabs), privateTabs)()
        TabGroupCountRowCall(stringResource(R.string.debug_tab_groups_groups), tabGroups)()
    }
}

/** A [label] and its count. */
@Composable
internal fun TabGroupCountRow(label: String, numTabGroups: Int) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The label takes the spare width, so the counts line up at the end of each row.
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = numTabGroups.toLocaleString())
    }
}

/** The two count inputs and the buttons; creating is enabled while both counts are valid. */
@Composable
internal fun TabGroupCreationTool(
    onCreate: (Int, Int, Boolean) -> Unit,
    onReset: () -> Unit,
    onShowTabs: () -> Unit,
    onCancel: () -> Unit,
) {
    // This can be null; it is passed on to both fields as it is.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Holds the typed tab count as text; its starting value seeds the parsed count and the flag
    // below.
    @Suppress("UNCHECKED_CAST")
    val tabCountText = remember(InitialCountStateA()) as MutableState<String>
    // Parsed once from the starting text and then kept by remember. Later text changes reach it
    // only through the change handler, which is given all three states.
    val tabCount = remember { mutableStateOf(validateTabGroupInput(tabCountText.value)) }
    // Starts true only if the starting text parses. For example, " 12 " gives 12 after trimming,
    // while "0", "101", "abc" or "" give null and start invalid.
    val isTabCountValid = remember { mutableStateOf(tabCount.value != null) }

    @Suppress("UNCHECKED_CAST")
    val groupCountText = remember(InitialCountStateB()) as MutableState<String>
    // The group count follows the same scheme, independent of the tab count.
    val groupCount = remember { mutableStateOf(validateTabGroupInput(groupCountText.value)) }
    val isGroupCountValid = remember { mutableStateOf(groupCount.value != null) }

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // isError is the negated validity flag, so the error text shows while the tab count is
        // invalid.
        TabGroupInputFieldCall(
            tabCountText.value,
            TabGroupInputChangeHandler(tabCountText, tabCount, isTabCountValid),
            R.string.debug_tab_groups_tab_count,
            tabCount.value,
            !isTabCountValid.value,
            keyboardController,
        )()
        TabGroupInputFieldCall(
            groupCountText.value,
            TabGroupInputChangeHandler(groupCountText, groupCount, isGroupCountValid),
            R.string.debug_tab_groups_group_count,
            groupCount.value,
            !isGroupCountValid.value,
            keyboardController,
        )()
        // Creating needs both counts to be valid; for example, 5 tabs and 0 groups keep both
        // create buttons disabled. The two create handlers receive the text states, not the parsed
        // counts.
        TabGroupActionButtonsCall(
            isTabCountValid.value && isGroupCountValid.value,
            CreateTabGroupWithoutOpen(onCreate, tabCountText, groupCountText),
            CreateTabGroupAndOpen(onCreate, tabCountText, groupCountText),
            onReset,
            onShowTabs,
            onCancel,
            Modifier.fillMaxWidth(),
        )()
    }
}

/** A number input labelled [label]; Done hides the keyboard. [parsedValue] is the valid count or null. */
@Suppress("LongParameterList")
@Composable
internal fun TabGroupInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: Int,
    parsedValue: Int?,
    isError: Boolean,
    keyboardController: SoftwareKeyboardController?,
) {
    // The field is marked as an error when isError is set or parsedValue is null. The message
    // naming MAX_COUNT shows only when isError is set.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        isError = isError || parsedValue == null,
        supportingText = if (isError) {
            { Text(stringResource(R.string.debug_tab_groups_count_error, MAX_COUNT)) }
        } else {
            null
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = HideKeyboardOnDone(keyboardController)),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Create, create and open (both only if [enabled]), delete all groups, show tabs and cancel. */
@Suppress("LongParameterList")
@Composable
internal fun TabGroupActionButtons(
    enabled: Boolean,
    onCreate: () -> Unit,
    onCreateAndOpen: () -> Unit,
    onReset: () -> Unit,
    onShowTabs: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row {
            // Only the two create buttons follow enabled; reset, show tabs and cancel are always
            // enabled.
            TextButton(onClick = onCreate, enabled = enabled) { Text(stringResource(R.string.debug_tab_groups_create)) }
            TextButton(onClick = onCreateAndOpen, enabled = enabled) {
                Text(stringResource(R.string.debug_tab_groups_create_and_open))
            }
        }
        Row {
            TextButton(onClick = onReset) { Text(stringResource(R.string.debug_tab_groups_reset)) }
            TextButton(onClick = onShowTabs) { Text(stringResource(R.string.debug_tab_groups_show_tabs)) }
            TextButton(onClick = onCancel) { Text(stringResource(R.string.debug_tab_groups_cancel)) }
        }
    }
}

/**
 * The debug tool that makes tab groups of new tabs: counts of the tabs in [store] and of the
 * groups in [repository], and the creation tool. [uiStateRepository] shows the tab manager.
 */
@Composable
fun TabGroupTools(
    repository: TabGroupRepository,
    store: BrowserStore,
    uiStateRepository: DefaultTabManagerUiStateRepository = remember { DefaultTabManagerUiStateRepository() },
) {
    // Collecting the store's state recomposes this screen on every browser-state change, and the
    // counts are recomputed from the whole tab list.
    val tabs = store.stateFlow.collectAsState().value.tabs
    // The flow is remembered per repository, so recomposition does not resubscribe; until the flow
    // first emits, the group count is 0.
    val groups by remember(repository) { repository.observeTabGroups() }.collectAsState(emptyList())
    // Tied to this composition, so work launched in it is cancelled when the tool leaves the
    // screen.
    val scope = rememberCoroutineScope()
    // The normal and private counts split the same list by the private flag, so together they
    // equal the number of tabs; 7 tabs with 2 private give 5 and 2.
    TabGroupToolsRemembered(
        normalTabs = tabs.count { !it.private },
        privateTabs = tabs.count { it.private },
        tabGroups = groups.size,
        scope = scope,
        repository = repository,
        store = store,
        uiStateRepository = uiStateRepository,
    )()
}
