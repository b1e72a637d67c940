package pro.maximus.synergy.data.models.response

/**
 * An hour and minute of the working day, parsed from "HH:mm" by MainScreenData.getWorkingTime.
 */
data class WorkingTimeData(
    val hour: Int,
    val minute: Int
)
