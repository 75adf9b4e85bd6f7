package com.sollevio.privatevault.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that uninstall protection activates (policies in res/xml/device_admin_policies).
 * While it is active the app cannot be uninstalled.
 */
public class DeviceAdminReceivers extends DeviceAdminReceiver {
}
