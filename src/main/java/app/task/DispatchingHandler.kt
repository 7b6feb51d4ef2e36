/*
 * Routes many unrelated callbacks through one class: each instance stores an integer kind and a
 * target object, and each interface method either switches on kind or simply casts target to pick
 * its branch. The branches commit keyboard content to a view, collect subtitle cues, run
 * event-store database transactions, register newly built camera objects in an instance manager
 * for channel messages and reply with a success or error list, start camera and audio release, and
 * forward task results to a pending reply. The creator must pair the kind and target with the
 * interface method that will be called, because every branch casts target unchecked and a mismatch
 * throws ClassCastException. Both fields are read-only, so all mutable state lives in the target
 * objects.
 */
package app.task

import android.content.ClipData
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.camera.core.CameraInfo
import androidx.fragment.app.p_2
import app.camerax.recorder.CompletionRunnable
import app.camerax.recorder.CursorReader
import app.camerax.recorder.EncoderWrapper
import app.camerax.recorder.StreamUpdateCallback
import app.camerax.recorder.UploadScheduler
import audio.AudioSourceImpl as AudioSourceHandle
import callback.ResultCallback
import camera.ChannelError
import camera.EventDispatch
import camera.EventPayload
import camera.EventTarget
import camera.ObjectProxyApi
import camera.ObserverProxy
import camera.Poller
import camera.ProxyCallback
import camera.ApiRegistrar as ProxyRegistrar
import camera.ReferenceRemoval
import camera.RequestProxyApi
import camera.SelectorProxyApi
import camera.SizeFilter
import camera.TransactionFunction
import cameracore.CameraReleaseListener
import cameracore.CameraRuntime
import cameracore.DeinitResolver
import cameracore.DisplayPointFactory
import cameracore.UpdateCounter
import cameraimpl.SessionConfigBuilder
import cameraimpl.UpdateEvent
import cameraimpl.UpdateListener
import channel.ChannelMessageHandler
import channel.ChannelReply
import collect.ItemList
import collect.ListBuilder
import com.google.android.gms.internal.mlkit_vision_face_bundled.hd_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.ye_2
import completer.CompleterResolver
import completer.Releasable
import consumer.ValueConsumer
import content.ContentInfoImpl
import cues.CueSerializer
import detector.PendingReply
import detector.ResultMessage
import detector.ResultPayload
import eventstore.SqlEventStore
import com.google.common.util.concurrent.MoreExecutors
import completers.CompleterFuture as FutureResult
import guard.GuardedBlock
import immediate.ImmediateFuture
import camera.EventSinkAdapter
import java.util.concurrent.atomic.AtomicBoolean
import messaging.MessageReply
import metrics.ClientMetrics
import metrics.ClientMetricsBuilder
import metrics.DropReason
import resolution.AspectStrategy
import resolution.SizeSelector
import resolution.SizeStrategy
import subtitle.EncodedSample
import subtitle.SubtitleTranscoder
import subtitle.TimedCues
import tasks.CompletionListener
import tasks.SuccessListener
import tasks.TaskResult
import textinput.InputView
import transport.TransportTarget
import upload.MetricsUploader
import viewcontent.ContentReceiver
import viewcontent.LegacyContentBuilder
import viewcontent.PlatformContentBuilder
import work.SubscriptionHost

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the selected branch works on.
 */
class DispatchingHandler : CompleterResolver, ValueConsumer, GuardedBlock, ChannelMessageHandler, ChannelReply, CompletionListener, UpdateListener, SuccessListener {
    /**
     * Selects the branch inside each method; the values read below are 0, 1, 3, 5, 6, 7, 11 to 19,
     * 24 and 26, and any other value falls to the else branch of whichever method is called.
     */
    val kind: Int
    /**
     * Cast to a different type by each branch, so it must match the branch that kind selects.
     */
    val target : Any

    /**
     * Fixes kind at 1, the stream-update branch of attachCompleter; only target is kept from the
     * arguments.
     */
    constructor(encoderWrapper: EncoderWrapper, target: SessionConfigBuilder) {
        this.kind = 1
        this.target = target
    }

