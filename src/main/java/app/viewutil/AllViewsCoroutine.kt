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
