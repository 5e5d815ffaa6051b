/*
 * Data class where only isFree, progress and dramaDuration can change after construction, and
 * changing them changes the equals and hashCode results.
 */
package com.melriza.mdl.model

data class DramaMeta(
    val id: Long,
    val dramaId: Long,
    val dramaMetaUrl: String,
    val dramaMetaNum: Int,
    val dramaMetaTitle: String,
    var isFree: Int,
    var progress: Double,
    var dramaDuration: Double
)