    /**
     * General form used for every other kind; nothing checks kind against the type of target.
     */
    constructor(target : Any, kind : Int) {
        this.kind = kind
        this.target = target
    }
    /**
     * Returns true exactly when ContentReceiver.performReceive returns null for the built payload,
     * and false when the permission request fails; kind is not consulted.
     */
    fun commitContent(info: EventSinkAdapter, flags: Int, bundle: Bundle?): Boolean {
        val view = target as InputView
        // Captured once and read again when choosing the payload builder.
        val sdkInt = Build.VERSION.SDK_INT
        var bundle = bundle
        // Bit 1 of flags asks for a permission grant, and it is honoured only from API 25; on
        // older releases the flag is ignored and no content-info extra is added.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (info.owner as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                // A failed permission request stops the method here, so nothing is built or
                // delivered.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The unwrapped object must be Parcelable or this cast throws before the bundle is
            // touched.
            val parcelable = (info.owner as ContentInfoImpl).unwrap() as Parcelable
            // A null bundle becomes a new empty one, and a given bundle is copied with
            // Bundle(bundle), so the caller's instance does not receive the extra.
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            // Receivers look for the unwrapped content info under this key.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val content = info.owner as ContentInfoImpl
        // The clip holds one item, the content URI, described by the content's description.
        val data = ClipData(
            content.getDescription(),
            ClipData.Item(content.contentUri())
        )
        // API 31 and later uses the platform builder and older releases the legacy one; both get
        // the same clip and source value 2, so receivers see identical content either way.
        val payload = if (sdkInt >= 31) {
            PlatformContentBuilder(data, 2)
        }
        else {
            LegacyContentBuilder().apply { clip = data ; source = 2 }
        }.apply { setLinkUri(content.linkUri()) ; setExtras(bundle) }.build()
        return ContentReceiver.performReceive(view, payload) == null
    }

    /**
     * Forwards the success value unchanged to the ResultCallback held in target, whatever kind is.
     */
    override fun onSuccess(o: Any?) {
        val callback = target as ResultCallback
        callback.invoke(o)
    }

    /**
     * Kind 3 encodes a cue group into a sample for the subtitle transcoder; every other kind only
     * appends the cues to a list builder.
     */
    override fun accept(o: Any?) {
        when(kind) {
            3 -> {
                val transcoder = target as SubtitleTranscoder
                val timedCues = o as TimedCues
                val startTimeUs = timedCues.startTimeUs
                val cues: ItemList = timedCues.cues
                // The cue list is serialized together with its duration, while the start time
                // travels separately in the sample.
                val bytes = CueSerializer.encode(timedCues.durationUs, cues)
                val sample = EncodedSample(startTimeUs, bytes)
                // Every sample is stored, including those that start too early to be emitted now.
                transcoder.samples.add(sample)
                // Samples that start before outputStartTimeUs are stored but not emitted: with an
                // output start of 5000000 µs, a cue at 4000000 is only added to samples, while one
                // at 5000000 is added and output.
                val outputStartTimeUs = transcoder.outputStartTimeUs
                // -9223372036854775807 marks an unset start time
                if (outputStartTimeUs == -9223372036854775807L || timedCues.startTimeUs >= outputStartTimeUs) {
                    transcoder.output(sample)
                }
            }
            else -> {
                // Any kind other than 3 expects o to be TimedCues and target a ListBuilder.
                val builder = target as ListBuilder
                builder.add(o as TimedCues)
            }
        }
    }

