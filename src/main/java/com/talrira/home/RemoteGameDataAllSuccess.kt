package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlin.jvm.internal.Ref

// Stores the fetched game data list in the shared result reference
internal class RemoteGameDataAllSuccess(private val result: Ref.ObjectRef<List<GameData>>) : (List<GameData>) -> Unit
{
    override fun invoke(it: List<GameData>)
    {
        // Replaces any stored list; a later success overwrites it again.
        result.element = it
    }
}
