package device.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import com.ralnevan.insight.IUploadCallback
import com.ralnevan.insight.g_2
import com.ralnevan.insight.nativecrash.NativeImpl
import com.bytedance.applog.AppLog
import com.bytedance.applog.IAppLogInstance
import j5.IoHelper
import j5.LifecycleEvent
import j5.SystemProps
import j5.TrackerInstance
import j5.UiVersionRomAdapter
import l8.FileNames
import o6.SdkStartTask
import p.ExceptionLogger
import t0.InnerErrorCounter
import t0.SettingsStore
import t0.TaskExecutor
import t6.ErrorLogger
import w6.RomAdapter
import w6.RomCallback
import m0.ReadyCallback
import d0.CustomEventTask
import s0.RomDetector
import e0.PrizeRomAdapter
import i5.VendorRomAdapter
import i5.FallbackRomAdapter
import f1.RegionRomAdapter
import x6.HonorRomAdapter
import x6.DefaultRomAdapter
import x6.MagicRomAdapter
import x6.EmuiRomAdapter
import h1.DumpTask
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object DeviceUtils {

    @JvmField
    var watermarkX: String? = null

    @JvmField
    var clockTicks = -1L

    @JvmField
    var processName: String? = null

    @JvmField
    var harmonyFlag = -1

    @JvmField
    var miuiDetected = false

    /**
     * Set once [romVersion] has fallen back to the display string; only then is the cached value reused.
     */
    @JvmField
    var displayFallback = false

    @JvmField
    var romVersion: String? = null

    @JvmField
    var systemPropertyGetter: Method? = null

    @JvmField
    var watermarkZ: String? = null

    /** Generates an MD5 checksum and returns it as a hex string. */
    @JvmStatic
    fun md5Hex(data: ByteArray): String {
        val hashBuilder = StringBuilder()
        val digest: ByteArray
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.reset()
            md5.update(data)
            digest = md5.digest()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        try {
            for (b in digest) {
                val hex = Integer.toHexString(b.toInt() and 255)
                if (hex.length == 1) {
                    hashBuilder.append("0")
                }
                hashBuilder.append(hex).append("")
            }
        } catch (e2: Exception) {
            // ignore
        }
        return hashBuilder.toString()
    }

    /** Decodes a Base64 string into text using the default charset. */
    @JvmStatic
    fun base64Decode(value: String): String {
        return String(Base64.decode(value, Base64.DEFAULT))
    }

    /**
     * Returns true when [input] is a hex id between 13 and 128 characters,
     * allowing the separators that appear in UUIDs.
     */
    @JvmStatic
    fun isHexId(input: String?): Boolean {
        val len = input?.length ?: 0
        if (len < 13 || len > 128) return false
        for (i in 0 until len) {
            val ch = input!![i]
            val valid = (ch in '0'..'9') ||
                    (ch in 'a'..'f') ||
                    (ch in 'A'..'F') ||
                    ch == '-'
            if (!valid) return false
        }
        return true
    }

    @JvmStatic
    fun checkIndexRange(index: Int, length: Int) {
        if (index > length) {
            throw IndexOutOfBoundsException("toIndex ($index) is greater than size ($length).")
        }
    }

    @JvmStatic
    fun getAnrTraceFile(): File {
        var traceFile = File(FileNames.resolveDir(g_2.a), "anr_trace.txt")
        if (traceFile.exists()) {
            return traceFile
        }
        if (SettingsStore.getInt("custom_event_settings", "npth_simple_setting", "anr_with_traces_txt") == 1) {
            val traceFileTmp = File("/data/anr/traces.txt")
            if (traceFileTmp.exists()) {
                var reader: BufferedReader? = null
                var writer: BufferedWriter? = null
                try {
                    val length = 1048576
                    var readLength = 0
                    traceFile.parentFile!!.mkdirs()
                    reader = BufferedReader(FileReader(traceFileTmp))
                    writer = BufferedWriter(FileWriter(traceFile))
                    var buffer: String? = null
                    while (reader.readLine().also { buffer = it } != null) {
                        writer.write(buffer)
                        writer.write(10)
                        readLength += buffer!!.length
                        if (readLength >= length) {
                            break
                        }
                    }
                } catch (ignore: IOException) {
                } finally {
                    IoHelper.closeQuietly(reader)
                    IoHelper.closeQuietly(writer)
                }
            }
        }
        return traceFile
    }

    /**
     * Resolves the current process name, caching it for later calls.
     */
    @JvmStatic
    fun getProcessName(): String? {
        if (!TextUtils.isEmpty(processName)) return processName

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                processName = Application.getProcessName()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        if (!TextUtils.isEmpty(processName)) return processName

        try {
            val activityThread: Class<*> = try {
                Class.forName("android.app.ActivityThread")
            } catch (e: Exception) {
                throw ProcessLookupException(e)
            }
            processName = ReflectInvoker(activityThread)
                .call("currentProcessName").value as String?
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(processName)) return processName

        var reader: BufferedReader? = null
        var cmdline: String? = null
        try {
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                    "iso-8859-1",
                )
            )
            val builder = StringBuilder()
            var ch: Int
            while ((reader.read().also { ch = it }) > 0) {
                builder.append(ch.toChar())
            }
            cmdline = builder.toString()
        } catch (ignore: Throwable) {
        } finally {
            try {
                reader?.close()
            } catch (ignore: IOException) {
            }
        }
        processName = cmdline
        return processName
    }

    @JvmStatic
    fun initRomAdapter(context: Context?, callback: RomCallback?) {
        var ctx = context
        if (ctx != null && ctx !is Application) {
            ctx = ctx.applicationContext
        }
        var adapter = IoHelper.romAdapter
        if (adapter == null) {
            val selected = selectRomAdapter(ctx)
            IoHelper.romAdapter = selected
            adapter = selected
            if (adapter == null || !adapter.isAvailable) {
                adapter = VendorRomAdapter(ctx, 8)
                if (!adapter.isAvailable) {
                    adapter = FallbackRomAdapter(ctx, 3)
                    if (!adapter.isAvailable) {
                        adapter = ReadyCallback(18)
                    }
                }
                IoHelper.romAdapter = adapter
            }
        }
        adapter.fetch(callback)
    }

    private fun selectRomAdapter(context: Context?): RomAdapter? {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        if (manufacturer.equals("LENOVO", true) || brand.equals("LENOVO", true) ||
            brand.equals("ZUK", true) || manufacturer.uppercase().contains("MOTO") ||
            brand.uppercase().contains("MOTO") || brand.equals("MOTOROLA", true)
        ) {
            // Lenovo / Motorola device
            return VendorRomAdapter(context, 7)
        } else if (manufacturer.equals("MEIZU", true) || brand.equals("MEIZU", true) ||
            Build.DISPLAY.uppercase().contains("FLYME")
        ) {
            // Meizu / Flyme device
            return FallbackRomAdapter(context, 4)
        } else if (manufacturer.equals("NUBIA", true) || brand.equals("NUBIA", true)) {
            // Nubia device
            return FallbackRomAdapter(context, 5)
        } else if (manufacturer.equals("XIAOMI", true) || brand.equals("XIAOMI", true) ||
            brand.equals("REDMI", true) || manufacturer.equals("BLACKSHARK", true) ||
            brand.equals("BLACKSHARK", true) ||
            !TextUtils.isEmpty(SystemProps.get("ro.miui.ui.version.name", ""))
        ) {
            // Xiaomi / Redmi / Black Shark device or MIUI ROM; global builds are handled separately
            if (!TextUtils.isEmpty(SystemProps.get("ro.com.google.gmsversion", "")) ||
                !SystemProps.get("ro.miui.region", "").equals("CN", ignoreCase = true) &&
                SystemProps.get("ro.product.mod_device", "").endsWith("_global")
            ) {
                return FallbackRomAdapter(context, 3)
            }
            return RegionRomAdapter(context)
        } else if (manufacturer.equals("SAMSUNG", true) || brand.equals("SAMSUNG", true)) {
            // Samsung phone device
            return VendorRomAdapter(context, 9)
        } else if (manufacturer.equals("VIVO", true) || brand.equals("VIVO", true) ||
            !TextUtils.isEmpty(SystemProps.get("ro.vivo.os.version", ""))
        ) {
            // vivo device
            return FallbackRomAdapter(context, 6)
        } else if (manufacturer.equals("ASUS", true) || brand.equals("ASUS", true)) {
            // ASUS phone device
            return VendorRomAdapter(context, 5)
        } else if ((manufacturer.equals("HONOR", true) || brand.equals("HONOR", true)) &&
            !manufacturer.equals("HUAWEI", true) && !brand.equals("HUAWEI", true)
        ) {
            val honorAdapter = HonorRomAdapter(context)
            if (honorAdapter.isAvailable) {
                return honorAdapter
            }
        }
        // Huawei and Honor devices
        if (manufacturer.equals("HUAWEI", true) || brand.equals("HUAWEI", true) ||
            manufacturer.equals("HONOR", true) || brand.equals("HONOR", true)
        ) {
            return DefaultRomAdapter(context)
        }

        var opName: Any? = null
        try {
            val buildEx = Class.forName("com.huawei.system.BuildEx")
            opName = buildEx.getMethod("getOsBrand").invoke(buildEx)
        } catch (ignore: Throwable) {
        }
        if (opName != null && opName.toString().isNotEmpty()) {
            return DefaultRomAdapter(context)
        }
        if (!TextUtils.isEmpty(SystemProps.get("ro.build.version.emui", "")) ||
            !TextUtils.isEmpty(SystemProps.get("ro.build.version.magic", ""))
        ) {
            return DefaultRomAdapter(context)
        }
        if (Build.MANUFACTURER.equals("OPPO", ignoreCase = true) ||
            Build.BRAND.equals("OPPO", ignoreCase = true) ||
            Build.BRAND.equals("REALME", ignoreCase = true) ||
            !TextUtils.isEmpty(SystemProps.get("ro.build.version.opporom", "")) ||
            Build.MANUFACTURER.equals("ONEPLUS", ignoreCase = true) ||
            Build.BRAND.equals("ONEPLUS", ignoreCase = true)
        ) {
            val defaultRom = EmuiRomAdapter(context)
            if (defaultRom.isAvailable) {
                return defaultRom
            }
            return MagicRomAdapter(context)
        } else if (manufacturer.uppercase().contains("COOL") || brand.uppercase().contains("COOL") ||
            Build.MODEL.uppercase().contains("COOL")
        ) {
            return FallbackRomAdapter(context)
        } else {
            try {
                val pm = context!!.packageManager
                pm.getPackageInfo("com.coolpad.deviceidsupport", 0)
            } catch (throwable: Throwable) {
                if (SystemProps.get("ro.odm.manufacturer", "").equals("PRIZE", true)) {
                    return PrizeRomAdapter(context)
                }
                if (!TextUtils.isEmpty(SystemProps.get("ro.build.freeme.label", ""))) {
                    // Freeme OS
                    return VendorRomAdapter(context, 6)
                } else if (!TextUtils.isEmpty(SystemProps.get("ro.build.uiversion", ""))) {
                    val uiVersionAdapter = UiVersionRomAdapter(0)
                    uiVersionAdapter.enabled = true
                    uiVersionAdapter.context = context
                    return uiVersionAdapter
                }
                return null
            }
        }
        return FallbackRomAdapter(context)
    }

    @JvmStatic
    fun isHarmonyOs(): Boolean {
        if (harmonyFlag != -1) return harmonyFlag == 1
        try {
            Class.forName("ohos.utils.system.SystemCapability")
            harmonyFlag = 1
        } catch (e: Throwable) {
            harmonyFlag = 0
        }
        return harmonyFlag == 1
    }

    /**
     * Returns the millisecond length of a single system clock tick, caching the result.
     */
    @JvmStatic
    fun getTickIntervalMs(): Long {
        if (SystemProps.tickIntervalMs == -1L) {
            var ticks = clockTicks
            if (ticks <= 0) {
                ticks = Os.sysconf(OsConstants._SC_CLK_TCK)
                clockTicks = if (ticks > 0) ticks else 100
            }
            SystemProps.tickIntervalMs = 1000L / clockTicks
        }
        return SystemProps.tickIntervalMs
    }

    @JvmStatic
    fun findInstanceByKey(appId: String?): TrackerInstance? {
        if (TextUtils.isEmpty(appId)) return null
        for (instance in TrackerInstance.instances) {
            if (appId == instance.appId) {
                return instance
            }
        }
        return null
    }

    /**
     * Dumps logcat natively into `logcat.txt` under the directory for [screenName],
     * unless a non-empty dump already exists there.
     */
    @JvmStatic
    fun dumpLogcat(lines: Int, level: Int, screenName: String): File {
        val file =
            File(FileNames.resolveSubDir(g_2.a, screenName), "logcat.txt")
        if (file.exists() && file.length() > 0) {
            return file
        }
        file.parentFile!!.mkdirs()
        try {
            file.createNewFile()
        } catch (ignore: IOException) {
        }
        NativeImpl.e(file.absolutePath, lines.toString(), level.toString())
        return file
    }

    @JvmStatic
    fun getOsVersionTag(): String {
        val isMiui = RomDetector.isMiui()
        var tag = ""
        if (isMiui) {
            return if (RomDetector.isMiui()) "miui_" + execGetProp("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL else tag
        }
        val display = Build.DISPLAY
        if (display.contains("Flyme") || "flyme" == Build.USER) {
            return if (display == null || !display.lowercase(Locale.getDefault()).contains("flyme")) tag else display
        }
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.lowercase(Locale.getDefault()).contains("oppo")) {
            return "coloros_" + execGetProp("ro.build.version.opporom") + "_" + display
        }
        val hwVersion = RomDetector.getEmuiVersion()
        tag = if (hwVersion != null && hwVersion.lowercase(Locale.getDefault()).contains("emotionui")) {
            "${hwVersion}_$display"
        } else {
            ""
        }
        if (!TextUtils.isEmpty(tag)) {
            return tag
        }
        val vivo = execGetProp("ro.vivo.os.build.display.id")
        if (!TextUtils.isEmpty(vivo) && vivo!!.lowercase(Locale.getDefault()).contains("funtouch")) {
            return execGetProp("ro.vivo.os.build.display.id") + "_" + execGetProp("ro.vivo.product.version")
        }
        if (!TextUtils.isEmpty(display) && display.lowercase(Locale.getDefault()).contains("amigo")) {
            return "${display}_" + execGetProp("ro.gn.sv.version")
        }
        val brand = manufacturer + Build.BRAND
        if (!TextUtils.isEmpty(brand)) {
            val lowerCaseBrand = brand.lowercase(Locale.getDefault())
            if (lowerCaseBrand.contains("360") || lowerCaseBrand.contains("qiku")) {
                return execGetProp("ro.build.uiversion") + "_" + display
            }
        }
        if (!TextUtils.isEmpty(execGetProp("ro.letv.release.version"))) {
            tag = "eui_" + execGetProp("ro.letv.release.version") + "_" + display
        }
        if (!TextUtils.isEmpty(tag)) {
            return tag
        }
        tag = display
        return tag
    }

    @JvmStatic
    fun getSignatureMd5(context: Context?, packageName: String?): String {
        var signatureMd5 = ""
        if (context == null || TextUtils.isEmpty(packageName)) {
            return signatureMd5
        }
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
            if (packageInfo.signatures.isNotEmpty()) {
                signatureMd5 = md5Hex(packageInfo.signatures[0].toByteArray())
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        return signatureMd5
    }

    @JvmStatic
    fun appendAppId(instance: IAppLogInstance, baseName: String): String {
        val builder = StringBuilder(baseName)
        if (AppLog.getInstance() != instance) {
            builder.append("_")
                .append(instance.appId)
        }
        return builder.toString()
    }

    @JvmStatic
    fun execGetProp(propertyName: String): String? {
        var buffered: BufferedReader? = null
        var result: String? = ""
        try {
            val process = Runtime.getRuntime().exec("getprop $propertyName")
            buffered = BufferedReader(InputStreamReader(process.inputStream), 1024)
            result = buffered.readLine()
            process.destroy()
        } catch (ignore: Throwable) {
        } finally {
            IoHelper.closeQuietly(buffered)
        }
        return result
    }

    /**
     * Joins the map into a `key=value&...` string, skipping empty keys or values; nothing is encoded.
     */
    @JvmStatic
    fun buildQueryString(params: HashMap<String, String>): String {
        val builder = StringBuilder()
        for (key in params.keys) {
            val value = params[key]
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (builder.isNotEmpty()) {
                    builder.append("&")
                }
                builder.append(key).append("=").append(value)
            }
        }
        return builder.toString()
    }

    /**
     * Computes the SHA-1 digest as an uppercased hex string.
     */
    @JvmStatic
    fun sha1Hex(data: ByteArray): String {
        return try {
            val messageDigest = MessageDigest.getInstance("SHA-1")
            val digest = messageDigest.digest(data)
            val hashBuilder = StringBuilder()
            for (b in digest) {
                hashBuilder.append(String.format("%02x", b))
            }
            hashBuilder.toString().uppercase()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            ""
        }
    }

    @JvmStatic
    fun parseUriParams(uri: Uri?): JSONObject? {
        var json: JSONObject? = null
        try {
            json = JSONObject()
            if (uri != null) {
                val scheme = uri.scheme
                if (scheme == "http" || scheme == "https") {
                    json.put("tr_token", uri.lastPathSegment)
                }
                for (key in uri.queryParameterNames) {
                    json.put(key, uri.getQueryParameter(key))
                }
            }
        } catch (throwable: Throwable) {
            json = null
        }
        return json
    }

    @JvmStatic
    fun addOaidParam(oldParam: JSONObject?): JSONObject? {
        var param: JSONObject? = oldParam
        if (oldParam != null) {
            param = JSONObject()
            copyAllKeys(param, oldParam)
            try {
                val oaidJson = param.optJSONObject("oaid")
                val oaid = oaidJson?.optString("id", null)
                if (!TextUtils.isEmpty(oaid)) {
                    param.put("oaid", oaid)
                }
            } catch (e: Exception) {
                ExceptionLogger.logError(e)
            }
        }
        return param
    }

    @JvmStatic
    fun dumpNativeState() {
        try {
            val config = g_2.g
            dumpLogcat(config.logcatDumpCount, config.logcatLevel, g_2.g())
            if (g_2.w) {
                var file = File(FileNames.resolveDir(g_2.a), "maps.txt")
                if (!file.exists()) {
                    file.parentFile!!.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (ignore: IOException) {
                    }
                    NativeImpl.u(file.absolutePath)
                }
                file = File(FileNames.resolveDir(g_2.a), "fds.txt")
                if (!file.exists()) {
                    file.parentFile!!.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (ignore: IOException) {
                    }
                    NativeImpl.s(file.absolutePath)
                }
                file = File(FileNames.resolveDir(g_2.a), "meminfo.txt")
                if (!file.exists()) {
                    file.parentFile!!.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (ignore: IOException) {
                    }
                    NativeImpl.q(file.absolutePath)
                }
                file = File(FileNames.resolveDir(g_2.a), "threads.txt")
                if (!file.exists()) {
                    file.parentFile!!.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (ignore: IOException) {
                    }
                    NativeImpl.v(file.absolutePath)
                }
            }
        } catch (throwable: Throwable) {
        }
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive && activity.currentFocus != null) {
            if (activity.currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS,
                )
            }
        }
    }

    @JvmStatic
    fun endTransactionSafely(database: SQLiteDatabase?) {
        try {
            if (database != null) {
                database.endTransaction()
            }
        } catch (throwable: Throwable) {
            ExceptionLogger.logError(throwable)
        }
    }

    @JvmStatic
    fun dispatchLifecycle(event: LifecycleEvent, task: SdkStartTask) {
        for (instance in TrackerInstance.instances) {
            if (instance.initConfig != null && instance.initConfig.isHandleLifeCycle) {
                val payload = task.payload as LifecycleEvent
                val autoTrackIgnored = instance.isAutoTrackPageIgnored(payload.pageName)
                val fragmentDisabled =
                    payload.isFragment && instance.initConfig != null && !instance.initConfig.isAutoTrackFragmentEnabled
                if (!autoTrackIgnored && !fragmentDisabled) {
                    instance.receive(event.clone())
                }
            }
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignore: IOException) {
        }
    }

    @JvmStatic
    fun reportInnerError(name: String, throwable: Throwable?) {
        if (g_2.a == null) {
            return
        }
        if (InnerErrorCounter.maxReports == -1) {
            InnerErrorCounter.maxReports = 5
        }
        if (InnerErrorCounter.reportCount >= InnerErrorCounter.maxReports) {
            return
        }
        InnerErrorCounter.reportCount++
        if (InnerErrorCounter.enabled) {
            InnerErrorCounter.reporter().reportCustomErr(name, "INNER", throwable)
        }
    }

    /**
     * Posts a custom event upload task, stamped with the current time, to the task executor.
     */
    @JvmStatic
    fun postCustomEvent(
        errName: String,
        customData: Map<*, *>?,
        errorData: Map<*, *>?,
        extraParams: Map<*, *>?,
        callback: IUploadCallback?,
    ) {
        val requestId = System.currentTimeMillis()
        try {
            TaskExecutor.instance().execute(
                CustomEventTask(
                    requestId,
                    errName,
                    customData,
                    errorData,
                    extraParams,
                    callback,
                )
            )
        } catch (throwable: Throwable) {
        }
    }

    @JvmStatic
    fun runDumpTask(dumpTarget: FileNames) {
        val urlArray = arrayOf(base64Decode(""))
        val dumpTask = SdkStartTask(3, dumpTarget)
        val task = DumpTask()
        task.task = dumpTask
        task.execute(*urlArray)
    }

    /** Iterates all keys of the source JSONObject, copying to the target. */
    @JvmStatic
    fun copyAllKeys(target: JSONObject?, source: JSONObject?) {
        try {
            val iterator = source!!.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                target!!.put(key, source.opt(key))
            }
        } catch (e: JSONException) {
            ExceptionLogger.logError(e)
        }
    }

    /** Encodes [data] as standard Base64 with '=' padding, six bits at a time. */
    @JvmStatic
    fun base64Encode(data: ByteArray): String {
        val result = StringBuilder()
        val len = data.size * 8
        var shift2 = 0
        var shift6 = 6
        var used = 0
        var written = 0
        var current = 0
        var remaining = len
        val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        while (remaining >= 6) {
            if (shift2 > 0 && shift6 > 0) {
                val high = (data[used].toInt() and 0xFF) shl shift6
                used++
                val low = data[used].toInt() and 0xFF
                shift2 = 8 - shift6
                current = (high or (low shr shift2)).toByte().toInt() and 63
                shift6 = 6 - shift2
            } else if (shift2 == 0) {
                current = ((data[used].toInt() and 0xFF) shr (8 - shift6)).toByte().toInt()
                shift2 = 2
                shift6 = 4
            } else if (shift6 == 0) {
                current = data[used].toInt() and 63
                shift2 = 0
                shift6 = 6
            }
            result.append(characters[current])
            written += 6
            used = written / 8
            remaining = len - written
        }
        if (remaining > 0) {
            current = (data[data.size - 1].toInt() shl (6 - remaining)) and 63
            result.append(characters[current])
        }
        for (x in 0 until len % 3) {
            result.append("=")
        }
        return result.toString()
    }

    @JvmStatic
    fun isNonZeroId(value: String?): Boolean {
        if (!TextUtils.isEmpty(value)) {
            if ("unknown".equals(value, ignoreCase = true)) {
                return false
            } else if ("Null".equals(value, ignoreCase = true)) {
                return false
            }
            var i = 0
            while (i < value!!.length) {
                if (value[i] != '0') {
                    return true
                }
                i++
            }
        }
        return false
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo != null
        } catch (throwable: Throwable) {
            ErrorLogger.log(throwable)
            return false
        }
    }

    @JvmStatic
    fun isEqualOrBothEmpty(str1: String?, str2: String?): Boolean {
        return TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2) || str1 != null && str1 == str2
    }

    @JvmStatic
    fun getRomVersion(): String? {
        if (displayFallback && !TextUtils.isEmpty(romVersion)) {
            return romVersion
        }
        var miuiFound = miuiDetected
        try {
            Class.forName("miui.os.Build")
            miuiFound = true
            miuiDetected = true
        } catch (throwable: Exception) {
        }
        var result: String
        if (miuiFound) {
            result = try {
                Class.forName("miui.os.Build")
                miuiDetected = true
                "miui_" + getSystemPropertyValue("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL
            } catch (exception: Exception) {
                if (miuiDetected) {
                    "miui_" + getSystemPropertyValue("ro.miui.ui.version.name") + "_" + Build.VERSION.INCREMENTAL
                } else {
                    ""
                }
            }
        } else {
            result = ""
            val display = Build.DISPLAY
            if (display.contains("Flyme") || "flyme" == Build.USER) {
                if (display != null && display.lowercase(Locale.getDefault()).contains("flyme")) {
                    result = display
                }
            } else if (!TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("oppo")
            ) {
                result = "coloros_" + getSystemPropertyValue("ro.build.version.opporom") + "_" + display
            } else {
                val hwVersion = getSystemPropertyValue("ro.build.version.emui")
                result = if (hwVersion != null && hwVersion.lowercase(Locale.getDefault()).contains("emotionui")) {
                    "${hwVersion}_$display"
                } else {
                    ""
                }
                if (TextUtils.isEmpty(result)) {
                    val vivo = getSystemPropertyValue("ro.vivo.os.build.display.id")
                    if (!TextUtils.isEmpty(vivo)
                        && vivo!!.lowercase(Locale.getDefault()).contains("funtouch")
                    ) {
                        result = getSystemPropertyValue("ro.vivo.os.build.display.id") + "_" +
                            getSystemPropertyValue("ro.vivo.product.version")
                    } else if (!TextUtils.isEmpty(display) && display.lowercase(Locale.getDefault()).contains("amigo")) {
                        result = "${display}_" + getSystemPropertyValue("ro.gn.sv.version")
                    } else {
                        val vendorAndBrand = Build.MANUFACTURER + Build.BRAND
                        if (!TextUtils.isEmpty(vendorAndBrand)) {
                            val lowerCaseBrand = vendorAndBrand.lowercase(Locale.getDefault())
                            if (lowerCaseBrand.contains("360") || lowerCaseBrand.contains("qiku")) {
                                result = getSystemPropertyValue("ro.build.uiversion") + "_" + display
                                romVersion = result
                                return result
                            }
                        }

                        if (!TextUtils.isEmpty(getSystemPropertyValue("ro.letv.release.version"))) {
                            result = "eui_" + getSystemPropertyValue("ro.letv.release.version") + "_" + display
                        }

                        if (TextUtils.isEmpty(result)) {
                            displayFallback = true
                            result = display
                        }
                    }
                }
            }
        }
        romVersion = result
        return result
    }

    /**
     * Gets the system property via SystemProperties, or runs getprop when that yields nothing.
     */
    @JvmStatic
    fun getSystemPropertyValue(key: String?): String? {
        var reflectGetter: BufferedReader? = null
        var result: String? = ""
        try {
            if (systemPropertyGetter == null) {
                systemPropertyGetter = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java)
            }
            result = systemPropertyGetter!!.invoke(null, key) as String?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(result)) {
            return result
        }

        try {
            val process = Runtime.getRuntime().exec("getprop $key")
            reflectGetter = BufferedReader(InputStreamReader(process.inputStream), 1024)
            result = reflectGetter.readLine()
            process.destroy()
        } catch (ignore: Throwable) {
        } finally {
            try {
                reflectGetter?.close()
            } catch (ignore: Throwable) {
            }
        }
        return result
    }
}
