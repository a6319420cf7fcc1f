/*
 * Builds the device descriptor sent to the SDK and supplies formatting, hashing, dialog, JWT and
 * network helpers for the app. Device identity comes from ANDROID_ID, which getUniqueAndroidId
 * turns into a UUID and caches in shared preferences; getSdkDevice then hashes it or swaps in a
 * colon-separated id depending on getDeviceType. The time and duration formatters feed one
 * another: formatContentTime and durationAndRatingPostPlay both reuse compoundDuration and
 * getDateTimeFormat. The JWT helpers decode the token payload once per call and read the FLOWID
 * array from relatedData.
 */
package ar.com.valrorel.androidtv.base.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Insets
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowMetrics
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.koin.NetworkType
import ar.com.valrorel.androidtv.core.extensions.getBestImage
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.prm.models.BuildType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.AudioSubsModel
import ar.com.valrorel.androidtv.core.utils.models.audiosubs.Subtitle
import ar.com.valrorel.androidtv.databinding.CustomDialogBinding
import ar.com.valrorel.androidtv.splash.TypeSTB
import ar.com.valrorel.core.sdk.data.models.SdkDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.StringReader
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

object Utils {

    /**
     * For non-STB devices, deviceId is the 32-char lowercase MD5 hex of the cached unique id, and
     * macAddress is the first 12 chars of that hash; STB devices use getUUID and the caller's
     * macAddress instead.
     */
    fun getSdkDevice(macAddress: String, decoType: String = "", context: Context): SdkDevice {
        val isStb = getDeviceType() == DeviceType.STB

        val uniqueAndroidId = getUniqueAndroidId(context)
        val hash = uniqueAndroidId.toMd5()
        val identifier = if (isStb) getUUID(context) else hash
        val mac = if (isStb) macAddress else hash.substring(0, 12)
        return SdkDevice(
            deviceId = identifier,
            macAddress = mac,
            hashAmac = uniqueAndroidId,
            networkType = NetworkType.Broadband.toString(),
            drm = "AndroidTV",
            neuvToken = "",
            deviceType = if (isStb) getDeviceType().name else getDeviceType().name.lowercase(),
            androidVersion = "3.103.3",
            model = if (decoType.isNotEmpty() && decoType == TypeSTB.RETAIL.value) {
                // Only when decoType equals the RETAIL value is the model prefixed: the value is
                // lowercased, its first letter is capitalized, and it is joined to Build.MODEL
                // with a dash.
                val sMark = decoType.lowercase()
                val mark = if (sMark.isNotEmpty()) {
                    sMark.replaceFirstChar { it.uppercaseChar() }
                } else {
                    sMark
                }
                mark + "-" + Build.MODEL
            } else Build.MODEL,
            make = Build.MANUFACTURER,
            productNumber = "",
            deviceName = Build.DEVICE,
            serialNumber = "Entone",
            clientVersion = "3.103.3".removeSuffix(".debug"),
            fourCharCode = "AndroidTV_FF"
        )
    }

    /**
     * Synchronized on Utils so two first-time callers cannot both generate and store different
     * ids; after the first call the stored value is reused for the life of the app data.
     */
    @Synchronized
    fun getUniqueAndroidId(context: Context): String {
        val preferences = context.getSharedPreferences("FlowSharedPreferences", Context.MODE_PRIVATE)
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        var uniqueID = preferences.getString("androidUniqueId", "") ?: ""
        return if (uniqueID.isEmpty()) {
            var uuidGenerated: UUID
            try {
                // Known ANDROID_ID value shared by several devices
                uuidGenerated = if ("9774d56d682e549c" != deviceId) {
                    UUID.nameUUIDFromBytes(deviceId.toByteArray(charset("utf8")))
                } else {
                    UUID.randomUUID()
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                uuidGenerated = UUID.randomUUID()
            }
            // The stored form keeps dashes only for STB, and the read path below strips them again
            // for other types, so a value saved under one device type still comes back in the
            // current type's form.
            uniqueID = if (getDeviceType() == DeviceType.STB)
                uuidGenerated.toString()
            else uuidGenerated.toString().replace("-", "")
            // apply() writes asynchronously, but the preferences object already returns the new
            // value to later getString calls in this process.
            preferences.edit().putString("androidUniqueId", uniqueID).apply()
            uniqueID
        } else if (getDeviceType() == DeviceType.STB)
            uniqueID
        else uniqueID.replace("-", "")
    }

    /**
     * Turns a null or empty ANDROID_ID into an empty string so callers never see null.
     */
    fun getDeviceId(context: Context): String {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (id.isNullOrEmpty()) {
            ""
        } else {
            id
        }
    }

    fun getDateTimeFormat(time: Long): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
    }

