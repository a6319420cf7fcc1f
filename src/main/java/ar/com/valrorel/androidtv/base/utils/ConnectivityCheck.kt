/*
 * Opens a TCP connection through the given factory to a fixed address and port. It returns true
 * only if the connection succeeds within 1500 ms. Any IOException, including a null socket,
 * returns false.
 */
package ar.com.valrorel.androidtv.base.utils

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.SocketFactory

object ConnectivityCheck {

    fun execute(socketFactory: SocketFactory): Boolean {
        var contactable = false
        try {
            val socket: Socket? = socketFactory.createSocket()
            if (socket == null) {
                throw IOException("Socket is null.")
            }
            // use closes the socket whether connect succeeds or throws.
            socket.use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
            contactable = true
        } catch (e: IOException) {
            // Either we have a non-functional socket, too little time, or no connectivity.
        }

        return contactable
    }
}
