/*
 * Stores and reads app settings, the login token and server-supplied JSON in the default MMKV
 * instance, so values survive restarts. Each encode function writes one key and the matching
 * getter reads it back. The JSON getters parse with Gson on every call, so nothing is cached and a
 * fresh encode is seen at once. When a key was never written, decodeString gives null and Gson
 * returns null for null input, so the list and map getters fall back to empty and getUserInfo
 * returns null.
 */
package com.allevia.kidbreath.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.allevia.kidbreath.bean.FluteEntity
import com.allevia.kidbreath.bean.PianoEntity
import com.allevia.kidbreath.bean.UserInfo
import com.tencent.mmkv.MMKV

/**
 * These strings are the keys stored on the device, so changing a value orphans data already saved
 * under the old key.
 */
const val TokenKey = "TokenKey"
const val NeedBindPhoneKey = "NeedBindPhoneKey"
const val KeyUserInfo = "KeyUserInfo"
const val PolicyKey = "PolicyKey"
const val IsOpenMusic = "IsOpenMusic"
const val WeightLiftPos = "WeightLiftPos"

const val NonMedical = "NonMedical"

const val dynHome = "dynHome"
const val dynTrains = "dynTrains"
const val dynGames = "dynGames"
const val dynMusic = "dynMusic"
const val dynFlute = "dynFlute"
const val dynPianoSong = "dynPianoSong"

/**
 * Read back as JSON arrays by getPianoEntities and getFluteEntities.
 */
const val PianoSongs = "PianoSongs"
const val FluteFiles = "FluteFiles"

const val staticFiles = "StaticFiles"
const val TranslationMapString = "TranslationMapString"

const val isFirstPianoActivity = "isFirstPianoActivity"
const val isFirstFluteActivity = "isFirstFluteActivity"


/**
 * Clearing NeedBindPhoneKey as well means getNeedBindPhone falls back to its default of false
 * after the token is removed.
 */
fun removeToken() {
    MMKV.defaultMMKV().remove(TokenKey)
    MMKV.defaultMMKV().remove(NeedBindPhoneKey)
}

fun getToken() = MMKV.defaultMMKV().decodeString(TokenKey, null)

fun getNeedBindPhone() = MMKV.defaultMMKV().decodeBool(NeedBindPhoneKey, false)

fun getPolicy() = MMKV.defaultMMKV().decodeBool(PolicyKey, false)

fun getIsOpenMusic() = MMKV.defaultMMKV().decodeBool(IsOpenMusic, false)

/**
 * With a null key it returns the whole map as text. A missing key returns the key itself, so
 * asking for "ok" when the map lacks it yields "ok".
 */
fun getTranslationByKey(translationKey: String? = null): String? {
    val map = GsonUtils.getGson().fromJson<Map<String, String>>(
        MMKV.defaultMMKV().decodeString(TranslationMapString, null),
        object : TypeToken<Map<String, String>>() {}.type

    )
    return if (translationKey == null) {
        map.toString()
    } else {
        map?.get(translationKey) ?: translationKey
    }
}

/**
 * Expects the stored string to be a JSON array of PianoEntity objects.
 */
fun getPianoEntities() = GsonUtils.getGson().fromJson<List<PianoEntity>>(
    MMKV.defaultMMKV().decodeString(PianoSongs, null),
    object : TypeToken<List<PianoEntity>>() {}.type
) ?: emptyList()

fun getFluteEntities() = GsonUtils.getGson().fromJson<List<FluteEntity>>(
    MMKV.defaultMMKV().decodeString(FluteFiles, null),
    object : TypeToken<List<FluteEntity>>() {}.type
) ?: emptyList()

fun getUserInfo() =
    GsonUtils.getGson().fromJson(
        MMKV.defaultMMKV().decodeString(KeyUserInfo, null),
        UserInfo::class.java
    )

/**
 * The JvmName is needed because this extension would otherwise compile to the same JVM signature,
 * getDynHomeByKey(String), as the function below.
 */
@JvmName("dynHomeOf")
fun String.getDynHomeByKey(): String? = getDynHomeByKey(this)

/**
 * Follows the same rules as getTranslationByKey, applied to the map stored under dynHome.
 */
fun getDynHomeByKey(dynHomeKey: String? = null): String? {
    val map = GsonUtils.getGson().fromJson<Map<String, String>>(
        MMKV.defaultMMKV().decodeString(dynHome, null),
        object : TypeToken<Map<String, String>>() {}.type

    )
    return if (dynHomeKey == null) {
        map.toString()
    } else {
        map?.get(dynHomeKey) ?: dynHomeKey
    }
}

/**
 * Returns an empty map when dynTrains was never stored.
 */
fun getDynTrains() = GsonUtils.getGson().fromJson<Map<String, String>>(
    MMKV.defaultMMKV().decodeString(dynTrains, null),
    object : TypeToken<Map<String, String>>() {}.type

) ?: emptyMap()


/**
 * Each listed file name maps to a fixed key in the stored map, with a built-in URL used when that
 * key is absent. Any other name is looked up by substring match against the stored URLs.
 */
