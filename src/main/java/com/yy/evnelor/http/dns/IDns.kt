/*
 * Single-method contract for resolvers that return a DnsResult for a host name.
 */
package com.yy.evnelor.http.dns

import java.net.UnknownHostException

interface IDns {

     @Throws(UnknownHostException::class)
     fun lookup(host: String): DnsResult

}
