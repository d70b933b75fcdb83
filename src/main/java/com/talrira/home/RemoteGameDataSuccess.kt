package com.talrira.home

import com.talrira.home.backend.model.GameData
import kotlin.jvm.internal.Ref

// Stores the fetched game data in the shared result reference
internal class RemoteGameDataSuccess(private val result: Ref.ObjectRef<GameData>) : (GameData) -> Unit
{
    override fun invoke(it: GameData)
    {
        // Overwrites any earlier value, so the last success wins.
        result.element = it
    }
}
