/*
 * An Exception whose message is "Not found" unless another is given.
 */
package exception

class NotFoundException(message: String = "Not found") : Exception(message)
