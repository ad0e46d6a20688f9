/*
 * Holds a category's id and name, with an optional image string.
 */
package com.calnovo.baseapplication.model.data.category

data class CategoryEntity(val id: String, val name: String, val image: String?)
