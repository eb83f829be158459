/*
 * Event naming an added Mcash adjustment by type and name strings.
 */
package app.channel

data class McashAdjustmentAddedEvent(val adjustmentType: String, val adjustmentName: String)
