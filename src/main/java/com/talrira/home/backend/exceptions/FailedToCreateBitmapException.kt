/*
 * A plain Exception subclass with a required message and no cause.
 */
package com.talrira.home.backend.exceptions

class FailedToCreateBitmapException(message: String) : Exception(message)
