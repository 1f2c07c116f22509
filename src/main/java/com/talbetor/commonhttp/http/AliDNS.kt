/*
 * Resolves hostnames for OkHttp through the IPv4 list from Alibaba's DNSResolver. If that list is
 * missing, empty or has no usable entry, it falls back to the system resolver.
 */
package com.talbetor.commonhttp.http

import com.alibaba.pdns.DNSResolver
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class AliDNS : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val ips = DNSResolver.getInstance().getIPsV4ByHost(hostname)
        if (ips != null && ips.isNotEmpty()) {
            val addresses: MutableList<InetAddress> = ArrayList(ips.size)
            for (ipAddress in ips) {
                // Entries equal to "0" are skipped, and entries that fail to parse are dropped
                // silently.
                if ("0" != ipAddress) {
                    try {
                        val inetAddress = InetAddress.getByName(ipAddress)
                        addresses.add(inetAddress)
                    } catch (e: UnknownHostException) {
                        //ignored
                    }
                }
            }
            if (addresses.isNotEmpty()) return addresses
        }
        // Dns.SYSTEM throws UnknownHostException if it also cannot resolve the host.
        return Dns.SYSTEM.lookup(hostname)
    }
}
