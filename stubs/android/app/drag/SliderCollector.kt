package app.drag

import app.ui.SliderState

/** material3's anchored-drag block under the invented name app/ui/LedgerSyncCoroutine.kt uses: runs the drag [block] with the latest anchors. */
class SliderCollector(val state: SliderState, val continuation: Any?, val block: suspend (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(anchors: Any?) = block(anchors)
}
