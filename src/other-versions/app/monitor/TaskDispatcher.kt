/*
 * Runs many unrelated jobs behind one Runnable: the kind number chosen at construction selects a
 * branch in run, and target is cast to the type that branch expects. Several branches repost a
 * follow-up task on a Handler (the monitor loop every 500 ms, the handler recheck and upload check
 * every 30 s), so they form repeating chains that end only through a stop flag, a count or a
 * disabled switch. The two OAID branches follow the same steps: take a lock, publish the stored
 * identifier, fetch a fresh one, save it as JSON, then release the lock and notify listeners in
 * finally. The other branches are single actions such as reloads, clicks, flushes, file deletions
 * or finishing an activity.
 */
package app.monitor

import android.app.Activity
import android.content.Context
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.View

import com.ralnevan.insight.Npth
import com.jalbenor.mengguodj.views.splash.SplashActivity
import com.byazt.gk.Downloader
import com.byazt.vm.dh
import com.bytedance.applog.IOaidObserver
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.textfield.TextInputLayout
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout

import ads.BidAdapter

import applog.ActivityScanTask
import applog.AppLogClient
import applog.ConfigManager
import applog.DeprecatedFileCleaner
import applog.FlushTask
import applog.IoUtils
import applog.OaidHelper
import applog.OaidModel

import callback.CallbackHolder

import common.CommonUtils
import common.Counters
import common.DelayedMessage
import common.FileHelper
import common.SwitchFlags
import common.TaskHandler

import crash.HandlerWatcher

import diag.Diagnostics

import download.ResumeTask

import flags.RuntimeFlags

import landing.LandingReloadTask

import logging.LoggerImpl

import oaidcompat.ExtendedOaidResult
import oaidcompat.OaidInitializer

import oaidvendor.VendorOaidResult

import paths.PathResolver

import render.ExpressRender
import render.RenderJob
import render.RenderTimeout

import reporter.ErrorReporter

import runtime.TypeChecks

import sheet.SettleTracker

import state.StateHolder

import storage.PathUtils

import upload.CleanupTask
import upload.UploadScheduler
import upload.UploadState

import webview.ReloadTask

import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap

/**
 * kind is fixed for the life of the object and picks exactly one branch of run; target must be an
 * instance of the type that branch casts to, otherwise the cast throws ClassCastException before
 * any work is done.
 */
class TaskDispatcher(val kind:Int, val target:Any?):Runnable{

        /**
         * Builds a kind 4 dispatcher around the item view; variant does not change the kind or the
         * target.
         */
        constructor(itemView: NavigationBarItemView, variant: Int) : this(4, itemView)

