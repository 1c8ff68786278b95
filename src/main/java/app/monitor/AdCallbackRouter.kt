/*
 * Bridges callbacks from the GDT ad SDK listeners into the mediation layer's callback objects, and
 * also handles several other jobs: an OkHttp callback that parses an update payload and starts the
 * update flow, an OAID reader and receiver, a JSON-backed cache reader with expiry, a blocking
 * HttpURLConnection sender with begin and end hooks, an event-to-JSON converter, a crash-record
 * validator and a main-looper message monitor. One class covers these jobs by pairing an integer
 * type with an untyped target. Each callback switches on type and casts target to the class that
 * type expects, so a mismatched pair fails with a ClassCastException. Listener callbacks mostly
 * build a SparseArray keyed by fixed integers and hand it to BridgeCaller.call. The companion
 * keeps a lazily built singleton, whose context constructor installs the looper monitor and stores
 * it in sessionState, plus static helpers that read that state or the native-crash launch counter.
 */
package app.monitor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.util.Log

import com.ralnevan.insight.nativecrash.NativeImpl
import com.azhon.appupdate.service.DownloadService
import com.azhon.appupdate.view.UpdateDialogActivity
import com.jalbenor.mengguodj.R
import com.jalbenor.mengguodj.utils.AppUpdateUtil.UpdateInfo
import com.jalbenor.mengguodj.utils.MediationConfig
import com.jalbenor.mengguodj.views.main.MainActivity
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.google.gson.Gson
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import applog.AppLogInstance
import applog.AppLogUtils
import applog.BaseEvent
import applog.CustomEventV3
import applog.Encryptor
import applog.EventV3
import applog.LaunchEvent
import applog.LogEngine
import applog.OaidResult
import applog.ProfileEvent
import applog.RequestBeginEvent
import applog.RequestEndEvent
import applog.RequestTimeoutException
import applog.TerminateEvent
import applog.TraceEvent
import applog.TypedEvent

import adutil.AdParams

import adnetwork.AdErrorWrapper
import adnetwork.ExpressAd
import adnetwork.InterstitialAd
import adnetwork.InterstitialLoader
import adnetwork.NativeLoader
import adnetwork.NativeMediaAd
import adnetwork.NativeUnifiedAd
import adnetwork.NativeVideoAd
import adnetwork.RewardVideoLoader

import app.gdt.nativead.AdTaskHolder
import app.gdt.nativead.GdtBannerAdapter
import app.gdt.nativead.GdtInitAdapter
import app.gdt.nativead.GdtMediaAd
import app.gdt.nativead.GdtNativeAd
import app.gdt.nativead.GdtRewardAdapter
import app.gdt.nativead.GdtSelfRenderAd
import app.gdt.nativead.InterstitialAdWrapper

import appupdate.UpdateBuilder
import bridge.BridgeCaller
import callback.ResultHandler
import common.CommonUtils
import hooks.Hooks
import logging.LogConfig
import network.HttpException
import network.NetworkClient
import oaid.OaidSupport
import oaid.SupportChecker
import platform.PlatformUtils
import request.RequestSender
import task.ActionTask
import updatecore.UpdateFactory

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance is built for one role: the type value and the target object decide which branch
 * every callback takes and which class target is cast to. The branches name types 11 to 20, 23 and
 * 24. Any other value, including the 0 set by the context constructor, lands in a method's else
 * branch where it has one, and does nothing where it has none.
 */
class AdCallbackRouter : Callback, LogConfig, NetworkClient, OaidSupport, NativeADUnifiedListener, NativeADEventListener, NativeADMediaListener, UnifiedInterstitialMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, RewardVideoADListener, UnifiedBannerADListener, GDTAppDialogClickListener, ResultHandler {

    /**
     * Role selector read by every when block below; it is a val, so one router never changes role
     * after construction.
     */
    @JvmField
    val type: Int

    /**
     * Object the callbacks act on, cast in each method to the class the current type expects. The
     * companion helpers read it back from the singleton as a NativeCrashGuard.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Pairs a role with the object its callbacks will cast and notify.
     */
    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Builds the singleton's router: target becomes a NativeCrashGuard for the launch-counter
     * helpers. When com.ralnevan.insight.g_2.t is true, the constructor also sets up a main-looper
     * message monitor. Go through getInstance so that this setup runs only once.
     */
    constructor(context: Context) {
        type = 0
        target = NativeCrashGuard(context)
        if (com.ralnevan.insight.g_2.t) {
            val monitor = MessageMonitor().apply {
                // The counters start at zero and the time, thread-id and CPU-time fields at -1.
                // buildSessionJson skips CPU sampling while tid is negative. started is false, so
                // the setup block below runs.
                state = 0; messageCount = 0; threshold = 200; lastTime = -1L; startTime = -1L; tid = -1; startCpuTime = -1L; started = false
            }
            MonitorTask(2, monitor)
            // Published before setup so that buildSessionJson and buildEntriesJson can read this
            // monitor.
            sessionState = monitor
            // started was just set false, so this block runs for a new monitor; the flag keeps the
            // setup from repeating on the same monitor.
            if (!monitor.started) {
                monitor.started = true
                // Once the monitor starts, this value replaces the threshold set in the
                // initializer.
                monitor.threshold = 300
                // buildEntriesJson reads its entries from this buffer, which is created with a
                // capacity of 100.
                val buffer = RecordBuffer().apply { items = java.util.ArrayList(); capacity = 100 }
                monitor.records = buffer
                monitor.listener = MonitorListener(monitor)
                // Process-wide guard: only the first monitor to reach this point creates the
                // looper observer and the printer. Later monitors skip it and only register their
                // listener below.
                if (!LooperObservers.installed) {
                    LooperObservers.installed = true
                    LooperObservers.observer = LooperObserver()
                    if (!CommonUtils.printerInstalled) {
                        CommonUtils.printerInstalled = true
                        // Starts with empty printers and observers lists; hasObservers stays false
                        // until an observer is added below.
                        val loopPrinter = LoopPrinter().apply {
                            printers = java.util.ArrayList()
                            observers = java.util.ArrayList()
                            hasObservers = false
                        }
                        CommonUtils.printer = loopPrinter
                        // Keep any printer already installed on the main looper so it still receives messages.
                        var existing: android.util.Printer? = null
                        try {
                            // Reflection on the looper's hidden field may throw. Any exception is
                            // swallowed and existing stays null, so only the new printer is
                            // installed.
                            val f = Class.forName("android.os.Looper").getDeclaredField("mLogging")
                            f.isAccessible = true
                            existing = f.get(android.os.Looper.getMainLooper()) as android.util.Printer?
                        } catch (e: Exception) {}
                        if (existing != null) CommonUtils.printer.printers.add(existing)
                        // Runs only after the previous printer was read, because this call
                        // overwrites the looper's single logging slot.
                        android.os.Looper.getMainLooper().setMessageLogging(CommonUtils.printer)
                    }
                    // The contains check keeps the same observer from being added twice.
                    LooperObservers.observer?.let { if (!CommonUtils.printer.observers.contains(it)) { CommonUtils.printer.observers.add(it); CommonUtils.printer.hasObservers = true } }
                }
                val listener = monitor.listener
                val listeners = LooperObservers.listeners
                // Synchronized on the shared list because several monitors may register into it.
                synchronized(listeners) { listeners.add(listener) }
                Hooks.start(Hooks.obtain())
            }
        }
    }