fun getStaticUrlByKey(fileName: String? = null): String? {
    val staticMap = GsonUtils.getGson().fromJson<Map<String, String>>(
        MMKV.defaultMMKV().decodeString(staticFiles, null),
        object : TypeToken<Map<String, String>>() {}.type
    )
    return when (fileName) {
        null -> {
            staticMap.toString()
        }

        "battery_warning.mp3" -> {
            staticMap?.get("dialog_BatteryTips_music")
                ?: "https://media.example/assets/battery_warning.mp3"
        }

        "lifting_winning.mp3" -> {
            staticMap?.get("games_WeightLift_winning_music")
                ?: "https://media.example/assets/lifting_winning.mp3"
        }

        "lifting_lose.mp3" -> {
            staticMap?.get("games_WeightLift_lose_music")
                ?: "https://media.example/assets/lifting_lose.mp3"
        }

        "background_music.mp3" -> {
            staticMap?.get("home_BackgroundMusic")
                ?: "https://media.example/assets/background_music.mp3"
        }

        "balloon_blast.mp3" -> {
            staticMap?.get("blowBalloons_balloon_blast_music")
                ?: "https://media.example/assets/balloon_blast.mp3"
        }

        "exercise_background_music.mp3" -> {
            staticMap?.get("trains_BackgroundMusic")
                ?: "https://media.example/assets/exercise_background_music.mp3"
        }

        "breath_device_guide.mp4" -> {
            staticMap?.get("userGuide_Devices_video")
                ?: "https://media.example/assets/breath_device_guide.mp4"
        }

        else -> {
            // 查找包含该文件名的地址
            staticMap?.values?.map {
                // For example, "intro.mp4" matches ".../intro.mp4". The first match in map
                // iteration order wins, and the result is null if there is no map or no match.
                if (it.contains(fileName)) {
                    it
                } else {
                    null
                }
            }?.firstOrNull { it != null }
        }
    }

}

/**
 * The default is true, so these report a first visit until the matching encode call writes false.
 */
fun getIsFirstPianoActivity() = MMKV.defaultMMKV().decodeBool(isFirstPianoActivity, true)

fun getIsFirstFluteActivity() = MMKV.defaultMMKV().decodeBool(isFirstFluteActivity, true)


fun getNonMedical() = MMKV.defaultMMKV().decodeBool(NonMedical, false)

// Property forms of the getters above, as the screens read them.
val isOpenMusic: Boolean get() = getIsOpenMusic()
/**
 * These JvmNames keep the Java getters from colliding with the same-named top-level functions,
 * such as getUserInfo(). The isOpenMusic getter compiles to isOpenMusic(), so it does not collide
 * and needs none.
 */
@get:JvmName("userInfo") val userInfo: UserInfo? get() = getUserInfo()
@get:JvmName("needBindPhone") val needBindPhone: Boolean get() = getNeedBindPhone()
@get:JvmName("nonMedical") val nonMedical: Boolean get() = getNonMedical()
@get:JvmName("pianoEntities") val pianoEntities: List<PianoEntity> get() = getPianoEntities()

/**
 * Called with no argument, it stores true.
 */
fun encodeNonMedical(noRemind: Boolean = true) =
    MMKV.defaultMMKV().encode(NonMedical, noRemind)

fun encodePolicy(policy: Boolean) =
    MMKV.defaultMMKV().encode(PolicyKey, policy)

fun encodeToken(token: String) =
    MMKV.defaultMMKV().encode(TokenKey, token)

fun encodeNeedBindPhone(need: Boolean) =
    MMKV.defaultMMKV().encode(NeedBindPhoneKey, need)

fun clearNeedBindPhone() =
    MMKV.defaultMMKV().remove(NeedBindPhoneKey)

fun encodeIsOpenMusic(isOpen: Boolean = false) =
    MMKV.defaultMMKV().encode(IsOpenMusic, isOpen)

fun encodeTranslationMap(mapString: String) =
    MMKV.defaultMMKV().encode(TranslationMapString, mapString)

/**
 * Writes the raw string under any caller-chosen key. For PianoSongs and FluteFiles, the string
 * must be the JSON array shape that the list getters parse.
 */
fun encodeBeanListByKey(key: String, mapString: String) =
    MMKV.defaultMMKV().encode(key, mapString)

fun encodeUserInfo(userInfoJson: String) =
    MMKV.defaultMMKV().encode(KeyUserInfo, userInfoJson)

fun encodeDynHome(dynHomeMapJson: String) =
    MMKV.defaultMMKV().encode(dynHome, dynHomeMapJson)

fun encodeDynTrains(dynTrainsMapJson: String) =
    MMKV.defaultMMKV().encode(dynTrains, dynTrainsMapJson)


fun encodeStaticFilesMap(staticFilesMapJson: String) =
    MMKV.defaultMMKV().encode(staticFiles, staticFilesMapJson)

/**
 * Call with the default false once the screen has been shown.
 */
fun encodeIsFirstPianoActivity(isFirst: Boolean = false) =
    MMKV.defaultMMKV().encode(isFirstPianoActivity, isFirst)

fun encodeIsFirstFluteActivity(isFirst: Boolean = false) =
    MMKV.defaultMMKV().encode(isFirstFluteActivity, isFirst)