    /**
     * Returns a string resource id, or 0 when the time is neither today nor yesterday, so callers
     * must check for 0 before resolving it.
     */
    fun todayNotToday(time: Long): Int =
        when {
            DateUtils.isToday(time) -> {
                R.string.today
            }
            // Both the year and the day of the year are compared with yesterday's.
            Calendar.getInstance().apply { timeInMillis = time }.let { day ->
                val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
                day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                        day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
            } -> R.string.yesterday
            else -> 0
        }

    fun getDayOfWeek(context: Context, time: Long): String {
        return if (DateUtils.isToday(time)) {
            context.getString(R.string.today)
        } else {
            // EEE gives the locale's short weekday name, e.g. Mon in English.
            SimpleDateFormat("EEE", Locale.getDefault()).format(time)
        }
    }

    fun getFormattedDay(time: Long): String {
        return SimpleDateFormat("dd/MM", Locale.getDefault()).format(Date(time))
    }

    fun getAndroidOsVersion(): String {
        return String.format("%s %s", "Android", Build.VERSION.RELEASE)
    }

    /**
     * Matching is exact and case-sensitive, so "pg-13" or an empty rating falls through to the
     * unclassified label.
     */
    fun getMappedRating(rating: String): String {
        return when (rating) {
            "TVY7", "TVY", "TVG", "G", "PG", "NR" -> {
                "ATP"
            }
            "X", "XX", "XXX", "AO" -> {
                "Adulto"
            }
            "R", "TV14" -> {
                "+16"
            }
            "PG-13", "TVPG" -> {
                "+13"
            }
            "TVMA", "TVM", "NC-17" -> {
                "+18"
            }
            else -> {
                "Sin clasificación"
            }
        }
    }

    /**
     * Builds a colon-separated string from the 12 chars of ANDROID_ID that end one before its last
     * char; for a 16-char id that is substring(3, 15).
     */
    fun getUUID(context: Context): String {
        val hashMac = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        val parsed: String? = hashMac?.substring(hashMac.length - 13, hashMac.length - 1)
        var uuid = ""
        var i = 0
        if (parsed != null) {
            for (t in parsed.toCharArray()) {
                if (i++ < 12) {
                    uuid = "$uuid$t"
                    if (i % 2 == 0) {
                        uuid = "$uuid:"
                    }
                }
            }
        }
        // The loop yields 12 chars plus 6 colons (18 chars); keeping indices 0..16 drops the
        // trailing colon, e.g. "ab:cd:ef:12:34:56".
        return uuid.substring(0..16)
    }

