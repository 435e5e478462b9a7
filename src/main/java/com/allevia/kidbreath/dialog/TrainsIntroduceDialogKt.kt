/*
 * Holds fixed introduction-page addresses, one per breathing exercise, on the same host and port
 * as the base string TrainsIntroduceDialog passes to serverUrl.
 */
package com.allevia.kidbreath.dialog

const val candle_blowing = "https://www.breath-tutor.example:5000/introduce/candle_blowing"
const val pursed_lips_ball_blowing = "https://www.breath-tutor.example:5000/introduce/pursed_lips_ball_blowing"
const val breath_control = "https://www.breath-tutor.example:5000/introduce/breath_control"
const val balloon_blowing = "https://www.breath-tutor.example:5000/introduce/balloon_blowing"
const val four_ball_breathing = "https://www.breath-tutor.example:5000/introduce/four_ball_breathing"
