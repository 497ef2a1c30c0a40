/*
 * Finds this device's LAN IPv4 address and its subnet prefix, which are used to scan for network
 * printers on the same segment. When LocalServer.get() is non-null, the loopback address is
 * returned without looking at the interfaces.
 */
package com.norlarix.blibaomerchant.utils;

import com.norlarix.blibaomerchant.api.retrofitbuild.LocalServer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 本机局域网 IP, 用于扫描同一网段的网络打印机
 */
public class IPUtils {

    /** 本机第一个非回环的 IPv4 地址, 没有时为 ""; with the LocalServer setting 127.0.0.1, so the printer scan stays on this machine */
    public static String getLocAddress() {
        if (LocalServer.get() != null) {
            return "127.0.0.1";
        }
        try {
            // Interfaces and addresses are walked in the order the platform returns them. The
            // first IPv4 address that is not loopback wins, and IPv6 addresses are skipped.
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> addresses = nis.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Both "no suitable address" and a SocketException end here with an empty string.
        return "";
    }

    /** 网段前缀, 如 "192.168.1.23" 为 "192.168.1." */
    public static String getLocAddrIndex(String ip) {
        // Keeps everything up to and including the last dot. For text with no dot, including "",
        // lastIndexOf gives -1 and the result is "".
        return ip.substring(0, ip.lastIndexOf('.') + 1);
    }
}
