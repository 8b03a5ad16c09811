/*
 * Calls c on a ShimmerFrameLayout when the flag is true, and d otherwise.
 */
package app.extensions

import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.toggleShimmer(isVisible: Boolean) {
    if (isVisible) c() else d()
}
