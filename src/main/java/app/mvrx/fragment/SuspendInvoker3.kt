package app.mvrx.fragment

// Captures three arguments so a three-argument suspend function can run as a no-argument block.
internal fun <A, B, C, V> bindArgs(
    function: suspend (A, B, C) -> V,
    arg1: A,
    arg2: B,
    arg3: C
): suspend () -> V = { function(arg1, arg2, arg3) }
