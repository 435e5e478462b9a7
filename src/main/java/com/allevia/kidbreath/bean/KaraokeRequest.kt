/*
 * Immutable record of one karaoke breathing session for a user: the raw pressure samples plus
 * their statistics and game results.
 */
package com.allevia.kidbreath.bean

/**
 * stabilityScore and breathingTime are strings, unlike the other numeric measures.
 */
data class KaraokeRequest(
    val userId: Int,
    val dateTime: String,
    val mode: String,
    val pressureData: List<Float>,
    val hole: Int,
    val breathingTime: String,
    val maximumPressure: Float,
    val averagePressure: Float,
    val standardDeviation: Float,
    val songNameKey: String,
    val notesHit: Int,
    val stabilityScore: String,
    val longestPressureSustain: Int,
    val averageVolume: Float,
    val gameResult: Float
)
