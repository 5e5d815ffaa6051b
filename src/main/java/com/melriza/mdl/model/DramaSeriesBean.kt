/*
 * Holds one drama series record as a plain value, with three var fields (favorite, follow,
 * presentIndex) that callers can change in place.
 */
package com.melriza.mdl.model

/**
 * Generated equals and hashCode cover every constructor property, including the vars, so changing
 * one alters the hash; presentIndex is 1 when omitted.
 */
data class DramaSeriesBean(
    val id: Long,
    val sourceId: String,
    val dramaName: String,
    val totalEpisodes: Int,
    val dramaSourceCode: Int,
    val csjId: String,
    val favoriteCount: Double,
    val unlockMethod: Int,
    val requiredEpisodesToUnlock: Int,
    val unlockPerEpisode: Int,
    val keyEpisodesToUnlock: String,
    val dramaIntro: String,
    val dramaRatingCode: String,
    val onShelfDate: String,
    val dramaPictureUrl: String,
    val dramaCategory: String,
    val dramaCategorys: List<DramaCategory>,
    val dramaMetas: List<DramaMeta>,
    val new: Boolean,
    var isFavoriteDrama: Boolean,
    var isFollowDrama: Boolean,
    val playCount: Int,
    val userWatchHistoryNum: Int,
    var presentIndex: Int = 1
)