    /**
     * A 16-char ANDROID_ID yields its last 12 chars; the all-zero string is returned when the id
     * is null or empty.
     */
    fun generateMac(context: Context): String {
        var base = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) // base to construct the mac address
        var mac = "000000000000"
        if (!base.isNullOrEmpty()) {
            val baseLen = base.length
            val minLength = 12
            if (baseLen < minLength) {
                val times = minLength / baseLen
                for (i in 0 until times) {
                    base += base
                }
            }
            if (baseLen > minLength) {
                mac = base.substring(baseLen - minLength) // get last 12 characters
            }
        }
        return mac
    }

    /**
     * Example: 125 s gives minutes 2, seconds 5 and "2:05"; 3725 s gives "1:02:05".
     */
    fun getFormattedTimeText(totalSeconds: Long) : String {
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        val minutes = (TimeUnit.SECONDS.toMinutes(totalSeconds)) %
                TimeUnit.HOURS
                    .toMinutes(1)
        val seconds = (TimeUnit.SECONDS.toSeconds(totalSeconds)) %
                TimeUnit.MINUTES
                    .toSeconds(1)
        // Below 3599 s the hour field is omitted; 3599 itself takes the hour branch and prints
        // "0:59:59".
        return if (totalSeconds < 3599) { // less than 59 minutes 59 seconds
            String.format("%01d:%02d", minutes, seconds)
        } else {
            String.format("%01d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Example: 3700 gives days 0, hours 1, minutes 1 and "1 hr 1 min ", with a trailing space; a
     * positive value under 60 has no whole minute and falls back to "1 min ".
     */
    fun compoundDuration(milliSeconds: Int): String {
        var timeString: String = ""
        if (milliSeconds < 0) {
            return ""
        }
        if (milliSeconds == 0) {
            return "0 sec"
        }

        var remainSeconds: Int = milliSeconds

        // Seconds to find days
        remainSeconds = (milliSeconds % (60 * 60 * 24 * 7))
        val days: Int = (remainSeconds / (60 * 60 * 24))
        remainSeconds = (remainSeconds % (60 * 60 * 24))
        val hours: Int = (remainSeconds / (60 * 60))
        remainSeconds = (remainSeconds % (60 * 60))
        val minutes: Int = remainSeconds / (60)

        if (days > 0) {
            timeString += "$days d "
        }
        if (hours > 0) {
            timeString += "$hours hr "
        }
        timeString += if(minutes > 0) "$minutes min " else if (days == 0 && hours == 0) "1 min " else ""
        return timeString;
    }

    /**
     * duration falls back to runtime when it is 0; since compoundDuration ends with a space, the
     * rating follows directly, e.g. "1 hr 30 min +13".
     */
    fun durationAndRatingPostPlay(contentModel: ContentModel) : String {
        return "${compoundDuration(if(contentModel.duration != 0) contentModel.duration else contentModel.runtime)}${getMappedRating(contentModel.parentalLevel.rating)}"
    }

    /**
     * getInstance throws NoSuchAlgorithmException for an unknown type; the input is encoded with
     * Kotlin's default UTF-8 and the digest is rendered as uppercase hex, two chars per byte.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun hashString(type: String = "SHA-1", input: String): String {
        val bytes = MessageDigest.getInstance(type).digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // The high nibble is taken first and masked with 0x0f so the sign extension of
            // negative bytes is discarded, e.g. byte -85 (0xAB) gives "A" then "B".
            result.append("0123456789ABCDEF"[i shr 4 and 0x0f])
            result.append("0123456789ABCDEF"[i and 0x0f])
        }

        return result.toString()
    }

    @Deprecated(message = "Use NotificationAlertDialogFragment")
    fun genericErrorDialog(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        title: String? = null,
        message: String? = null,
        positiveButtonText: String? = null,
        positiveActionButton: () -> Unit = {},
        positiveSameAsCancel: Boolean = false,
        negativeButtonText: String? = null,
        negativeActionButton: () -> Unit = {},
        negativeSameAsCancel: Boolean = false,
        iconImage: Int? = null,
    ): Dialog {
        // The binding is inflated without a parent and set as the content view, and the
        // transparent window background lets the layout draw its own frame.
        val genericErrorDialog = Dialog(context, -1)
        val binding = DataBindingUtil.inflate<CustomDialogBinding>(
            LayoutInflater.from(context),
            R.layout.custom_dialog,
            null,
            false
        )

        val window: Window? = genericErrorDialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.lifecycleOwner = viewLifecycleOwner

        genericErrorDialog.setContentView(binding.root)

        // With cancelling disabled, the back key and outside touches do not cancel, so the cancel
        // listener below runs only when cancel() is called on the dialog; button dismiss() calls
        // never trigger it.
        genericErrorDialog.setCancelable(false)

        iconImage?.let {
            binding.imageViewWarning.setImageResource(it)
        }

        title?.let {
            binding.dialogTitle.text = title
            binding.dialogTitle.visibility = View.VISIBLE
        }

        message?.let {
            binding.dialogMessage.text = message
            binding.dialogMessage.visibility = View.VISIBLE
        }

        positiveButtonText?.let {
            binding.positiveButton.visibility = View.VISIBLE
            binding.positiveButton.text = positiveButtonText
            binding.positiveButton.setOnClickListener {
                positiveActionButton.invoke()
                genericErrorDialog.dismiss()
            }
        }
        
        negativeButtonText?.let {
            binding.negativeButton.visibility = View.VISIBLE
            binding.negativeButton.text = negativeButtonText
            binding.negativeButton.setOnClickListener {
                negativeActionButton.invoke()
                genericErrorDialog.dismiss()
            }
        }

        //Cancel listener when exits dialog
        genericErrorDialog.setOnCancelListener {
            // negativeSameAsCancel takes priority over positiveSameAsCancel; with neither set, the
            // positive action runs only if no negative button was configured.
            if(negativeSameAsCancel) {
                negativeActionButton.invoke()
            } else if (positiveSameAsCancel) {
                positiveActionButton.invoke()
            } else {
                //Positive by default
                if(negativeButtonText == null) {
                    positiveActionButton.invoke()
                }
            }
        }
        binding.positiveButton.requestFocus()
        genericErrorDialog.show()
        return genericErrorDialog
    }

    /**
     * Mutates contentModel in place; cover art comes from the parent's images when any are given,
     * otherwise from the model's own DETAILS image, and the scenic thumbnail is requested at
     * 1920x1080.
     */
    fun setCoverImgUrl(contentModel: ContentModel, parentImage: List<ContentModel.Image> = emptyList()) {
        val coverImage = if(parentImage.isNotEmpty()) {
            parentImage.getBestImage(arrayOf("DETAILS", "S_DESC"))
        } else {
            contentModel.images.getBestImage("DETAILS")
        }
        val landscape = contentModel.images.getBestImage("S_DESC")
        contentModel.imgScenicUrl = contentModel.landscapeUrl
        contentModel.imgScenicThumbnailUrl = landscape.getImageURL(1920, 1080)
        contentModel.imgCoverUrl = coverImage.coverImageURL
    }

    /**
     * TV channels get an "HH:mm  - HH:mm" range (two spaces before the dash) or an empty string
     * when startTime is 0; other content gets compoundDuration of duration, or runtime when
     * duration is 0.
     */
    fun formatContentTime(contentModel: ContentModel, isTvChannel: Boolean = false) = run {
        val duration =
            if (contentModel.duration != 0) contentModel.duration else contentModel.runtime
        if (isTvChannel) {
            if (contentModel.startTime != 0L) "${getDateTimeFormat(contentModel.startTime)}  - ${
                getDateTimeFormat(
                    contentModel.endTime
                )
            }" else ""
        } else {
            compoundDuration(duration)
        }
    }

    /**
     * Same range as the TV branch of formatContentTime but with one space before the dash;
     * endDateTime is not checked.
     */
    fun formatSlotCoverLiveTvTime(startDateTime: Long, endDateTime: Long) : String {
        return if(startDateTime != 0L) "${getDateTimeFormat(startDateTime)} - ${getDateTimeFormat(endDateTime)}" else ""
    }

    /**
     * On API 30 and above, top and bottom system-bar insets are subtracted even when the bars are
     * hidden; older versions return the default display's heightPixels from the deprecated API.
     */
    fun getScreenHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            val insets: Insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            return metrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            return  displayMetrics.heightPixels
        }
    }

    /**
     * Pairs the account id with a default-constructed Subtitle.
     */
    fun getDefaultAudioSubsModel(accountId: String) : AudioSubsModel{
        val subtitle = Subtitle()
        return AudioSubsModel(
            id = accountId,
            subtitle = subtitle,
        )
    }
}

