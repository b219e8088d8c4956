/*
 * Forwards debug and error calls, with their format arguments, to the shared multicast logger.
 */
package app.logging

/** The app's logger: every call goes to all the loggers in [Loggers.loggers]. */
object Logger {
    @JvmField
    val tree: MulticastLogger = Loggers.multiLogger

    fun debug(message: String, vararg args: Any?) = tree.debug(message, *args)

    fun error(message: String, vararg args: Any?) = tree.error(message, *args)

    /**
     * log takes no arguments and logs at debug level.
     */
    fun log(message: String) = tree.debug(message)
}
