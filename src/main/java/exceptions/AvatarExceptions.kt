/*
 * Two plain Exception subclasses, each with a required message and no cause.
 */
package exceptions

class AvatarNotInListException(message: String) : Exception(message)

class AvatarFileMissingException(message: String) : Exception(message)
