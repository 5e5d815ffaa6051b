/*
 * Immutable value for one sketch: text fields, a played count and three boolean flags.
 */
package com.melriza.mdl.model

data class EpisodeBean(
    val sketchId:Int,
    val name:String,
    val coverUrl:String,
    val description:String,
    val tags:String,
    val playedCount:Int,
    val publishTime:String,
    val newSketch:Boolean,
    val chased:Boolean,
    val liked:Boolean,
)
