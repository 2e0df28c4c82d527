/*
 * One synced client's tab data: its id, name, device type and last-modified time, plus its tabs
 * and its string-keyed tab groups and windows.
 */
package mozilla.appservices.remotetabs

import mozilla.appservices.sync15.DeviceType

data class ClientRemoteTabs (
    var `clientId`: kotlin.String,
    var `clientName`: kotlin.String,
    var `deviceType`: DeviceType,
    var `lastModified`: kotlin.Long,
    var `remoteTabs`: kotlin.collections.List<RemoteTabRecord>,
    var `tabGroups`: kotlin.collections.Map<kotlin.String, TabGroup>,
    var `windows`: kotlin.collections.Map<kotlin.String, Window>
) {
    companion object
}
