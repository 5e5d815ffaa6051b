/*
 * Immutable data class; the generated equals, hashCode and copy use all seven fields.
 */
package com.melriza.mdl.model

data class DramaCateGoryBean(
    val id: Int,
    val categoryName: String,
    val categoryCode: String,
    val createUser: String,
    val createDate: String,
    val updateDate: String,
    val delFlag: Int,
)
