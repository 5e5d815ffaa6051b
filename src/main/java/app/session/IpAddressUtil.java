/*
 * Formats the current Wi-Fi connection's IPv4 address as a dotted-decimal string.
 */
package app.session;

import android.net.wifi.WifiManager;

import com.melriza.mdl.base.MyApp;

public abstract class IpAddressUtil {
    public static String getLocalIpAddress(MyApp myApp) {
        int ipAddress = ((WifiManager) myApp.getSystemService("wifi")).getConnectionInfo().getIpAddress();
        return String.format("%d.%d.%d.%d", Integer.valueOf(ipAddress & 255), Integer.valueOf((ipAddress >> 8) & 255), Integer.valueOf((ipAddress >> 16) & 255), Integer.valueOf((ipAddress >> 24) & 255));
    }
}
