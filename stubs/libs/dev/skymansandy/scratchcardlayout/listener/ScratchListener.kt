// Stand-in for dev.skymansandy scratchcardlayout (not served by any registry here): callbacks a ScratchCardLayout sends while it is scratched.
package dev.skymansandy.scratchcardlayout.listener

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout

/** Told by a [ScratchCardLayout] when scratching starts, how far it got, and when the card is revealed. */
interface ScratchListener {
    /** The first touch on the scratch layer. */
    fun onScratchStarted()

    /** The share of the layer scratched away so far, 0..100, each time it grows. */
    fun onScratchProgress(scratchCardLayout: ScratchCardLayout, atLeastScratchedPercent: Int)

    /** The reveal threshold was reached; the layer is gone. Called once. */
    fun onScratchComplete()
}
