package app.ui.inprogress.map

import android.view.View
import util.ViewUtils

class WindowInsetsTopHolder {
    /**
     * A set, so adding the same lambda instance twice still notifies it only once per dispatch.
     */
    private val observers: MutableSet<(Int) -> Unit> = mutableSetOf()

    val insetsListener = View.OnApplyWindowInsetsListener { v, insets ->
        val topInset = insets.systemWindowInsetTop
        // Observers added after a dispatch only see later insets, not earlier ones.
        observers.forEach { it.invoke(topInset) }

        // only the top inset is given, the others keep their defaults (mask 13)
        ViewUtils.replaceSystemWindowInsets(insets, top = topInset)
    }

    fun addObserver(observer: (Int) -> Unit) {
        observers.add(observer)
    }
}
