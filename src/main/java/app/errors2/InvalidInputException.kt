/*
 * Exception for rejected input; it is an IllegalArgumentException carrying the given message.
 */
package app.errors2

class InvalidInputException(message: String) : IllegalArgumentException(message)