/**
 * Returns a fixed value, so every STB branch in this file depends on what this function returns.
 */
fun getDeviceType(): DeviceType {
    return DeviceType.STATIONARY
}

/**
 * The JvmName avoids a JVM signature clash between this property's getter and the top-level
 * getDeviceType() function.
 */
@get:JvmName("deviceType")
val deviceType: DeviceType get() = getDeviceType()

fun getBuildType(): BuildType {
    return BuildType.PROD
}

@get:JvmName("buildType")
val buildType: BuildType get() = getBuildType()

/**
 * STB devices report ANDROID_TV_STB; every other type reports ANDROID_TV_OTT.
 */
fun getDeviceCategory(): String {
    if (getDeviceType() == DeviceType.STB) {
        return "ANDROID_TV_STB"
    } else {
        return "ANDROID_TV_OTT"
    }
}

/**
 * Inline and reified so the TypeToken subclass captures the full generic type, letting calls like
 * fromJsonString<List<String>>(json) keep their element type.
 */
inline fun <reified T> fromJsonString(jsonString: String): T {
    val reader: Reader = StringReader(jsonString)
    val gson = Gson()
    val type = object: TypeToken<T>(){}.type
    return gson.fromJson(reader, type)
}

/*
 * Cancela la llamada pendiente y ejecuta destinationFunction tras waitMs sin nuevas llamadas
 */
