package model

import com.connectsdk.device.ConnectableDevice

/**
 * The TVs found by discovery that share one display name (the friendly name, else the model name),
 * as AppHelpers.groupDevicesByName gathers them; it counts the groups for the connect screen.
 */
class DeviceGroup(val name: String?, val devices: MutableList<ConnectableDevice>)
