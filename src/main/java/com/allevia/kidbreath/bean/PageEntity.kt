/*
 * Carries nullable current-page and page-size values for paging.
 */
package com.allevia.kidbreath.bean

data class PageEntity(val currentPage: Int?, val pageSize: Int?)
