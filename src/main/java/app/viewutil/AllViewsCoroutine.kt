package app.viewutil

import android.view.View
import android.view.ViewGroup

internal suspend fun SequenceScope<View>.allViews(
    view: View
) {
    // A view comes before its children. A non-group view yields only itself.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.childViews())
    }
}

// Every view below this group, each before its own children.
internal fun ViewGroup.childViews(): Sequence<View> = sequence {
    for (index in 0 until childCount) {
        allViews(getChildAt(index))
    }
}
