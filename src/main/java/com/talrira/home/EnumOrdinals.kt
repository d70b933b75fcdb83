package com.talrira.home

import app.screen.WindowSizeClass

object EnumOrdinals {
    /**
     * The ordinal of a width size class, COMPACT to XL giving 0 to 3; any other class gives -1.
     */
    @JvmStatic
    fun ordinal(sizeClass: Int): Int =
        if (sizeClass in WindowSizeClass.SIZE_COMPACT..WindowSizeClass.SIZE_XL) sizeClass - WindowSizeClass.SIZE_COMPACT else -1
}
