/*
 * Immutable record pairing a category's code and name with a dramaId.
 */
package com.melriza.mdl.model

data class DramaCategory(
    val dramaCategoryId: Int,
    val categoryCode: String,
    val categoryName: String,
    val dramaId: Int,
)