        /**
         * Every branch casts target on entry, and only the listed branches catch their own
         * exceptions; failures in the rest reach whoever runs this Runnable.
         */
        override fun run() {
            when(kind){
                0->{
                    // Any Throwable from execute, Errors included, is passed to ErrorReporter
                    // under the "NPTH_CATCH" tag instead of reaching the running thread.
                    try {(target as MonitorCore).execute();
                    } catch (e: Throwable) { com.ralnevan.insight.b_2.a
                        ErrorReporter.report("NPTH_CATCH", e) }
                }
                1->{
                    val loop = target as MonitorLoop
                    // A stopped loop returns before running the task and before reposting, which
                    // ends the 500 ms chain.
                    if (loop.stopped) return
                    val core = loop.core as MonitorCore
                    // Entering and leaving the monitor of core.lock with an empty block makes this
                    // thread wait until no other thread holds that lock before the task runs.
                    synchronized(core.lock) {}
                    core.task.run()
                    MonitorLoop.lastRunTime = SystemClock.uptimeMillis()
                    // Both arms repost nextRun after 500 ms, so the loop repeats whatever
                    // RuntimeFlags reports, until stopped is set.
                    if (RuntimeFlags.isEnabled()) { CommonUtils.defaultHandler().postDelayed(loop.nextRun as TaskDispatcher, 500L); }
                    else { CommonUtils.defaultHandler().postDelayed(loop.nextRun as TaskDispatcher, 500L); }
                    // Heartbeat throttle: with lastHeartbeat at 10,000 and lastRunTime at 40,500
                    // the delta is 30,500, which is at least 30,000, so the heartbeat is written;
                    // at 39,000 it would be skipped.
                    val delta = MonitorLoop.lastRunTime - Diagnostics.lastHeartbeat;
                    if (delta >= 30000) {
                        // lastHeartbeat is advanced before the write, so a write that fails with
                        // IOException is not retried until another 30 s have passed.
                        Diagnostics.lastHeartbeat = MonitorLoop.lastRunTime
                        try { IoUtils.writeString(Diagnostics.heartbeatFile(),
                            System.currentTimeMillis().toString(), false);
                        } catch (ignored: IOException) {
                        }
                    }
                }
                // Always ends in a NullPointerException.
                2->{
                    SystemClock.uptimeMillis()
                    target as UptimeTask
                    throw NullPointerException()
                }
                4->{
                    NavigationBarItemView.q
                    target as NavigationBarItemView
                }
                17->{
                    val task = target as LandingReloadTask
                    val newsRegisterStatusWebView = task.activity.li_2
                    // The load is skipped when the activity field is null, so running this before
                    // the view exists does nothing.
                    if (newsRegisterStatusWebView != null) {
                        newsRegisterStatusWebView.loadUrl(
                            task.activity.s)
                    }
                }
                9->{
                    val holder = target as StateHolder
                    // Moves the state machine to the state it is already in.
                    holder.machine.moveTo(holder.machine.current)
                }
                11->{
                    val client = target as AppLogClient
                    var config: ConfigManager? = null
                    // config stays null when checkDisabled("getConfig") returns true, and the null
                    // check below then skips the flush.
                    if (!client.checkDisabled("getConfig")) {
                        config = client.engine.config
                    }
                    // The flush needs a config that is not stopped and a preference
                    // "enter_background_not_send" that is false; a missing preference reads as
                    // false.
                    if (config != null && !config.stopped && !config.preferences.getBoolean("enter_background_not_send", false)) {
                        client.flush()
                    }
                }
                12->{
                    val fetcher = target as OaidHelper
                    val hookOaidHandler = fetcher.store
                    val lock = fetcher.lock
                    (LoggerImpl.global() as LoggerImpl).log(1,null, "Oaid#initOaid", arrayOfNulls<Any>(0))
                    // The OAID work runs under the helper's lock, and the finally block releases
                    // it even when reading, fetching or saving throws.
                    try {
                        lock.lock()
                        (LoggerImpl.global() as LoggerImpl).log(1,null, "Oaid#initOaid exec", arrayOfNulls<Any>(0)
                        )
                        // The stored model is published first, so observers still get the last
                        // known OAID when the fresh fetch below returns nothing.
                        val oaidModel = hookOaidHandler.read()
                        (LoggerImpl.global() as LoggerImpl)
                            .log(1,null,
                                "Oaid#initOaid fetch={}", arrayOf(oaidModel as Any?))
                        if (oaidModel != null) {
                            OaidHelper.oaid = oaidModel.oaid
                            OaidHelper.params = oaidModel.toParams()
                        }
                        // end holds the fetch duration in milliseconds from elapsedRealtime, which
                        // is stored in the new model.
                        val start = SystemClock.elapsedRealtime()
                        val mbaSdkWrapper = fetcher.provider
                        val result: Pair<String?, Boolean?>
                        // A null provider or a null fetch result both give a (null, null) pair,
                        // which leaves oaidModel2 null and keeps the stored values.
                        val callback = mbaSdkWrapper?.fetch(fetcher.context)
                        result = if (callback != null) {
                            if (callback is VendorOaidResult) {
                                // Only a VendorOaidResult carries extra; for other result types
                                // fetcher.extra keeps its earlier value.
                                fetcher.extra = callback.extra
                            }
                            Pair<String?,Boolean?>(callback.id as String?, callback.limitTracking)
                        } else {
                            Pair<String?,Boolean?>(null, null)
                        }
                        val end = SystemClock.elapsedRealtime() - start
                        var oaidModel2: OaidModel? = null
                        if (result.first != null) {
                            var req_id: String? = null
                            // Retry count: a stored count of 2 becomes 3; no stored model leaves
                            // -1, and a stored count of -1 becomes 0, and the check below turns
                            // both into 1.
                            var retry_time = -1
                            if (oaidModel != null) {
                                req_id = oaidModel.requestId
                                retry_time = oaidModel.retryCount.toInt()
                                retry_time++
                            }
                            // The request id carries over from the stored model; a fresh UUID is
                            // made only when there is no stored id or it is empty.
                            if (TextUtils.isEmpty(req_id)) {
                                req_id = UUID.randomUUID().toString()
                            }
                            if (retry_time <= 0) {
                                retry_time = 1
                            }
                            oaidModel2 = OaidModel(
                                result.first!!, req_id, result.second as Boolean?,
                                end, System.currentTimeMillis(), retry_time, fetcher.extra, 0)
                            // The new model is written as JSON under the "oaid" key with apply,
                            // which saves in the background and does not report failures.
                            hookOaidHandler.prefs.edit().putString("oaid", oaidModel2.toJson().toString()).apply()
                        }
                        if (oaidModel2 != null) {
                            OaidHelper.oaid = oaidModel2.oaid
                            OaidHelper.params = oaidModel2.toParams()
                        }
                        (LoggerImpl.global() as LoggerImpl)
                            .log(1,null,
                                "Oaid#initOaid oaidModel={}", arrayOf(oaidModel2 as Any?))
                    } finally {
                        // Listeners run after the lock is released, and they run even if the try
                        // block threw, with whatever oaid and params were last published.
                        lock.unlock()
                        OaidHelper.notifyObservers(IOaidObserver.Oaid(OaidHelper.oaid),
                            OaidHelper.getObservers())
                        val listener = OaidHelper.listener
                        listener?.onOaidChanged(OaidHelper.params)
                    }
                }
                5->{
                    val layout = target as TextInputLayout
                    val endIcon: View = layout.c_3.g
                    // Clicks the view read from the layout, then jumpDrawablesToCurrentState skips
                    // the drawable transition that the click would start.
                    endIcon.performClick()
                    endIcon.jumpDrawablesToCurrentState()
                }
                13->{
                    val k1 = target as DeprecatedFileCleaner
                    try {
                       // Each non-empty directory is checked for six files named by the list below
                       // with a ".dat" suffix, and any that exist are deleted.
                       for(i in k1.directories.indices){
                           val IMEI_MEID=arrayOf("openudid","clientudid","serial_number","sim_serial_number","udid","device_id");
                           for(string in IMEI_MEID){
                               try {
                                   // For an empty or null entry, continue only moves to the next
                                   // name, so that entry is checked once per name and nothing is
                                   // deleted for it.
                                   val device = k1.directories[i] as String?
                                   if (TextUtils.isEmpty(device)) continue
                                   val cacheDir =
                                       CommonUtils.pathBuilder(
                                           device).append(File.separator).append(string).append(
                                           ".dat").toString()
                                   val file = File(cacheDir)
                                   // The result of delete is not checked; a file that cannot be
                                   // removed stays, with no log entry.
                                   if (file.exists()) { file.delete() }
                               } catch (e: Exception) {
                                   (LoggerImpl.global() as LoggerImpl).
                                   error(null,
                                           "DeprecatedFileCleaner execute failed", e,
                                       arrayOfNulls<Any>(0))
                               }
                           }
                       }
                    } catch (ignored: Exception) {
                    }
                }
                15->{
                    Diagnostics.log("Recheck uncaught exception handler.");
                    val watcher=target as HandlerWatcher
                    // Recheck cap: with checkCount at 0, 1 or 2 the handler is installed again and
                    // another check is posted 30 s later; at 3 the chain stops, so this path
                    // installs at most three times.
                    if (watcher.checkCount < 3) {
                        watcher.checkCount++
                        watcher.install()
                        CommonUtils.defaultHandler().postDelayed(watcher.recheckTask,30000L);
                    }
                }
                19->{
                    val k1 = target as DeprecatedFileCleaner
                        try {
                            // Same deletion as kind 13, but the path comes from
                            // PathUtils.dirBuilder and per-file failures are only printed to the
                            // stack trace output.
                            for(i in k1.directories.indices){
                                val imeiMeid:Array<String> = arrayOf("openudid","clientudid","serial_number","sim_serial_number","udid","device_id");
                                for(string in imeiMeid){
                                    try {
                                        val device = k1.directories[i] as String?
                                        if (TextUtils.isEmpty(device)) continue
                                        val cacheDir = PathUtils.dirBuilder(device).append(File.separator).append(string).append(".dat")
                                            .toString()
                                        val file = File(cacheDir)
                                        if (file.exists()) {
                                            file.delete()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                }
                20->{
                    // Runs a nested dispatcher; only Exceptions are caught and printed, so Errors
                    // from the nested task still propagate.
                    try { (target as TaskDispatcher).run()
                    } catch (e: Exception) { e.printStackTrace(); }
                }
                25->{
                    val queue=target as TaskHandler
                    // Front-of-queue messages are drained before delayed ones; when handler is
                    // null every message is still polled and so dropped, and send failures are
                    // ignored one message at a time.
                    while (queue.frontQueue.isNotEmpty()) { val message = queue.frontQueue.poll() as Message; if (queue.handler != null) { try { queue.handler.sendMessageAtFrontOfQueue(
                        message) } catch (e: Throwable) { } } }
                    while (queue.delayedQueue.isNotEmpty()){
                        val poll = queue.delayedQueue.poll() as DelayedMessage
                        // Each delayed message is sent with the absolute time saved alongside it,
                        // not a delay counted from now.
                        if (queue.handler != null) { try { queue.handler.sendMessageAtTime(poll.message, poll.time); } catch (e: Throwable) { } }
                    }
                }
                14->{
                    val task = target as FlushTask
                    task.worker.process()
                }
                21->{
                    val initializer = target as OaidInitializer
                    val hookOaidHandler = initializer.store
                    val lock = initializer.lock
                        try {
                            lock.lock()
                            // Same steps as kind 12, but it reads readCached, writes params to the
                            // initializer instance while oaid stays static, writes no logs, and
                            // passes 1 instead of 0 as the model's last argument.
                            val oaidModel = hookOaidHandler.readCached()
                            Objects.toString(oaidModel)
                            if (oaidModel != null) {
                                OaidInitializer.oaid = oaidModel.oaid
                                initializer.params = oaidModel.toParams()
                            }
                            val start = SystemClock.elapsedRealtime()
                            val mbaSdkWrapper = initializer.source
                            val result: Pair<String?, Boolean?>
                            val callback = mbaSdkWrapper?.fetch(initializer.context)
                            result = if (callback != null) {
                                if (callback is ExtendedOaidResult) {
                                    // Only an ExtendedOaidResult updates initializer.extra; other
                                    // result types leave the earlier value.
                                    initializer.extra = callback.extra
                                }
                                Pair<String?, Boolean?>(callback.id as String?, callback.limitTracking)
                            } else {
                                Pair<String?, Boolean?>(null, null)
                            }
                            val end = SystemClock.elapsedRealtime() - start
                            var oaidModel2: OaidModel? = null
                            if (result.first != null) {
                                var req_id: String? = null
                                var retry_time = -1
                                if (oaidModel != null) {
                                    req_id = oaidModel.requestId
                                    retry_time = oaidModel.retryCount.toInt()
                                    retry_time++
                                }
                                if (TextUtils.isEmpty(req_id)) {
                                    req_id = UUID.randomUUID().toString()
                                }
                                if (retry_time <= 0) {
                                    retry_time = 1
                                }
                                oaidModel2 = OaidModel(
                                    result.first, req_id, result.second as Boolean?,
                                    end, System.currentTimeMillis(), retry_time, initializer.extra, 1)
                                hookOaidHandler.prefs.edit().putString("oaid", oaidModel2.toJson().toString()).apply()
                            }
                            if (oaidModel2 != null) {
                                OaidInitializer.oaid = oaidModel2.oaid
                                initializer.params = oaidModel2.toParams()
                            }
                            Objects.toString(oaidModel2)
                        } finally {
                            // The lock is released before the callback list is checked, so a throw
                            // from the callback step leaves it unlocked.
                            lock.unlock()
                            val oaidChangeCallbackList = OaidInitializer.getCallbacks()
                            // A registered callback ends in a NullPointerException.
                            if (oaidChangeCallbackList != null && oaidChangeCallbackList.size > 0) {
                                TypeChecks.verify(oaidChangeCallbackList[0])
                                throw NullPointerException()
                            }
                        }
                }
                10->{
                    val task=target as ActivityScanTask
                    // Returns at once when the activity has already been cleared from its weak
                    // reference.
                    val activity = task.tracker.activityHolder.reference.get() as Activity? ?: return
                    val tracker = task.tracker
                   try{
                       // An activity with no entry in activitiesMap ends the task without logging.
                       val map = tracker.activitiesMap.get(activity) as WeakHashMap<*, *>? ?: return
                       val iterator = map.entries.iterator()
                       // Any entry fails its cast; the failure is logged below.
                       if (iterator.hasNext()) {
                           val entry = iterator.next()
                           entry.key as View
                           if (entry.value == null) throw NullPointerException()
                           throw ClassCastException()
                       }
                   } catch (th: Throwable) { tracker.owner.logger.error(7, th, "Run task failed") }
                }
                3->{
                    val refreshLayout = target as QMUIPullRefreshLayout
                    // Clears the target view position with null and then invalidates so the layout
                    // redraws.
                    refreshLayout.setTargetViewToTop(null)
                    refreshLayout.invalidate()
                }
                18->{
                    val activity = target as TTFullScreenVideoActivity
                    if (!activity.hm.getAndSet(true)) {
                        val reporter = dh.yn()
                        TTFullScreenVideoActivity.h
                        reporter.yn(activity.uv_2, activity.pb_2.toString())
                    }
                }
                6->{
                    val tracker = target as SettleTracker
                    // posted is cleared before settling, so a settle call made here can post this
                    // tracker again.
                    tracker.posted = false
                    val dragHelper = (tracker.behavior as BottomSheetBehavior<*>).M
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        tracker.settle(tracker.targetState)
                    } else if ((tracker.behavior as BottomSheetBehavior<*>).L == BottomSheetBehavior.STATE_SETTLING) {
                        (tracker.behavior as BottomSheetBehavior<*>).n(tracker.targetState)
                    }
                }
                16->{
                    // INVISIBLE hides the overlay but keeps its layout space, so the container
                    // does not shift before the reload.
                    val open=target as ReloadTask
                    (open.overlay as View).visibility = View.INVISIBLE
                    (open.container as com.baidu.oauth.sdkbqt.view.a_2).c_3
                        .reload()
                }
                8->{
                    val task = target as ResumeTask
                    // Resumes the download whose id is stored in the task's info, using the
                    // Downloader instance for the task's context.
                    Downloader.getInstance(task.context).resume(task.info.id)
                }
                22->{
                    // While Npth.isStopUpload() is true nothing runs and nothing is reposted,
                    // which ends the 30 s chain.
                    if (!Npth.isStopUpload()) {
                        // Pending files are flushed only when the list is non-empty and
                        // SwitchFlags.enabled is set; the check and repost below run either way.
                        if (!UploadScheduler.pendingFiles.isEmpty() && SwitchFlags.enabled) { UploadScheduler.flushPending()
                            ; }
                        val run1=target as UploadScheduler
                        run1.check()
                        run1.handler.postDelayed(run1.nextTask,30000L)
                    }
                }
                23->{
                    // lastCheckTime is set first, so it records the attempt even when a later step
                    // throws and the catch swallows it.
                    UploadState.lastCheckTime = System.currentTimeMillis()
                    try{
                        // File.lastModified returns 0 for a missing file, so a missing marker
                        // always counts as stale in the test below.
                        val currentTimeMillis = UploadState.markerFile().lastModified()
                        val path = PathResolver.resolve(target)
                        Counters.count
                        // The resolved directory is created when absent, before the stale test.
                        if (!FileHelper.exists(path)) { FileHelper.createDir(path) }
                        // Stale test: a marker modified at 1,000,000 ms with the check at
                        // 4,700,000 ms gives 4,600,000 < 4,700,000, over one hour, so level 40 is
                        // set and the cleanup runnable is posted on the default handler.
                        if (currentTimeMillis + 3600000 < UploadState.lastCheckTime) { CleanupTask.level=40
                            CommonUtils.defaultHandler().post(CleanupTask.runnable); }
                    } catch (e: Throwable) { }
                }
                // Finishes the splash activity passed as target.
                24->{
                    (target as SplashActivity).finish()
                }
                7->{
                    val holder=(target as CallbackHolder)
                    holder.callback.notifyDone()
                }
                26->{
                    val adapter = target as BidAdapter
                    // The cpm is converted with toInt, so a fractional value such as 12.9 is sent
                    // as 12.
                    adapter.ad.sendWinNotification(adapter.getCpm().toInt())
                }
                27->{
                    val render = target as ExpressRender
                    // Nothing happens without a renderer or once the context behind contextRef has
                    // been collected; success is reported only after the draw view is built.
                    if (render.renderer != null) {
                        val context = render.contextRef.get() as Context?
                        if (context != null) {
                            render.drawView = render.renderer.getDrawView(context)
                            render.notifyRenderSuccess(render.size.getWidth(), render.size.getHeight())
                        }
                    }
                }
                28->{
                    (target as RenderJob).perform()
                }
                else->{
                    // Any kind not matched above, such as negative values or numbers above 28,
                    // lands here and needs a RenderTimeout target.
                    val task=target as RenderTimeout
                    task.fire()
                }
            }
        }
    
}
