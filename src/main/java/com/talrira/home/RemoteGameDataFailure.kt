package com.talrira.home

import kotlin.jvm.internal.Ref

// Stores the fetch error in the shared error reference
internal class RemoteGameDataFailure(private val error: Ref.ObjectRef<Exception>) : (Exception) -> Unit
{
    override fun invoke(it: Exception)
    {
        // Overwrites any earlier error; the result reference is left untouched.
        error.element = it
    }
}
