/*
 * Nullable paging numbers carried alongside a server reply.
 */
package com.allevia.kidbreath.base

data class Page(
    val count: Int?,
    val pageSize: Int?,
    val totalPage: Int?,
    val cuPage: Int?
)
