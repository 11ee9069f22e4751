/*
 * Checks a typed server address in two steps: a regex for the shape, then a numeric range check on
 * the port.
 */
package unnamed

/**
 * A test server's address: an IPv4 dotted quad, optionally with a port (1-65535) after a colon,
 * as the base URL "http://<address>/" takes it.
 */
object IpValidator {
    /**
     * Each octet is 0 to 255 with no leading zero, so "01" and "256" don't match.
     */
    private const val OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)"
    private val ADDRESS = Regex("$OCTET(\\.$OCTET){3}(:\\d{1,5})?")

    @JvmStatic
    fun isValid(ip: String): Boolean =
        ADDRESS.matches(ip) && ip.substringAfter(':', "1").toInt() in 1..65535
}