    /**
     * Queries a fixed content provider, passing "oaid" as the selection argument, and reads the
     * "value" column of the first row. It returns null when the provider yields no cursor or when
     * anything throws. It returns an OaidResult with a null id when the cursor is closed or has no
     * "value" column. finally closes the cursor on every path.
     */
    override fun getOaid(context: Context): OaidResult? {
        val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            if (cursor == null) {
                return null
            }
            val ret = OaidResult(0)
            ret.id = if (!cursor.isClosed) {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex("value")
                if (idx >= 0) cursor.getString(idx) else null
            } else null
            return ret
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Stores the value under key_oaid in the MediationConfig's prefs. A null or empty value leaves
     * any earlier stored value in place. target must be a MediationConfig.
     */
    override fun onOaidReceived(s: String?) {
        val config = target as MediationConfig
        if (!s.isNullOrEmpty()) {
            config.prefs.edit().putString("key_oaid", s).apply()
        }
    }

    /**
     * Reads a JSON envelope holding data and expire_ts, stored under key in the SharedPreferences
     * held by target. A null target, a missing key, malformed JSON or any throwable gives null.
     * Example: with expire_ts 1700 and the clock at 1600, data is returned; at 1800, or with
     * expire_ts missing or 0 (optLong gives 0), the key is removed and null is returned. A missing
     * data field yields an empty string, not null.
     */
    fun getCachedValue(key: String): String? {
        // The cast sits outside the try, so a target of another type throws instead of returning
        // null.
        val prefs = target as SharedPreferences? ?: return null
        return try {
            val raw = prefs.getString(key, null)
            if (raw != null) {
                val obj = JSONObject(raw)
                // An expire_ts of -1 means the entry never expires.
                val expire = obj.optLong("expire_ts")
                if (expire == -1L || (expire > 0L && System.currentTimeMillis() < expire)) {
                    obj.optString("data")
                } else {
                    // apply() writes in the background: the entry leaves the in-memory prefs at
                    // once and reaches disk later.
                    prefs.edit()?.remove(key)?.apply()
                    null
                }
            } else null
        } catch (e: Throwable) { null }
    }

    /**
     * A null context returns false without touching target. Otherwise the SupportChecker result is
     * cast to Boolean, so the checker must return a Boolean.
     */
    override fun isSupported(context: Context?): Boolean {
        val ctx = context ?: return false
        return (target as SupportChecker).check(ctx) as Boolean
    }

    /**
     * Posts message what=17 carrying the map to the engine's handler. This happens only when a
     * device header exists, the header has no oaid entry yet and map is non-null; in every other
     * case nothing is sent.
     */
    fun sendPendingData(map: HashMap<String, Any?>?) {
        val engine = target as LogEngine
        val deviceHeader = engine.deviceHeader
        if (deviceHeader.getHeader() != null && deviceHeader.getHeader().opt("oaid") == null && map != null) {
            engine.handler.obtainMessage(17, map).sendToTarget()
        }
    }

    /**
     * Accepts the HashMap in target only when it is non-empty and all seven listed fields hold
     * non-empty text. A null target, or any field that is missing or blank, gives false. A field
     * holding a value that is not a CharSequence fails the cast and throws.
     */
    fun isValidCrashInfo(): Boolean {
        val infoMap = target as HashMap<*, *>? ?: return false
        if (infoMap.isEmpty()) return false
        if (android.text.TextUtils.isEmpty(infoMap["process_name"] as CharSequence?)) return false
        if (android.text.TextUtils.isEmpty(infoMap["crash_thread_name"] as CharSequence?)) return false
        if (android.text.TextUtils.isEmpty(infoMap["pid"] as CharSequence?)) return false
        if (android.text.TextUtils.isEmpty(infoMap["tid"] as CharSequence?)) return false
        if (android.text.TextUtils.isEmpty(infoMap["start_time"] as CharSequence?)) return false
        if (android.text.TextUtils.isEmpty(infoMap["crash_time"] as CharSequence?)) return false
        if (android.text.TextUtils.isEmpty(infoMap["signal_line"] as CharSequence?)) return false
        return true
    }

    /**
     * Flattens a BaseEvent into a new JSONObject. The event's own toJson fields are copied first,
     * then three $$-prefixed keys add the app id, an event-type label and the local id. Because
     * these keys are written after the copy, they replace any same-named fields from params.
     */
    override fun toEventJson(): JSONObject {
        val event = target as BaseEvent
        val params = event.toJson()
        val result = JSONObject()
        AppLogUtils.copyJson(params, result)
        try {
            result.put("\$\$APP_ID", event.appId)
            // Branches are tested in order, so an event that matches more than one class gets the
            // first label, and unknown classes get an empty string. Example: a TypedEvent whose
            // eventType is "custom" yields "CUSTOM"; the root locale keeps the upper-casing the
            // same whatever the device language.
            val eventType = when (event) {
                is EventV3, is CustomEventV3 -> "EVENT_V3"
                is TypedEvent -> event.eventType.uppercase(java.util.Locale.ROOT)
                is LaunchEvent -> "LAUNCH"
                is TerminateEvent -> "TERMINATE"
                is ProfileEvent -> "PROFILE"
                is TraceEvent -> "TRACE"
                else -> ""
            }
            result.put("\$\$EVENT_TYPE", eventType)
            result.put("\$\$EVENT_LOCAL_ID", event.localId)
        } catch (e: JSONException) { }
        return result
    }

    /**
     * Sends a blocking GET (method 0) or POST (method 1) with 60-second connect and read timeouts,
     * so it must not run on the main thread. With responseType 0 the body must be JSON, and it
     * comes back re-serialized with Set-Cookie added. Any other responseType returns the raw
     * bytes, gunzipped when needed. A non-200 code throws HttpException, a socket timeout throws
     * RequestTimeoutException(408), and other failures return null. The success, non-200 and
     * failure paths each dispatch a do_request_end event.
     */
    @kotlin.jvm.Throws(HttpException::class)
    fun sendHttpRequest(method: Byte, url: String, body: JSONObject?, headers: HashMap<String, String>?, responseType: Byte, encrypt: Boolean): ByteArray? {
        val sender = target as RequestSender
        (sender.appLog as AppLogInstance).logger.info(11, null, "Start request http url: {}", url)
        val appLog = sender.appLog as AppLogInstance
        val logger = appLog.logger
        // startMs uses the monotonic clock and goes to reportRequest; nowMs uses the wall clock
        // and goes into the begin event.
        val startMs = android.os.SystemClock.elapsedRealtime()
        val nowMs = System.currentTimeMillis()
        // The same uuid goes into the begin event and into every end event, so the two can be
        // matched.
        val uuid = java.util.UUID.randomUUID().toString()
        // Stays empty unless a 200 reply fills it. For example, a JSON reply over the size limit
        // returns zero bytes rather than null.
        var result = ByteArray(0)
        var conn: java.net.HttpURLConnection? = null
        var outputStream: java.io.DataOutputStream? = null
        var reader: java.io.BufferedReader? = null
        var input: java.io.InputStream? = null
        var byteArray: java.io.ByteArrayOutputStream? = null
        try {
            val httpUrl = java.net.URL(url)
            conn = httpUrl.openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 60_000
            conn.readTimeout = 60_000
            if (method.toInt() == 0) {
                conn.doOutput = false
                conn.requestMethod = "GET"
            } else if (method.toInt() == 1) {
                conn.doOutput = true
                conn.requestMethod = "POST"
            } else {
                logger.warn(11, null, "Unknown method")
                return null
            }
            // headers must be non-null. Entries with an empty key or value are logged and skipped,
            // not sent.
            for ((key, value) in headers!!) {
                if (android.text.TextUtils.isEmpty(key) || android.text.TextUtils.isEmpty(value)) {
                    logger.notice(11, null, "Header key is empty")
                } else {
                    conn.addRequestProperty(key, value)
                }
            }
            // Setting Accept-Encoding by hand turns off HttpURLConnection's transparent gzip
            // handling. That is why both read paths below check contentEncoding and wrap the
            // stream in GZIPInputStream themselves.
            conn.setRequestProperty("Accept-Encoding", "gzip")
            Hooks.dispatch("do_request_begin", RequestBeginEvent(sender, conn, uuid, url, body, method, nowMs))
            // With encrypt set, the JSON text goes through the sender's Encryptor; otherwise it is
            // sent as UTF-8 bytes. A null body or an empty byte array writes nothing, so such a
            // POST has no body.
            val data: ByteArray? = if (body != null) {
                val json = body.toString()
                if (encrypt) (sender.encryptor as Encryptor).encrypt(json)
                else json.toByteArray(Charsets.UTF_8)
            } else null
            if (data != null && data.isNotEmpty()) {
                outputStream = java.io.DataOutputStream(conn.outputStream)
                outputStream!!.write(data)
                outputStream!!.flush()
            }
            // Reading responseCode sends the request and waits for the reply; the timeouts set
            // above bound this wait.
            val code = conn.responseCode
            val endMs = System.currentTimeMillis()
            logger.info(11, null, "http response:{} message:{}", code, conn.responseMessage)
            // Every reply, successful or not, is reported to the monitor with the monotonic start
            // time.
            CommonUtils.reportRequest(appLog.monitor, httpUrl, startMs, code, conn.responseMessage)
            if (code == 200) {
                if (responseType.toInt() == 0) {
                    // Size gate for JSON replies. contentLength is -1 when the server declares no
                    // length (for example, chunked transfer), and -1 passes this check. Only a
                    // declared length of 10240 bytes or more is rejected, returning an empty
                    // result.
                    if (conn.contentLength < 10240) {
                        val responseStream = conn.inputStream
                        reader = if ("gzip".equals(conn.contentEncoding, ignoreCase = true))
                            java.io.BufferedReader(java.io.InputStreamReader(java.util.zip.GZIPInputStream(responseStream)))
                        else
                            java.io.BufferedReader(java.io.InputStreamReader(responseStream))
                        // available() only sizes the builder's starting capacity; the loop reads
                        // until readLine returns null. Each line gets a trailing newline, which
                        // the JSON parser ignores.
                        val sb = StringBuilder(responseStream.available())
                        var l = reader.readLine()
                        while (l != null) { sb.append(l).append("\n"); l = reader.readLine() }
                        logger.info(11, null, "http responseBody: {}", sb.toString())
                        val respObj = JSONObject(sb.toString())
                        // A 200 body that is not JSON throws a JSONException here and ends in the
                        // generic failure path, which returns null. When the Set-Cookie header is
                        // absent, put with a null value removes the key instead of adding it.
                        respObj.put("Set-Cookie", conn.getHeaderField("Set-Cookie"))
                        result = respObj.toString().toByteArray(Charsets.UTF_8)
                    } else {
                        logger.notice(11, null, "contentLength large than max")
                    }
                } else {
                    var stream = conn.inputStream
                    if ("gzip".equals(conn.contentEncoding, ignoreCase = true)) {
                        stream = java.util.zip.GZIPInputStream(stream)
                    }
                    input = stream
                    byteArray = java.io.ByteArrayOutputStream()
                    val buf = ByteArray(1024)
                    var len: Int
                    // Copies the whole stream in 1 KB chunks with no size limit, unlike the JSON
                    // path.
                    while (stream.read(buf).also { len = it } != -1) {
                        byteArray!!.write(buf, 0, len)
                    }
                    result = byteArray!!.toByteArray()
                    logger.info(11, null, "http responseBody byte length: {}", result.size)
                }
                // The end event gets the final bytes and the connection before the method returns
                // result.
                Hooks.dispatch("do_request_end", RequestEndEvent(sender, uuid, code, result, null, endMs, conn))
            } else {
                val errMsg = conn.responseMessage
                Hooks.dispatch("do_request_end", RequestEndEvent(sender, uuid, code, null, errMsg, endMs, conn))
                // Reports the status message in the end event first and then throws. The catch
                // below rethrows this exception without dispatching a second end event.
                throw HttpException(code, conn.responseMessage)
            }
        } catch (e: Throwable) {
            logger.error(11, e, "Send request failed")
            // HttpException has already dispatched its end event, so it is rethrown unchanged.
            if (e is HttpException) throw e
            val errMsg = e.message
            val endMs = System.currentTimeMillis()
            // Other failures, such as a malformed URL, an I/O error or a JSONException from the
            // body, report code -1. conn is still null if the failure came before openConnection
            // returned.
            Hooks.dispatch("do_request_end", RequestEndEvent(sender, uuid, -1, null, errMsg, endMs, conn))
            // Timeouts get their own exception type with code 408; every other failure returns
            // null.
            if (e is java.net.SocketTimeoutException) throw RequestTimeoutException(408, "Request timeout")
            return null
        } finally {
            AppLogUtils.closeQuietly(outputStream)
            AppLogUtils.closeQuietly(reader)
            AppLogUtils.closeQuietly(input)
            AppLogUtils.closeQuietly(byteArray)
        }
        return result
    }

    // ---------------------------------------------------------------------------------------------
    // GDT listener callbacks
    // ---------------------------------------------------------------------------------------------

    override fun onADClick() {
        // Type 18 forwards the click to the callback of the RewardVideoLoader's current ad; any
        // other type treats target as a GdtRewardAdapter. Both hand AdParams.putEvent an event
        // code and the two header keys -99999987 and -99999985, which the hand-built maps
        // elsewhere in this class fill directly. A null ad or callback means no event is sent.
        when (type) {
            18 -> {
                CommonUtils.log("adn onADClick")
                val al = (target as RewardVideoLoader).ad
                if (al != null && al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60004, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                if (adn.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(8115, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(adn.callback, map)
                }
            }
        }
    }

    /**
     * Types 12, 19 and 20 notify the ad object itself. Type 15 bridges code 60004 to the
     * interstitial loader's ad, the same code type 18 uses in onADClick. Any other type is treated
     * as a banner and gets code 1009 through GdtBannerAdapter.mGMAd.
     */
    override fun onADClicked() {
        when (type) {
            12 -> { CommonUtils.log("onADClicked"); (target as NativeUnifiedAd).notifyClick() }
            15 -> {
                CommonUtils.log("onADClicked")
                val al = (target as InterstitialLoader).ad
                if (al != null && al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60004, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            19 -> { (target as GdtSelfRenderAd).notifyOnClickAd() }
            20 -> { (target as GdtNativeAd).notifyOnClickAd() }
            else -> {
                val gm = target as GdtBannerAdapter
                if (gm.mGMAd != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(1009, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(gm.mGMAd, map)
                }
            }
        }
    }

    /**
     * onADClose serves the reward flow and onADClosed the interstitial and banner flow. Type 18
     * here shares code 60006 with type 15 there, while the reward adapter path uses 8116.
     */
    override fun onADClose() {
        when (type) {
            18 -> {
                CommonUtils.log("adn onADClose")
                val al = (target as RewardVideoLoader).ad
                if (al != null && al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60006, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                if (adn.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(8116, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(adn.callback, map)
                }
            }
        }
    }

    /**
     * Type 15 reuses the loader-side close code 60006; any other type goes to the banner adapter
     * with 1014.
     */
    override fun onADClosed() {
        when (type) {
            15 -> {
                CommonUtils.log("onADClose")
                val al = (target as InterstitialLoader).ad
                if (al != null && al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60006, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val gm = target as GdtBannerAdapter
                if (gm.mGMAd != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(1014, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(gm.mGMAd, map)
                }
            }
        }
    }

    override fun onADError(error: AdError?) {}

    override fun onADExpose() {}

    /**
     * Native exposure: type 12 bridges code 60009 to the NativeUnifiedAd's callback and type 19
     * notifies GdtSelfRenderAd. Every other type casts target to GdtNativeAd.
     */
    override fun onADExposed() {
        when (type) {
            12 -> {
                CommonUtils.log("onADExposed")
                val al = target as NativeUnifiedAd
                if (al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60009, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            19 -> { (target as GdtSelfRenderAd).notifyOnShowAd() }
            else -> { (target as GdtNativeAd).notifyOnShowAd() }
        }
    }

    /**
     * Interstitial and banner exposure. Type 15 uses 60009, like native exposure in onADExposed;
     * banners use 1008.
     */
    override fun onADExposure() {
        when (type) {
            15 -> {
                CommonUtils.log("onADExposure")
                val al = (target as InterstitialLoader).ad
                if (al != null && al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60009, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val gm = target as GdtBannerAdapter
                if (gm.mGMAd != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(1008, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(gm.mGMAd, map)
                }
            }
        }
    }

    /**
     * Type 15 sends nothing; any other type reports leaving the app to the banner adapter with
     * code 1016.
     */
    override fun onADLeftApplication() {
        when (type) {
            15 -> {}
            else -> {
                val gm = target as GdtBannerAdapter
                if (gm.mGMAd != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(1016, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(gm.mGMAd, map)
                }
            }
        }
    }

    /**
     * Load success. For type 18, prepareAd runs before al.ad is read, and the loader's callback
     * then gets code 60000 with that ad under key 50005. Any other type has the GdtRewardAdapter
     * report success, or failure code 80001 when its rewardAd is null.
     */
    override fun onADLoad() {
        when (type) {
            18 -> {
                CommonUtils.log("adn onADLoad")
                val al = target as RewardVideoLoader
                if (al.callback != null) {
                    al.prepareAd()
                    val map = android.util.SparseArray<Any>()
                    map.put(-99999987, 60000)
                    map.put(-99999985, null as? java.lang.Void)
                    map.put(50005, al.ad)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                if (adn.rewardAd != null) {
                    // Price reporting depends on the loader's bidding mode. Client bidding passes
                    // the ecpm, with -1 turned into 0.0; for example, ecpm 350 gives 350.0. Multi
                    // bidding passes ecpmLevel, and server bidding sets nothing. The checks run in
                    // this order, so a loader flagged for several modes uses the first one that
                    // matches.
                    if (adn.adLoader.isClientBidding) {
                        adn.setCpm(if (adn.rewardAd.ecpm != -1) adn.rewardAd.ecpm.toDouble() else 0.0)
                    } else if (adn.adLoader.isMultiBidding) {
                        adn.setLevelTag(adn.rewardAd.ecpmLevel)
                    } else if (adn.adLoader.isServerBidding) {
                    }
                    adn.adLoader.notifyAdSuccess(adn, adn.callback)
                } else {
                    adn.adLoader.notifyAdFailed(80001, "load\u6210\u529f\u4f46\u5e7f\u544a\u4e3a\u7a7a")
                }
            }
        }
    }

    /**
     * Only the first item of the list is wrapped into a NativeUnifiedAd and delivered under key
     * 50005 with code 60000. A null or empty list, or a null callback, delivers nothing at all,
     * neither success nor failure.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        CommonUtils.log("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
        val al = target as NativeLoader
        if (al.callback != null && list != null && list.size > 0) {
            val map = android.util.SparseArray<Any>()
            map.put(-99999987, 60000)
            map.put(-99999985, null as? java.lang.Void)
            val first = list[0]
            val ad = NativeUnifiedAd()
            ad.destroyed = false
            // The wrapper's destroyed flag, click task and data are all set before the callback
            // can see it.
            ad.clickTask = ActionTask(17, ad)
            ad.data = first
            map.put(50005, ad)
            BridgeCaller.call(al.callback, map)
        }
    }

    override fun onADOpened() {}

    /**
     * Ad received. Type 15 prepares the interstitial loader's ad and sends it under key 50005 with
     * code 60008. Any other type finishes a banner load, guarded by resultSent.
     */
    override fun onADReceive() {
        when (type) {
            15 -> {
                CommonUtils.log("adn onADReceive")
                val al = target as InterstitialLoader
                if (al.callback != null) {
                    al.prepareAd()
                    val map = android.util.SparseArray<Any>()
                    map.put(-99999987, 60008)
                    map.put(-99999985, null as? java.lang.Void)
                    map.put(50005, al.ad)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val ui = target as GdtBannerAdapter
                // resultSent is shared with onNoAD, so only the first of a receive or a no-ad
                // callback reports to the loader; later calls do nothing.
                if (!ui.resultSent) {
                    ui.resultSent = true
                    if (ui.bannerView != null) {
                        if (ui.loader.adLoader.isClientBidding) {
                            val ecpm = ui.bannerView.ecpm
                            // Banner client bidding passes the ecpm only when it is positive and
                            // otherwise passes 0.0; for example, ecpm 0 and ecpm -1 both give 0.0.
                            // A null bannerView skips pricing but still reports success.
                            ui.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (ui.loader.adLoader.isMultiBidding) {
                            ui.setCpmLevel(ui.bannerView.ecpmLevel)
                        }
                    }
                    ui.loader.adLoader.notifyAdSuccess(ui, ui.mGMAd)
                }
            }
        }
    }

    override fun onADShow() {
        when (type) {
            18 -> {
                CommonUtils.log("adn onADShow")
                val al = (target as RewardVideoLoader).ad
                if (al != null && al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(60002, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                if (adn.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    AdParams.putEvent(8230, map, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(adn.callback, map)
                }
            }
        }
    }

    override fun onADStatusChanged() {}

    /**
     * Sends event 8212 to the init callback, with the dialog button value under key 8095. Nothing
     * is sent when the init config or its callback is null.
     */
    override fun onButtonClick(button: Int) {
        val bridge = target as GdtInitAdapter
        if (bridge.initConfig != null && bridge.initConfig.initCallback != null) {
            val map = android.util.SparseArray<Any>()
            AdParams.putEvent(8212, map, -99999987, -99999985, java.lang.Void::class.java)
            map.put(8095, button)
            BridgeCaller.call(bridge.initConfig.initCallback, map)
        }
    }

    /**
     * Type 18 wraps the error in AdErrorWrapper, even when it is null, and sends it under key
     * 50006 with code 60001. Any other type reports failure to the adapter's loader with the SDK's
     * code and message.
     */
    override fun onError(error: AdError?) {
        when (type) {
            18 -> {
                CommonUtils.log("adnOnError adError = $error")
                val al = target as RewardVideoLoader
                if (al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    map.put(-99999987, 60001)
                    map.put(-99999985, null as? java.lang.Void)
                    map.put(50006, AdErrorWrapper(error))
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                // A null error is reported as code 80001 with a fixed message.
                if (error != null) adn.adLoader.notifyAdFailed(error.errorCode, error.errorMsg)
                else adn.adLoader.notifyAdFailed(80001, "error is null")
            }
        }
    }

    /**
     * Network failures of the update request are ignored: no update flow starts and nothing is
     * reported.
     */
    override fun onFailure(call: Call, e: IOException) {}

    /**
     * No ad was filled. Type 11 hands off to NativeLoader.notifyLoadFailed, and type 15 sends code
     * 60001 with the wrapped error. Any other type is treated as a banner.
     */
    override fun onNoAD(error: AdError?) {
        when (type) {
            11 -> {
                CommonUtils.log("onNoAD adError = $error")
                NativeLoader.notifyLoadFailed(target as NativeLoader, error)
            }
            15 -> {
                CommonUtils.log("adnOnError adError = $error")
                val al = target as InterstitialLoader
                if (al.callback != null) {
                    val map = android.util.SparseArray<Any>()
                    map.put(-99999987, 60001)
                    map.put(-99999985, null as? java.lang.Void)
                    map.put(50006, AdErrorWrapper(error))
                    BridgeCaller.call(al.callback, map)
                }
            }
            else -> {
                val ui = target as GdtBannerAdapter
                if (!ui.resultSent) {
                    ui.resultSent = true
                    // A null error makes the banner fail with code -1 and a fixed message. Setting
                    // resultSent first keeps a later onADReceive from also reporting.
                    ui.loader.adLoader.notifyAdFailed(if (error != null) error.errorCode else -1, if (error != null) error.errorMsg else "\u4f4d\u7f6e\u9519\u8bef")
                }
            }
        }
    }

    override fun onRenderFail() {}
    override fun onRenderSuccess() {}

    /**
     * OkHttp callback for the update request, invoked off the main thread. A successful body is
     * parsed as a JSON map, and its data field is decoded with AppLogUtils.decodeData and parsed
     * into UpdateInfo. The result then fills an UpdateBuilder, and the built manager is validated
     * before anything starts. target must be the MainActivity.
     */
    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        // body.string() reads the body and closes it, so only the unsuccessful or bodyless path
        // needs the explicit close at the end.
        if (response.isSuccessful && body != null) {
            val str = body.string()
            val data = Gson().fromJson(str, Map::class.java)
            // A reply without a data field does nothing further.
            if (data["data"] != null) {
                val decoded = AppLogUtils.decodeData(data["data"].toString())
                val info = Gson().fromJson(decoded, UpdateInfo::class.java)
                val activity: Activity = target as MainActivity
                // The builder is first filled with sentinel defaults (empty strings, Int.MIN_VALUE
                // and -1) and then overwritten with the UpdateInfo fields. The checks below test
                // for these sentinels. smallIcon is replaced with a platform download icon before
                // create in every case.
                val builder = UpdateBuilder()
                val application = activity.application
                builder.application = application
                builder.activityClassName = activity.javaClass.name
                builder.apkUrl = ""
                builder.apkName = ""
                builder.apkVersionCode = Int.MIN_VALUE
                builder.apkVersionName = ""
                val externalCacheDir = application.externalCacheDir
                builder.downloadPath = externalCacheDir?.path
                builder.smallIcon = -1
                builder.apkDescription = ""
                builder.apkSize = ""
                builder.apkHash = ""
                builder.listeners = java.util.ArrayList()
                builder.showNotification = true
                builder.autoInstall = true
                builder.showToast = true
                builder.notificationId = 1011
                builder.dialogImage = -1
                builder.dialogButtonColor = -1
                builder.dialogButtonTextColor = -1
                builder.dialogProgressColor = -1
                builder.apkUrl = info.apkUrl
                builder.apkName = info.apkName
                builder.smallIcon = android.R.drawable.stat_sys_download
                builder.apkVersionCode = info.apkVersionCode
                builder.apkVersionName = info.apkVersionName
                builder.apkSize = info.apkSize
                builder.apkDescription = info.apkDescription
                // Checks run in order: apkUrl, then apkName (non-empty and ending in .apk), then
                // smallIcon. The first failure only logs an error and stops the flow, with nothing
                // shown to the user.
                val manager = UpdateFactory.create(builder)!!
                if (manager.apkUrl.length == 0) {
                    Log.e("AppUpdate.DownloadManager", "apkUrl can not be empty!")
                } else {
                    val apkName = manager.apkName
                    if (apkName.length == 0) {
                        Log.e("AppUpdate.DownloadManager", "apkName can not be empty!")
                    } else if (!apkName.endsWith(".apk")) {
                        Log.e("AppUpdate.DownloadManager", "apkName must endsWith .apk!")
                    } else if (manager.smallIcon == -1) {
                        Log.e("AppUpdate.DownloadManager", "smallIcon can not be empty!")
                    } else {
                        val context = manager.context
                        // The authority comes from the package name; for example, package a.b
                        // gives a.b.fileProvider.
                        PlatformUtils.fileProviderAuthority = context.packageName + ".fileProvider"
                        val versionCode = manager.apkVersionCode
                        // A version code still at Int.MIN_VALUE skips the version comparison and
                        // starts DownloadService directly, without the dialog.
                        if (versionCode == Int.MIN_VALUE) {
                            context.startService(Intent(context, DownloadService::class.java))
                        } else {
                            // An empty description is only logged; the update flow still
                            // continues.
                            if (manager.apkDescription.length == 0) {
                                Log.e("AppUpdate.DownloadManager", "apkDescription can not be empty!")
                            }
                            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                            // longVersionCode exists from API 28 (P); older devices use the int
                            // versionCode widened to long. Example: remote 12 against installed 11
                            // opens UpdateDialogActivity, while 11 against 11 only logs the
                            // up-to-date string. FLAG_ACTIVITY_NEW_TASK is needed because the
                            // activity is started from a Context that may not be an Activity.
                            val installed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                            if (versionCode.toLong() > installed) {
                                context.startActivity(Intent(context, UpdateDialogActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            } else {
                                val string = context.resources.getString(R.string.app_update_latest_version)
                                Log.d("AppUpdate.DownloadManager", string)
                            }
                        }
                    }
                }
            }
        } else {
            response.close()
        }
    }

    /**
     * Type 18 forwards the SDK's reward map under key 50010 with code 60007. Any other type sends
     * code 8231 with true under 8017, the adapter's rewardInfo amount and name under 8018 and
     * 8019, and the raw map under 8020.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        when (type) {
            18 -> {
                AdParams.logValue("adn onReward map = ", map)
                val al = (target as RewardVideoLoader).ad
                if (al != null && al.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60007, m2, -99999987, -99999985, java.lang.Void::class.java)
                    m2.put(50010, map)
                    BridgeCaller.call(al.callback, m2)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                if (adn.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(8231, m2, -99999987, -99999985, java.lang.Void::class.java)
                    m2.put(8017, true)
                    m2.put(8018, adn.rewardInfo.rewardAmount)
                    m2.put(8019, adn.rewardInfo.rewardName)
                    m2.put(8020, map)
                    BridgeCaller.call(adn.callback, m2)
                }
            }
        }
    }

    /**
     * Types 15 and 18 call prepareAd before putting the ad under key 50005 with code 60003. Any
     * other type reports caching to the adapter's loader with -1 and an empty message.
     */
    override fun onVideoCached() {
        when (type) {
            15 -> {
                CommonUtils.log("adn onVideoCached")
                val al = target as InterstitialLoader
                if (al.callback != null) {
                    al.prepareAd()
                    val m2 = android.util.SparseArray<Any>()
                    m2.put(-99999987, 60003)
                    m2.put(-99999985, null as? java.lang.Void)
                    m2.put(50005, al.ad)
                    BridgeCaller.call(al.callback, m2)
                }
            }
            18 -> {
                CommonUtils.log("adn onVideoCached")
                val al = target as RewardVideoLoader
                if (al.callback != null) {
                    al.prepareAd()
                    val m2 = android.util.SparseArray<Any>()
                    m2.put(-99999987, 60003)
                    m2.put(-99999985, null as? java.lang.Void)
                    m2.put(50005, al.ad)
                    BridgeCaller.call(al.callback, m2)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                adn.adLoader.notifyAdCache(adn.callback, -1, "")
            }
        }
    }

    /**
     * Types 13 and 16 notify their media or video ad of the click. Any other type casts target to
     * GdtMediaAd and only logs with its tag.
     */
    override fun onVideoClicked() {
        when (type) {
            13 -> { CommonUtils.log("onVideoCompleted"); (target as NativeMediaAd).notifyClick() }
            16 -> { CommonUtils.log("onVideoCompleted"); (target as NativeVideoAd).notifyClick() }
            else -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoClicked")
        }
    }

    /**
     * Video finished. Types 14 and 18 bridge code 60005, and the reward adapter path bridges 8118.
     * Type 24 sends 1026 to the InterstitialAdWrapper's mGMAd.
     */
    override fun onVideoComplete() {
        when (type) {
            14 -> {
                CommonUtils.log("onVideoComplete")
                val v = target as InterstitialAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60005, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(v.callback, m2)
                }
            }
            18 -> {
                CommonUtils.log("adn onVideoComplete")
                val al = (target as RewardVideoLoader).ad
                if (al != null && al.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60005, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(al.callback, m2)
                }
            }
            // Sends nothing when mGMAd is null.
            24 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete")
                val adn = target as InterstitialAdWrapper
                if (adn.mGMAd != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(1026, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(adn.mGMAd, m2)
                }
            }
            else -> {
                val adn = target as GdtRewardAdapter
                if (adn.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(8118, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(adn.callback, m2)
                }
            }
        }
    }

    /**
     * Only types 13 and 16 react. With no else branch, every other role ignores this callback.
     */
    override fun onVideoCompleted() {
        when (type) {
            13 -> {
                CommonUtils.log("onVideoCompleted")
                val v = target as NativeMediaAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60005, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(v.callback, m2)
                }
            }
            16 -> {
                CommonUtils.log("onVideoCompleted")
                val n = target as NativeVideoAd
                if (n.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60005, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(n.callback, m2)
                }
            }
        }
    }

    /**
     * Express-view error. Type 17 sends code 60010 with the wrapped error under key 50006. Any
     * other type reports to the AdTaskHolder.
     */
    override fun onVideoError(view: NativeExpressADView?, error: AdError?) {
        when (type) {
            17 -> {
                CommonUtils.log("onVideoError nativeExpressADView = $view adError = $error")
                val v = target as ExpressAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    m2.put(-99999987, 60010)
                    m2.put(-99999985, java.lang.Void::class.java)
                    m2.put(50006, AdErrorWrapper(error))
                    BridgeCaller.call(v.callback, m2)
                }
            }
            else -> {
                val adn = target as AdTaskHolder
                // A null error is replaced by code 80004 and a fixed message.
                if (error != null) adn.notifyOnVideoError(error.errorCode, error.errorMsg)
                else adn.notifyOnVideoError(80004, "aderror is null")
            }
        }
    }

    /**
     * Only type 23 logs; types 13, 14 and 16 and all unlisted types do nothing.
     */
    override fun onVideoInit() {
        when (type) {
            13, 14, 16 -> {}
            23 -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoInit: ")
        }
    }

    /**
     * Any type other than 13 or 16 casts target to GdtMediaAd in order to log, so such routers
     * must hold a GdtMediaAd. onVideoReady and onVideoStop follow the same rule.
     */
    override fun onVideoLoaded(duration: Int) {
        when (type) {
            13, 16 -> {}
            else -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoLoaded: ")
        }
    }

    /**
     * Same shape as onVideoInit: only type 23 logs.
     */
    override fun onVideoLoading() {
        when (type) {
            13, 14, 16 -> {}
            23 -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoLoading: ")
        }
    }

    override fun onVideoPageClose() {}
    override fun onVideoPageOpen() {}

    /**
     * Pause bridges code 60019 for types 13 and 16; type 14 and unlisted types ignore it.
     */
    override fun onVideoPause() {
        when (type) {
            13 -> {
                CommonUtils.log("onVideoPause")
                val v = target as NativeMediaAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60019, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(v.callback, m2)
                }
            }
            14 -> {}
            16 -> {
                CommonUtils.log("onVideoPause")
                val n = target as NativeVideoAd
                if (n.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60019, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(n.callback, m2)
                }
            }
        }
    }

    override fun onVideoReady() {
        when (type) {
            13, 16 -> {}
            else -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoReady")
        }
    }

    /**
     * Resume mirrors pause, with code 60020 for types 13 and 16.
     */
    override fun onVideoResume() {
        when (type) {
            13 -> {
                CommonUtils.log("onVideoResume")
                val v = target as NativeMediaAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60020, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(v.callback, m2)
                }
            }
            16 -> {
                CommonUtils.log("onVideoResume")
                val n = target as NativeVideoAd
                if (n.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60020, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(n.callback, m2)
                }
            }
        }
    }

    /**
     * Start bridges code 60018 for types 13 and 16; type 23 only logs, and types 14 and unlisted
     * types do nothing.
     */
    override fun onVideoStart() {
        when (type) {
            13 -> {
                CommonUtils.log("onVideoStart")
                val v = target as NativeMediaAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60018, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(v.callback, m2)
                }
            }
            14 -> {}
            16 -> {
                CommonUtils.log("onVideoStart")
                val n = target as NativeVideoAd
                if (n.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60018, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(n.callback, m2)
                }
            }
            23 -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoStart")
        }
    }

    override fun onVideoStop() {
        when (type) {
            13, 16 -> {}
            else -> MediationApiLog.i((target as GdtMediaAd).tag, "onVideoStop")
        }
    }

    override fun onVideoPageClose(view: NativeExpressADView?) {}
    override fun onVideoPageOpen(view: NativeExpressADView?) {}

    override fun onVideoInit(view: NativeExpressADView?) {}

    override fun onVideoLoading(view: NativeExpressADView?) {}

    override fun onVideoReady(duration: Long) {}

    override fun onVideoReady(view: NativeExpressADView?, duration: Long) {}

    /**
     * Video error without a view. Types 13, 14 and 16 send code 60010 with the wrapped error under
     * key 50006, and type 23 ignores it. Any other type sends code 1021 to the
     * InterstitialAdWrapper's mGMAd, with the message under 8015 and the code under 8014.
     */
    override fun onVideoError(error: AdError?) {
        when (type) {
            13 -> {
                CommonUtils.log("onVideoError adError = $error")
                val v = target as NativeMediaAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    m2.put(-99999987, 60010)
                    m2.put(-99999985, java.lang.Void::class.java)
                    m2.put(50006, AdErrorWrapper(error))
                    BridgeCaller.call(v.callback, m2)
                }
            }
            14 -> {
                CommonUtils.log("onVideoError adError = $error")
                val v = target as InterstitialAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    m2.put(-99999987, 60010)
                    m2.put(-99999985, java.lang.Void::class.java)
                    m2.put(50006, AdErrorWrapper(error))
                    BridgeCaller.call(v.callback, m2)
                }
            }
            16 -> {
                CommonUtils.log("onVideoError adError = $error")
                val n = target as NativeVideoAd
                if (n.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    m2.put(-99999987, 60010)
                    m2.put(-99999985, java.lang.Void::class.java)
                    m2.put(50006, AdErrorWrapper(error))
                    BridgeCaller.call(n.callback, m2)
                }
            }
            23 -> {}
            else -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError")
                val adn = target as InterstitialAdWrapper
                // A null error sends nothing on this path, whereas the 13, 14 and 16 branches wrap
                // even a null error.
                if (adn.mGMAd != null && error != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(1021, m2, -99999987, -99999985, java.lang.Void::class.java)
                    m2.put(8015, error.errorMsg)
                    m2.put(8014, error.errorCode)
                    BridgeCaller.call(adn.mGMAd, m2)
                }
            }
        }
    }

    override fun onVideoCached(view: NativeExpressADView?) {}

    /**
     * Express-view pause and start are ignored for type 17 and forwarded to the AdTaskHolder for
     * every other type.
     */
    override fun onVideoPause(view: NativeExpressADView?) {
        when (type) {
            17 -> {}
            else -> (target as AdTaskHolder).notifyOnVideoPause()
        }
    }

    override fun onVideoStart(view: NativeExpressADView?) {
        when (type) {
            17 -> {}
            else -> (target as AdTaskHolder).notifyOnVideoStart()
        }
    }

    /**
     * Type 17 bridges completion as code 60005, the same code the non-express video types use.
     */
    override fun onVideoComplete(view: NativeExpressADView?) {
        when (type) {
            17 -> {
                CommonUtils.log("onVideoComplete nativeExpressADView = $view")
                val v = target as ExpressAd
                if (v.callback != null) {
                    val m2 = android.util.SparseArray<Any>()
                    AdParams.putEvent(60005, m2, -99999987, -99999985, java.lang.Void::class.java)
                    BridgeCaller.call(v.callback, m2)
                }
            }
            else -> (target as AdTaskHolder).notifyOnVideoComplete()
        }
    }

    companion object {
        /**
         * Volatile, so the double-checked locking in getInstance publishes a fully built router to
         * other threads.
         */
        @Volatile
        @JvmField
        var instance: AdCallbackRouter? = null

        /**
         * Assigned in this class only by the context constructor when monitoring is on. While it
         * is null, both JSON builders return null.
         */
        @JvmField
        var sessionState: MessageMonitor? = null

        /**
         * Double-checked lazy init. The unlocked check avoids taking the lock after the first
         * call, and the locked recheck stops two threads from both running the constructor's
         * monitor setup.
         */
        @kotlin.jvm.JvmStatic
        fun getInstance(context: Context): AdCallbackRouter {
            if (instance == null) {
                synchronized(AdCallbackRouter::class.java) {
                    if (instance == null) { instance = AdCallbackRouter(context) }
                }
            }
            return instance!!
        }

        /**
         * Snapshots the monitor as a MessageRecord. wallTime is timestamp minus startTime, and
         * cpuTime is the sampled CPU time minus startCpuTime. Example: with startTime 1000 and
         * timestamp 1500, wallTime is 500. If NativeImpl.n(tid) is 40 and getTickMillis() is 10,
         * cpu is 400, and with startCpuTime 300 that gives cpuTime 100.
         */
        @kotlin.jvm.JvmStatic
        fun buildSessionJson(timestamp: Long): JSONObject? {
            val s = sessionState ?: return null
            val wrapper = MessageRecord()
            with(wrapper) { message = s.message; wallTime = timestamp - s.startTime }
            val tid = s.tid
            var cpu = 0L
            // A negative tid, as set at construction, skips sampling. A throw is ignored and
            // leaves cpu at 0.
            if (tid >= 0) {
                try { cpu = NativeImpl.n(tid) * PlatformUtils.getTickMillis() } catch (_: Throwable) {}
            }
            wrapper.cpuTime = cpu - s.startCpuTime
            wrapper.state = s.state
            return wrapper.toJson()
        }

        /**
         * Lists the monitor's buffered records as JSON with ids starting at 1. Null entries are
         * skipped without using an id; for example, [a, null, b] gives ids 1 and 2. A throw stops
         * the loop and returns the entries added so far.
         */
        @kotlin.jvm.JvmStatic
        fun buildEntriesJson(): JSONArray? {
            val s = sessionState ?: return null
            val arr = JSONArray()
            try {
                val all = s.records.getAll()
                var idx = 0
                for (wrapper in all) {
                    val w = wrapper as MessageRecord? ?: continue
                    arr.put(w.toJson().put("id", ++idx))
                }
            } catch (_: Throwable) {}
            return arr
        }

        /**
         * Loads the count stored in the guard's count file into launchCount, and calls
         * NativeImpl.f with false once the count reaches 2 and with true below that. It returns
         * early when no singleton exists yet.
         */
        @kotlin.jvm.JvmStatic
        fun checkNativeCrashFlag() {
            val guard = instance?.target as NativeCrashGuard? ?: return
            val file = guard.getCountFile()
            try {
                // Integer.decode also accepts 0x hex and leading-zero octal text. Text it cannot
                // parse, such as "abc", throws NumberFormatException, which lands in the last
                // catch.
                guard.launchCount = Integer.decode(AppLogUtils.readFile(file.absolutePath))
                if (guard.launchCount >= 2) { NativeImpl.f(false) } else { NativeImpl.f(true) }
            } catch (e: IOException) {
                // A read failure calls NativeImpl.f(true), the same call as a count below 2.
                NativeImpl.f(true)
            } catch (e: Throwable) {
                // Unparsable content deletes the count file without calling NativeImpl.f.
                AppLogUtils.deleteFile(file)
            }
        }

        /**
         * Writes launchCount + 1 to the count file, only when NativeImpl.c is true, and then
         * records the start uptime and marks the guard started in every case. It writes the
         * in-memory count, which this class loads only in checkNativeCrashFlag, so that method
         * must run first at each launch. Example: the file holds 1, the check reads 1 and calls
         * f(true), this writes 2, and the next check reads 2 and calls f(false).
         */
        @kotlin.jvm.JvmStatic
        fun recordLaunch() {
            val guard = instance?.target as NativeCrashGuard? ?: return
            if (NativeImpl.c) {
                try {
                    // Write failures are logged under NPTH_CATCH and not rethrown, so the start
                    // time below is still recorded.
                    AppLogUtils.writeFile(guard.getCountFile(), (guard.launchCount + 1).toString(), false)
                } catch (e: Throwable) {
                    PlatformUtils.logCatch("NPTH_CATCH", e)
                }
            }
            guard.startUptime = android.os.SystemClock.uptimeMillis()
            guard.started = true
        }
    }
}
