/*
 * Builds one row per voice recording from the view model state and forwards play and trash taps to
 * the events callback as typed events.
 */
package pro.maximus.synergy.ui.voice_orders

import com.airbnb.epoxy.TypedEpoxyController
import pro.maximus.synergy.ui.epoxy_models.VoiceOrderModel_

class VoiceOrderController(val events: (Events) -> Unit) :
    TypedEpoxyController<VoiceOrderViewModel.State>() {

    override fun buildModels(data: VoiceOrderViewModel.State) {
        // Each record's file path serves both as its model id and as the payload of its click
        // events, so rows and events are keyed by path.
        data.records.forEach { record ->
            VoiceOrderModel_()
                .id(record.filePath)
                .record(record)
                .onPlayClick { model, _, _, _ -> events(Events.StartPlaying(model.record().filePath)) }
                .onTrashClick { model, _, _, _ -> events(Events.RemoveRecord(model.record().filePath)) }
                .addTo(this)
        }
    }

    /**
     * Every event carries only a file path, so the receiver identifies the recording by path
     * alone.
     */
    sealed class Events {
        class StartPlaying(val path: String) : Events()
        class StopPlaying(val path: String) : Events()
        class RemoveRecord(val path: String) : Events()
    }
}
