package com.talrira.home

import kotlin.jvm.internal.Ref

// Stores the fetch error in the shared error reference
internal class RemoteGameDataAllFailure(private val error: Ref.ObjectRef<Exception>) : (Exception) -> Unit
{
    override fun invoke(it: Exception)
    {
        // Replaces any stored error; the result reference is left untouched.
        error.element = it
    }
}