    /**
     * Kind 5 reads dropped-event counts into ClientMetrics, kind 6 deletes expired events and
     * returns the number of deleted rows, kind 7 clears dropped counts and stamps the upload time,
     * and any other kind schedules uploads; those last two return null.
     */
    override fun execute() : Any? {
        when(kind) {
            5 -> {
                val store = target as SqlEventStore
                // The builder fields start blank, and the CursorReader below fills them from the
                // query rows.
                val builder = ClientMetricsBuilder()
                builder.window = null
                builder.sourceMetrics = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.namespace = ""
                // The map and builder are handed to the CursorReader, which shares them across all
                // rows of the cursor.
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // endTransaction runs in finally; without setTransactionSuccessful the transaction
                // is rolled back, so an exception while reading leaves the database unchanged.
                database.beginTransaction()
                return try {
                    // withCursor applies the reader to the query cursor, and its result must be
                    // ClientMetrics or the cast throws inside the transaction.
                    val metrics = SqlEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorReader(store, map, builder, 6)
                    ) as ClientMetrics
                    // Marked successful only after the whole read completed.
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            6 -> {
                val store = target as SqlEventStore
                // Events older than cleanUpAge expire: with a clock time of 1000000 ms and an age
                // of 300000 ms the cutoff is 700000, so rows with timestamp_ms below 700000 are
                // counted and deleted.
                val cutoff = store.clock.getTime() - store.config.cleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                return try {
                    // The same argument array feeds both the count query and the delete, so both
                    // use one cutoff inside one transaction.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // One row per transport name; each group's count is recorded as dropped
                        // with MESSAGE_TOO_OLD before the rows are removed, so the expired events
                        // still appear in dropped-event metrics.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed before the delete runs, and also when recording
                        // throws.
                        cursor.close()
                    }
                    // delete returns the number of removed rows, and that count becomes the boxed
                    // return value of execute.
                    val deletedRows = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )
                    // Reached only when counting, recording and deleting all succeeded; otherwise
                    // endTransaction rolls everything back.
                    database.setTransactionSuccessful()
                    deletedRows
                } finally {
                    database.endTransaction()
                }
            }
            7 -> {
                val uploader = target as MetricsUploader
                val store = uploader.metricsStore as SqlEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Both statements share one transaction, so the dropped counts are cleared and
                    // last_metrics_upload_ms is stamped together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock time is concatenated straight into the statement text.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime().toString()).execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                val host = target as SubscriptionHost
                // Default branch: the store runs TransactionFunction(22) in a transaction, the
                // result is cast to transport targets, and each one is passed to the upload
                // scheduler with 1 and false.
                val iterable = (host.store as SqlEventStore).inTransaction(TransactionFunction(22)) as Iterable<TransportTarget>
                for (transportTarget in iterable) {
                    (host.scheduler as UploadScheduler).schedule(transportTarget, 1, false)
                }
            }
        }
        // Kinds 6 and 7 return inside their own branches, so only the default branch reaches this
        // null.
        return null
    }

    /**
     * Each kind reads an identifier from element 0 of the message list, builds one object from the
     * remaining elements, and registers it under that identifier in the registrar's instance
     * manager. Failures inside the try become an error list, and exactly one reply is sent per
     * message.
     */
    override fun onMessage(o: Any?, reply: MessageReply) {
        when(kind) {
            11 -> {
                val api = target as SelectorProxyApi
                val list = o as List<*>
                // The casts of the message elements run before the try, so a message of the wrong
                // shape throws out of onMessage instead of producing an error reply.
                val identifier = list[0] as Long
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(identifier, ProxyCallback(api))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error : Throwable = e
                    // Error replies have three elements: a ChannelError gives its code, message
                    // and details, and any other Throwable gives its simple class name, its
                    // toString and a cause-plus-stack-trace string.
                    result = if (error is ChannelError) {
                        listOf(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                // Sent after the try/catch, so success and failure share this single reply.
                reply.send(result)
            }
            12 -> {
                val api = target as RequestProxyApi
                val list = o as List<*>
                val identifier = list[0] as Long
                // Both bounds arrive as Long and are narrowed with toInt, so 30 and 60 give
                // Range(30, 60); android.util.Range throws when the lower bound exceeds the upper,
                // and that exception becomes an error reply.
                val lower = list[1] as Long
                val upper = list[2] as Long
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(
                        identifier,
                        Range(lower.toInt(), upper.toInt())
                    )
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error : Throwable = e
                    result = if (error is ChannelError) {
                        listOf(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            13 -> {
                val api = target as ObjectProxyApi
                val list = o as List<*>
                val identifier = list[0] as Long
                // Width and height are narrowed from Long to Int, so 1920 and 1080 register
                // Size(1920, 1080).
                val width = list[1] as Long
                val height = list[2] as Long
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(
                        identifier,
                        Size(width.toInt(), height.toInt())
                    )
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error : Throwable = e
                    result = if (error is ChannelError) {
                        listOf(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            14 -> {
                val api = target as RequestProxyApi
                val identifier = (o as List<*>)[0] as Long
                var result: List<Any?>
                try {
                    // Registers the CaptureRequest.CONTROL_AE_LOCK key object itself, using only
                    // the identifier from the message.
                    api.registrar.instanceManager.addInstance(identifier, CaptureRequest.CONTROL_AE_LOCK)
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error : Throwable = e
                    result = if (error is ChannelError) {
                        listOf(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            15 -> {
                val api = target as Poller
                val list = o as List<*>
                val identifier = list[0] as Long
                // The map in element 1 is converted by Poller.toOptions inside the try, so a
                // conversion failure becomes an error reply.
                val map = list[1] as Map<*, *>
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(identifier, Poller.toOptions(map))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error: Throwable = e
                    result = if (error is ChannelError) {
                        listOf<Any?>(error.code, error.errorMessage, error.details)
                    } else {
                        listOf<Any?>(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            16 -> {
                val api = target as ObjectProxyApi
                val list: List<*> = o as List<*>
                val identifier = list.get(0) as Long
                val cameraInfo = list.get(1) as CameraInfo
                // Width and height arrive as Double and are narrowed to Float for
                // DisplayPointFactory.
                val width = list.get(2) as Double
                val height = list.get(3) as Double
                var result: List<Any?>
                try {
                    val registrar: ProxyRegistrar = api.registrar
                    val instanceManager = registrar.instanceManager
                    // A missing display throws inside the try; it is not a ChannelError, so the
                    // reply is ["IllegalStateException", "java.lang.IllegalStateException: A
                    // Display could not be retrieved.", "Cause: null, Stacktrace: …"].
                    val display = registrar.getDisplay() ?: throw IllegalStateException("A Display could not be retrieved.")
                    instanceManager.addInstance(identifier, DisplayPointFactory(display, cameraInfo, width.toFloat(), height.toFloat()))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error: Throwable = e
                    result = if (error is ChannelError) {
                        listOf<Any?>(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf<Any?>(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            17 -> {
                val api = target as ObjectProxyApi
                val identifier = (o as List<*>)[0] as Long
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(identifier, p_2(api, 1))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error: Throwable = e
                    result = if (error is ChannelError) {
                        listOf(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            18 -> {
                val api = target as ObjectProxyApi
                val list: List<*> = o as List<*>
                val identifier = list.get(0) as Long
                // Element 1 already arrives as a Size and is wrapped in SizeFilter as is.
                val size = list.get(1) as Size
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(identifier, SizeFilter(size))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error: Throwable = e
                    result = if (error is ChannelError) {
                        listOf<Any?>(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf<Any?>(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            19 -> {
                val api = target as SelectorProxyApi
                val list: List<*> = o as List<*>
                val identifier = list.get(0) as Long
                // Elements 1 to 3 may be null, and only the aspect strategy gets a default.
                val sizeFilter = list.get(1) as SizeFilter?
                val sizeStrategy = list.get(2) as SizeStrategy?
                val aspectStrategy = list.get(3) as AspectStrategy?
                var result: List<Any?>
                try {
                    val instanceManager = api.registrar.instanceManager
                    val fallback = AspectStrategy.DEFAULT
                    // A null aspect strategy is replaced by AspectStrategy.DEFAULT, while a null
                    // size strategy or filter is passed to SizeSelector as null.
                    val aspect: AspectStrategy = aspectStrategy ?: fallback
                    instanceManager.addInstance(identifier, SizeSelector(aspect, sizeStrategy, sizeFilter))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error: Throwable = e
                    result = if (error is ChannelError) {
                        listOf<Any?>(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf<Any?>(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
            else -> {
                // Any kind not listed above registers an ObserverProxy wrapping the api.
                val api = target as ObjectProxyApi
                val identifier = (o as List<*>)[0] as Long
                var result: List<Any?>
                try {
                    api.registrar.instanceManager.addInstance(identifier, ObserverProxy(api))
                    result = ye_2.a(null)
                }
                catch (e: Throwable) {
                    val error: Throwable = e
                    result = if (error is ChannelError) {
                        listOf(error.code, error.errorMessage, error.details)
                    }
                    else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(
                                error
                            )
                        )
                    }
                }
                reply.send(result)
            }
        }
    }

    fun dispatchEvent(payload: EventPayload) {
        // Two levels of casting: target must itself be a DispatchingHandler whose own target is
        // the EventTarget that receives the payload.
        val eventTarget = (target as DispatchingHandler).target as EventTarget
        EventDispatch.dispatch(payload, eventTarget)
    }

    /**
     * A list reply with more than one element is an error from the other side. A non-list reply
     * means the channel could not be reached. An empty or one-element list returns silently. Both
     * error paths wrap a ChannelError in a failed Result and log the identifier.
     */
    override fun reply(o: Any?) {
        // Read before the list check so both error paths can include it in their log line.
        val identifier = (target as ReferenceRemoval).identifier
        if (o is List<*>) {
            if (o.size > 1) {
                val code = o[0] as String
                val message = o[1] as String
                // The details element is cast as nullable, so a null third element is accepted.
                val details = o[2] as String?
                Result.failure<Unit>(
                    ChannelError(code, message, details)
                )
                Log.e(
                    "PigeonProxyApiRegistrar",
                    "Failed to remove Dart strong reference with identifier: $identifier"
                )
            }
            return
        }
        // A non-list reply gets the fixed code "channel-error" and empty details, and the message
        // names the channel used for removing the strong reference.
        Result.failure<Unit>(
            ChannelError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                ""
            )
        )
        Log.e(
            "PigeonProxyApiRegistrar",
            "Failed to remove Dart strong reference with identifier: $identifier"
        )
    }

    /**
     * Returns a label string; kinds 0, 1 and 26 have their own branches, and every other kind
     * falls through to the audio-source release below the when.
     */
    override fun attachCompleter(c: Releasable): Any? {
        when(kind) {
            0 -> {
                val listener = target as RequestCompleteListener
                // Stores the completer on the listener, and the label embeds the listener's
                // toString.
                listener.completer = c
                return "RequestCompleteListener[$listener]"
            }
            1 -> {
                val builder = target as SessionConfigBuilder
                // The completer's hash code is recorded in the capture tag bundle under the
                // stream-update key, and the returned label reuses the same hash.
                builder.captureBuilder.tagBundle.tags.put("androidx.camera.video.VideoCapture.streamUpdate", c.hashCode())
                // The flag starts false and is shared by the capture callback and the cancellation
                // runnable, so both see one state.
                val atomicBoolean = AtomicBoolean(false)
                val callback = StreamUpdateCallback(atomicBoolean, c, builder)
                // The cancellation listener is attached before the capture callback is added; with
                // directExecutor it runs on whichever thread completes the cancellation.
                c.addCancellationListener(TaskRunnable(atomicBoolean, builder, callback, 2), MoreExecutors.directExecutor())
                builder.captureBuilder.addCaptureCallback(callback)
                // The hash is printed in hex, so a hash code of 6699 gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", c.hashCode())
            }
            26 -> {
                val runtime = target as CameraRuntime
                // The shutdown hook is stopped before any camera is touched.
                runtime.shutdownHook.stop()
                val registry = runtime.cameraRegistry
                val lock: Any = registry.lock
                val future: FutureResult
                // Choosing the future, scheduling the releases and clearing the map all happen
                // under the registry lock, so other users of that lock never see a half-cleared
                // registry.
                synchronized(lock) {
                    // With no cameras left, a pending deinit future is reused, or an immediate
                    // null result is used when none exists.
                    future = if (registry.cameras.isEmpty()) {
                        registry.deinitFuture ?: ImmediateFuture.NULL_RESULT
                    } else {
                        var pending = registry.deinitFuture
                        // The deinit future is created once and stored, so later shutdown calls
                        // wait on the same future.
                        if (pending == null) {
                            pending = hd_2.a(DeinitResolver(registry, 5))
                            registry.deinitFuture = pending
                        }
                        // Every camera joins the releasing collection before its release starts,
                        // and each release gets its own listener with that handle, run on the
                        // releasing thread.
                        registry.releasing.addAll(registry.cameras.values)
                        for (handle in registry.cameras.values) {
                            handle.release().addListener(CameraReleaseListener(registry, 13, handle), MoreExecutors.directExecutor())
                        }
                        // Clearing the map makes a second shutdown call take the empty branch and
                        // return the stored pending future.
                        registry.cameras.clear()
                        pending
                    }
                }
                // Completion is signalled on the runtime's executor once the chosen future
                // finishes, outside the lock.
                future.addListener(CompletionRunnable(runtime, 16, c), runtime.executor)
                return "CameraX shutdownInternal"
            }

        }
        // Default branch: the release is posted to the audio source's executor, and the completer
        // is finished by that runnable, not here.
        val audioSource = target as AudioSourceHandle
        audioSource.executor.execute(CompletionRunnable(audioSource, 22, c))
        return "AudioSource-release"
    }

    override fun onUpdate(event: UpdateEvent) {
        val counter = target as UpdateCounter
        // The pending count is raised under the counter's lock before delivery, so the event is
        // already counted when deliver runs.
        synchronized(counter.lock) { ++counter.pendingUpdates }
        counter.deliver(event)
    }

    /**
     * Kind 24 answers success with a null prepended to the stored arguments; every other kind
     * prepends the task's value, cast by the pending reply's kind. Failure always goes to
     * pending.fail with the task error.
     */
    override fun onComplete(task: TaskResult) {
        when (kind) {
            24 -> {
                val pending = target as PendingReply
                if (task.succeeded()) {
                    when (pending.kind) {
                        0 -> {
                            val arguments = pending.arguments
                            // All three inner kinds send the same shape: null first, then the
                            // stored arguments.
                            arguments.add(0, null)
                            pending.reply.send(arguments)
                        }
                        1 -> {
                            val arguments = pending.arguments
                            arguments.add(0, null)
                            pending.reply.send(arguments)
                        }
                        else -> {
                            val arguments = pending.arguments
                            arguments.add(0, null)
                            pending.reply.send(arguments)
                        }
                    }
                }
                else {
                    pending.fail(task.error())
                }
            }
            else -> {
                val pending = target as PendingReply

                if (task.succeeded()) {
                    val value = task.value()
                    when (pending.kind) {
                        3 -> {
                            // The arguments list is changed in place: stored [a, b] with result p
                            // is sent as [p, a, b], so a second completion would prepend again.
                            val payload = value as ResultPayload
                            val arguments = pending.arguments
                            arguments.add(0, payload)
                            pending.reply.send(arguments)
                        }
                        4 -> {
                            // Kind 4 expects a List result; any kind other than 3 or 4 expects a
                            // ResultMessage, and a mismatched value throws ClassCastException
                            // before any reply is sent.
                            val list = value as List<*>
                            val arguments = pending.arguments
                            arguments.add(0, list)
                            pending.reply.send(arguments)
                        }
                        else -> {
                            val message = value as ResultMessage
                            val arguments = pending.arguments
                            arguments.add(0, message)
                            pending.reply.send(arguments)
                        }
                    }
                }
                else {
                    // Failure skips the value entirely and passes the task's error to the pending
                    // reply.
                    pending.fail(task.error())
                }
            }
        }
    }
}