fun debounce(
    waitMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: () -> Unit
): () -> Unit {
    // Each lambda returned by debounce holds its own job; with waitMs 300, calls at 0, 100 and 250
    // ms run destinationFunction once, at about 550 ms.
    var debounceJob: Job? = null
    return {
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction()
        }
    }
}

/**
 * Returns false for a token without exactly three dot-separated parts or without a non-empty first
 * FLOWID entry.
 */
fun idTokenHasFlowId( jwt:String ): Boolean {
    return decodeJwt(jwt)?.let { jsonHasFlowID(it) } ?: false
}
/**
 * Returns null only for a malformed token; a payload lacking relatedData or FLOWID makes
 * getJSONObject throw, so callers check idTokenHasFlowId first.
 */
fun getFlowIds(jwt:String): ArrayList<String>? {
    return decodeJwt(jwt)?.let { jsonArrayFlowIDToArrayList(it) }
}
/**
 * Only the middle part is decoded, as URL-safe Base64; the signature is not checked, and
 * JSONObject throws JSONException when the payload is not a JSON object.
 */
private fun decodeJwt(jwt: String): JSONObject? {
    val parts = jwt.split(".")
    return if (parts.size == 3) {
        val payload = parts[1]
        val decodedPayload = Base64.decode(payload, Base64.URL_SAFE)
        JSONObject(String(decodedPayload))
    } else {
        null
    }
}

private fun jsonHasFlowID(decodePayload: JSONObject): Boolean{
    // has() only checks that the key exists. An empty FLOWID array gives false.
    return (decodePayload.has("relatedData") && decodePayload.getJSONObject("relatedData").has("FLOWID") && decodePayload.getJSONObject("relatedData").getJSONArray("FLOWID").optString(0).isNotEmpty())
}

/**
 * Each element is converted with toString, so numeric and string ids are both accepted before
 * sorting.
 */
private fun jsonArrayFlowIDToArrayList(decodePayload: JSONObject): ArrayList<String> {
    val jsonArray = decodePayload.getJSONObject("relatedData").getJSONArray("FLOWID")
    val list = ArrayList<String>()
    for (i in 0 until jsonArray.length()) {
        list.add(jsonArray.get(i).toString())
    }
    return ArrayList(ascendingSortedList(list))
}

/**
 * Sorts numerically rather than by text, e.g. ["10", "9"] becomes ["9", "10"]; leading zeros are
 * lost ("007" becomes "7"), and a non-numeric entry throws NumberFormatException.
 */
fun ascendingSortedList(listString: List<String>): List<String>{
    return listString.map { it.toLong() }.sorted().map { it.toString() }.toMutableList()
}

/**
 * Formats each Byte with %02x, which Java's Formatter treats as unsigned, giving 32 lowercase hex
 * chars.
 */
fun String.toMd5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    return bytes.joinToString("") { "%02x".format(it) }
}

/**
 * A case-insensitive exact match on "fpt starter" in any pack selects the first label; an empty
 * list gives the second.
 */
fun clientType(packArray: ArrayList<String>): String {
    for (pack in packArray) {
        if (pack.lowercase(Locale.ROOT) == "fpt starter") {
            return "Flow Flex"
        }
    }
    return "Flow Full"
}


/**
 * Case-insensitive, so "fan" maps to "FAN"; any other value, including an empty string, gives
 * "OPEN".
 */
fun clientCRM(crm: String): String {
    val crm_up = crm.uppercase(Locale.ROOT)
    return if (crm_up == "FAN") "FAN" else "OPEN"
}
/**
 * Uses a substring match, so any pack name containing "mora" in any case counts.
 */
fun isMoraClient(packArray: ArrayList<String>): Boolean {
        for (pack in packArray) {
            if (pack.lowercase(Locale.ROOT).contains("mora")) {
                return true
            }
        }
        return false
}

/**
 * Checks only the active network, so a device whose active network is Wi-Fi returns false; reading
 * network state needs the ACCESS_NETWORK_STATE permission.
 */
fun Context.isEthernetConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    connectivityManager.activeNetwork?.let { network ->

            connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }

    }
    return false
}
/**
 * Retrofit HttpException yields its HTTP status as text, e.g. "404"; any other throwable, such as
 * a connection error, gives an empty string.
 */
fun getStatusCodeThrowable(e: Throwable): String {
    if (e is HttpException){
        return e.code().toString()
    }
    return ""
}
