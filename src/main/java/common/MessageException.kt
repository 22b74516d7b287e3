/*
 * Throwable subclass that carries only the given non-null message.
 */
package common

class MessageException(s: String) : Throwable(s)
