/*
 * Declares the crash-category Glean metrics as lazily built singletons, along with the
 * serializable data classes that hold values for its object metrics. Each metric pairs a typed
 * metric class with CommonMetricData that names it under category "crash", gives it ping lifetime
 * and lists the "crash" and "metrics" pings. Object metrics take a tree of these data classes.
 * Plain classes become JSON objects keyed by their Kotlin property names. Classes that wrap a
 * single items list carry a custom serializer, so they become bare JSON arrays. Callers fill the
 * data classes and pass them to the matching object metric. intoSerializedObject, from
 * ObjectSerialize, turns each one into a JSON string with the default Json configuration.
 */
package mozilla.components.lib.crash.GleanMetrics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.ObjectMetricType
import mozilla.telemetry.glean.private.ObjectSerialize
import mozilla.telemetry.glean.private.QuantityMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.internal.TimeUnit

object Crash {

    /**
     * The build of the application.
     */
    val appBuild by lazy {
        // The metric is built inside lazy, so the metric object and its CommonMetricData are
        // created on the first read of appBuild, and later reads return that same instance.
        // Kotlin's default lazy is synchronized, so concurrent first reads still share one
        // instance. Lifetime.PING means Glean keeps a set value only until a ping carrying it is
        // submitted; after that, the value must be set again.
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "app_build",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The channel of the application.
     */
    val appChannel by lazy {
        // A string metric holds one value, so setting it a second time replaces the earlier value
        // rather than appending to it.
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "app_channel",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The display version of the application.
     */
    val appDisplayVersion by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "app_display_version",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * Details of an async shutdown timeout.
     */
    val asyncShutdownTimeout by lazy {
        // The type parameter limits this metric to AsyncShutdownTimeoutObject values, defined
        // below. The phase, conditions and brokenAddBlockers fields of that object form the JSON
        // stored here.
        ObjectMetricType<AsyncShutdownTimeoutObject>(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "async_shutdown_timeout",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The name of the background task.
     */
    val backgroundTaskName by lazy {
        // Like the other metrics here, this one has disabled = false. Glean keeps recordings to an
        // enabled metric, so setting it puts the value in both pings.
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "background_task_name",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The list of breadcrumbs that preceded the crash.
     */
    val breadcrumbs by lazy {
        // Recorded values are BreadcrumbsObject, which serializes as a top-level JSON array rather
        // than an object, so an empty BreadcrumbsObject yields [].
        ObjectMetricType<BreadcrumbsObject>(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "breadcrumbs",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The cause of the crash.
     */
    val cause by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "cause",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The event loop nesting level.
     */
    val eventLoopNestingLevel by lazy {
        // A quantity metric stores one integer that the caller sets, not a running total. This
        // differs from gpuProcessLaunch below, whose counter adds to its stored value on each
        // increment.
        QuantityMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "event_loop_nesting_level",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The font name.
     */
    val fontName by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "font_name",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * GPU process launches.
     */
    val gpuProcessLaunch by lazy {
        // A counter accumulates: each add raises the stored count, and with ping lifetime the
        // count restarts after a ping carrying it is submitted. For example, two add(1) calls
        // before the next crash ping leave 2 in that ping.
        CounterMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "gpu_process_launch",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The error on the IPC channel, if any.
     */
    val ipcChannelError by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "ipc_channel_error",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * Whether garbage collection was in progress.
     */
    val isGarbageCollecting by lazy {
        // A boolean metric holds the last true or false that was set. If it is never set, it is
        // absent from the ping rather than reported as false.
        BooleanMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "is_garbage_collecting",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The Java exception of the crash.
     */
    val javaException by lazy {
        // Takes a JavaExceptionObject, whose throwables list nests each throwable's own list of
        // stack frames.
        ObjectMetricType<JavaExceptionObject>(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "java_exception",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The name of the runnable on the main thread.
     */
    val mainThreadRunnableName by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "main_thread_runnable_name",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The SHA-256 hash of the minidump.
     */
    val minidumpSha256Hash by lazy {
        // Holds whatever string the caller sets; nothing in this class computes or checks the
        // hash.
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "minidump_sha256_hash",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The reason sent to MOZ_CRASH(reason), if available.
     */
    val mozCrashReason by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "moz_crash_reason",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The type of the crashed process.
     */
    val processType by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "process_type",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The phase of the profiler child shutdown.
     */
    val profilerChildShutdownPhase by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "profiler_child_shutdown_phase",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * Details of a quota manager shutdown timeout.
     */
    val quotaManagerShutdownTimeout by lazy {
        // QuotaManagerShutdownTimeoutObject is only a list of strings, so this metric's JSON is a
        // plain string array such as ["a","b"].
        ObjectMetricType<QuotaManagerShutdownTimeoutObject>(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "quota_manager_shutdown_timeout",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The remote type of the crashed process.
     */
    val remoteType by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "remote_type",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The shutdown progress.
     */
    val shutdownProgress by lazy {
        StringMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "shutdown_progress",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The stack traces of the crash.
     */
    val stackTraces by lazy {
        // The recorded StackTracesObject nests module details in one list and per-thread frames in
        // another; each frame carries an Int moduleIndex and no module data of its own.
        ObjectMetricType<StackTracesObject>(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "stack_traces",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * Whether the crash occurred during start-up.
     */
    val startup by lazy {
        BooleanMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "startup",
                sendInPings = listOf("crash", "metrics"),
            )
        )
    }

    /**
     * The time of the crash.
     */
    val time by lazy {
        // timeUnit = SECOND sets the precision, so a recorded datetime is truncated to whole
        // seconds and sub-second parts of the value are dropped.
        DatetimeMetricType(
            CommonMetricData(
                disabled = false,
                category = "crash",
                lifetime = Lifetime.PING,
                name = "time",
                sendInPings = listOf("crash", "metrics"),
            ),
            timeUnit = TimeUnit.SECOND,
        )
    }
    /**
     * An object class for the `async_shutdown_timeout` object metric.
     */
    @Serializable
    data class AsyncShutdownTimeoutObject(
        var phase: String? = null,
        var conditions: String? = null,

        var brokenAddBlockers: AsyncShutdownTimeoutObjectBrokenAddBlockers = AsyncShutdownTimeoutObjectBrokenAddBlockers()
    ) : ObjectSerialize {
        /**
         * Encodes with the default Json instance, whose encodeDefaults is false, so any property
         * still equal to its default is left out. For example, AsyncShutdownTimeoutObject(phase =
         * "p") gives {"phase":"p"}, with conditions and the empty brokenAddBlockers omitted.
         * Adding "a" to brokenAddBlockers.items gives {"phase":"p","brokenAddBlockers":["a"]}.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `async_shutdown_timeout` object metric.
     */
    @Serializable(with = AsyncShutdownTimeoutObjectBrokenAddBlockers.Serializer::class)
    data class AsyncShutdownTimeoutObjectBrokenAddBlockers(
        val items: ArrayList<String> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Encodes items directly with a list serializer. This produces the same bare JSON array,
         * such as ["x","y"], that the Serializer below writes when this wrapper is nested in
         * AsyncShutdownTimeoutObject. An empty list yields [].
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(String.serializer()), this.items)
        }
        object Serializer: KSerializer<AsyncShutdownTimeoutObjectBrokenAddBlockers> {
            /**
             * Describes the wrapper as a list of strings, which matches the array shape that
             * serialize writes.
             */
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): AsyncShutdownTimeoutObjectBrokenAddBlockers {
                    // Decodes a JSON array of strings and copies it into a new mutable list that
                    // becomes items. Input that is not a JSON array makes decodeSerializableValue
                    // throw.
                    return AsyncShutdownTimeoutObjectBrokenAddBlockers(decoder.decodeSerializableValue(ListSerializer(String.serializer())).toMutableList() as ArrayList<String>)
            }
            override fun serialize(encoder: Encoder, value: AsyncShutdownTimeoutObjectBrokenAddBlockers) {
                // Writes only items, so serialize and deserialize round-trip: ["a"] decodes to
                // items containing "a" and encodes back to ["a"].
                encoder.encodeSerializableValue(ListSerializer(String.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `breadcrumbs` object metric.
     */
    @Serializable(with = BreadcrumbsObject.Serializer::class)
    data class BreadcrumbsObject(
        val items: ArrayList<BreadcrumbsObjectItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Produces the array of breadcrumb objects directly, for example
         * [{"message":"m","data":[{"key":"k","value":"v"}]}]. This works because BreadcrumbsObject
         * has no other fields to carry.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(BreadcrumbsObjectItem.serializer()), this.items)
        }
        /**
         * Makes BreadcrumbsObject appear as a plain array wherever its class serializer is used,
         * matching the output of intoSerializedObject.
         */
        object Serializer: KSerializer<BreadcrumbsObject> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): BreadcrumbsObject {
                    // Each array element is decoded by the generated serializer of
                    // BreadcrumbsObjectItem. Any keys absent from the JSON fall back to the null
                    // fields and empty data list declared as defaults.
                    return BreadcrumbsObject(decoder.decodeSerializableValue(ListSerializer(BreadcrumbsObjectItem.serializer())).toMutableList() as ArrayList<BreadcrumbsObjectItem>)
            }
            override fun serialize(encoder: Encoder, value: BreadcrumbsObject) {
                encoder.encodeSerializableValue(ListSerializer(BreadcrumbsObjectItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `breadcrumbs` object metric.
     */
    @Serializable
    data class BreadcrumbsObjectItem(
        var timestamp: String? = null,
        var message: String? = null,
        var category: String? = null,
        var level: String? = null,
        var type: String? = null,

        var data: BreadcrumbsObjectItemData = BreadcrumbsObjectItemData()
    ) : ObjectSerialize {
        /**
         * Keys come from the property names timestamp, message, category, level, type and data.
         * Null fields and an empty data list are omitted because they equal their defaults, so an
         * item with only level = "info" encodes as {"level":"info"}.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `breadcrumbs` object metric.
     */
    @Serializable(with = BreadcrumbsObjectItemData.Serializer::class)
    data class BreadcrumbsObjectItemData(
        val items: ArrayList<BreadcrumbsObjectItemDataItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * data is written as a list of key/value objects, not as a JSON map. Duplicate keys
         * therefore stay as separate entries, in list order.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(BreadcrumbsObjectItemDataItem.serializer()), this.items)
        }
        object Serializer: KSerializer<BreadcrumbsObjectItemData> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): BreadcrumbsObjectItemData {
                    return BreadcrumbsObjectItemData(decoder.decodeSerializableValue(ListSerializer(BreadcrumbsObjectItemDataItem.serializer())).toMutableList() as ArrayList<BreadcrumbsObjectItemDataItem>)
            }
            override fun serialize(encoder: Encoder, value: BreadcrumbsObjectItemData) {
                encoder.encodeSerializableValue(ListSerializer(BreadcrumbsObjectItemDataItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `breadcrumbs` object metric.
     */
    @Serializable
    data class BreadcrumbsObjectItemDataItem(
        var key: String? = null,
        var value: String? = null
    ) : ObjectSerialize {
        /**
         * Either side of the pair may be null, and a null side is omitted, so
         * BreadcrumbsObjectItemDataItem(key = "k") encodes as {"key":"k"}.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }
    /**
     * An object class for the `java_exception` object metric.
     */
    @Serializable
    data class JavaExceptionObject(
        var throwables: JavaExceptionObjectThrowables = JavaExceptionObjectThrowables()
    ) : ObjectSerialize {
        /**
         * Writes {"throwables":[...]} when the list has entries. With an empty list, the property
         * equals its default, so the result is {}.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `java_exception` object metric.
     */
    @Serializable(with = JavaExceptionObjectThrowables.Serializer::class)
    data class JavaExceptionObjectThrowables(
        val items: ArrayList<JavaExceptionObjectThrowablesItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Encodes the throwables as an array in list order, each with its own nested stack array.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(JavaExceptionObjectThrowablesItem.serializer()), this.items)
        }
        object Serializer: KSerializer<JavaExceptionObjectThrowables> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): JavaExceptionObjectThrowables {
                    // Each throwable is decoded by the generated item serializer, which in turn
                    // calls the custom Serializer of the stack wrapper for its stack field.
                    return JavaExceptionObjectThrowables(decoder.decodeSerializableValue(ListSerializer(JavaExceptionObjectThrowablesItem.serializer())).toMutableList() as ArrayList<JavaExceptionObjectThrowablesItem>)
            }
            override fun serialize(encoder: Encoder, value: JavaExceptionObjectThrowables) {
                encoder.encodeSerializableValue(ListSerializer(JavaExceptionObjectThrowablesItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `java_exception` object metric.
     */
    @Serializable
    data class JavaExceptionObjectThrowablesItem(
        var message: String? = null,
        var typeName: String? = null,

        var stack: JavaExceptionObjectThrowablesItemStack = JavaExceptionObjectThrowablesItemStack()
    ) : ObjectSerialize {
        /**
         * For message = "boom", typeName = "E" and one frame with line = 3, the result is
         * {"message":"boom","typeName":"E","stack":[{"line":3}]}. Leaving stack at its empty
         * default would drop the stack key entirely.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `java_exception` object metric.
     */
    @Serializable(with = JavaExceptionObjectThrowablesItemStack.Serializer::class)
    data class JavaExceptionObjectThrowablesItemStack(
        val items: ArrayList<JavaExceptionObjectThrowablesItemStackItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Writes the frames as a bare array in list order, or [] when there are none.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(JavaExceptionObjectThrowablesItemStackItem.serializer()), this.items)
        }
        object Serializer: KSerializer<JavaExceptionObjectThrowablesItemStack> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): JavaExceptionObjectThrowablesItemStack {
                    return JavaExceptionObjectThrowablesItemStack(decoder.decodeSerializableValue(ListSerializer(JavaExceptionObjectThrowablesItemStackItem.serializer())).toMutableList() as ArrayList<JavaExceptionObjectThrowablesItemStackItem>)
            }
            override fun serialize(encoder: Encoder, value: JavaExceptionObjectThrowablesItemStack) {
                encoder.encodeSerializableValue(ListSerializer(JavaExceptionObjectThrowablesItemStackItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `java_exception` object metric.
     */
    @Serializable
    data class JavaExceptionObjectThrowablesItemStackItem(
        var file: String? = null,
        var line: Int? = null,
        var className: String? = null,
        var methodName: String? = null,
        var isNative: Boolean? = null
    ) : ObjectSerialize {
        /**
         * All five fields are nullable and omitted while null, but any set value is kept even when
         * it is zero or false. For example, line = 0 and isNative = false give
         * {"line":0,"isNative":false}.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }
    /**
     * An object class for the `quota_manager_shutdown_timeout` object metric.
     */
    @Serializable(with = QuotaManagerShutdownTimeoutObject.Serializer::class)
    data class QuotaManagerShutdownTimeoutObject(
        val items: ArrayList<String> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Has the same shape as the async shutdown wrapper: a bare string array such as ["a","b"],
         * or [] when empty.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(String.serializer()), this.items)
        }
        object Serializer: KSerializer<QuotaManagerShutdownTimeoutObject> {
            /**
             * A list-of-string descriptor, matching the array that serialize writes.
             */
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): QuotaManagerShutdownTimeoutObject {
                    // Copies the decoded strings into a new list held as items, preserving their
                    // order and any duplicates.
                    return QuotaManagerShutdownTimeoutObject(decoder.decodeSerializableValue(ListSerializer(String.serializer())).toMutableList() as ArrayList<String>)
            }
            override fun serialize(encoder: Encoder, value: QuotaManagerShutdownTimeoutObject) {
                encoder.encodeSerializableValue(ListSerializer(String.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable
    data class StackTracesObject(
        var error: String? = null,
        var crashType: String? = null,
        var crashAddress: String? = null,
        var crashThread: Int? = null,
        var mainModule: Int? = null,

        var modules: StackTracesObjectModules = StackTracesObjectModules(),
        var threads: StackTracesObjectThreads = StackTracesObjectThreads()
    ) : ObjectSerialize {
        /**
         * crashThread and mainModule are Int?, so 0 is a real value that is kept, while null is
         * omitted. Take crashThread = 0 with one thread holding one frame (moduleIndex = 1, ip =
         * "0x10"). It encodes as
         * {"crashThread":0,"threads":[{"frames":[{"moduleIndex":1,"ip":"0x10"}]}]}, and modules
         * stays out because it is still empty.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable(with = StackTracesObjectModules.Serializer::class)
    data class StackTracesObjectModules(
        val items: ArrayList<StackTracesObjectModulesItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Encodes the module list as an array in insertion order.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(StackTracesObjectModulesItem.serializer()), this.items)
        }
        object Serializer: KSerializer<StackTracesObjectModules> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): StackTracesObjectModules {
                    return StackTracesObjectModules(decoder.decodeSerializableValue(ListSerializer(StackTracesObjectModulesItem.serializer())).toMutableList() as ArrayList<StackTracesObjectModulesItem>)
            }
            override fun serialize(encoder: Encoder, value: StackTracesObjectModules) {
                encoder.encodeSerializableValue(ListSerializer(StackTracesObjectModulesItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable
    data class StackTracesObjectModulesItem(
        var baseAddress: String? = null,
        var endAddress: String? = null,
        var codeId: String? = null,
        var debugFile: String? = null,
        var debugId: String? = null,
        var filename: String? = null,
        var version: String? = null
    ) : ObjectSerialize {
        /**
         * Every module field is a string, including the two address bounds, so addresses are
         * stored as whatever text the caller supplies and no numeric formatting happens here.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable(with = StackTracesObjectThreads.Serializer::class)
    data class StackTracesObjectThreads(
        val items: ArrayList<StackTracesObjectThreadsItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Yields one array entry per thread, each an object that holds only its frames.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(StackTracesObjectThreadsItem.serializer()), this.items)
        }
        object Serializer: KSerializer<StackTracesObjectThreads> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): StackTracesObjectThreads {
                    return StackTracesObjectThreads(decoder.decodeSerializableValue(ListSerializer(StackTracesObjectThreadsItem.serializer())).toMutableList() as ArrayList<StackTracesObjectThreadsItem>)
            }
            override fun serialize(encoder: Encoder, value: StackTracesObjectThreads) {
                encoder.encodeSerializableValue(ListSerializer(StackTracesObjectThreadsItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable
    data class StackTracesObjectThreadsItem(
        var frames: StackTracesObjectThreadsItemFrames = StackTracesObjectThreadsItemFrames()
    ) : ObjectSerialize {
        /**
         * With an empty frames list, the whole thread encodes as {}, since frames still equals its
         * default.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }

    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable(with = StackTracesObjectThreadsItemFrames.Serializer::class)
    data class StackTracesObjectThreadsItemFrames(
        val items: ArrayList<StackTracesObjectThreadsItemFramesItem> = arrayListOf()
    ) : ObjectSerialize {
        /**
         * Frames are written in list order inside the thread's frames array.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(ListSerializer(StackTracesObjectThreadsItemFramesItem.serializer()), this.items)
        }
        object Serializer: KSerializer<StackTracesObjectThreadsItemFrames> {
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)
            override fun deserialize(decoder: Decoder): StackTracesObjectThreadsItemFrames {
                    return StackTracesObjectThreadsItemFrames(decoder.decodeSerializableValue(ListSerializer(StackTracesObjectThreadsItemFramesItem.serializer())).toMutableList() as ArrayList<StackTracesObjectThreadsItemFramesItem>)
            }
            override fun serialize(encoder: Encoder, value: StackTracesObjectThreadsItemFrames) {
                encoder.encodeSerializableValue(ListSerializer(StackTracesObjectThreadsItemFramesItem.serializer()), value.items)
            }
        }
    }
    /**
     * An object class for the `stack_traces` object metric.
     */
    @Serializable
    data class StackTracesObjectThreadsItemFramesItem(
        var moduleIndex: Int? = null,
        var ip: String? = null,
        var trust: String? = null
    ) : ObjectSerialize {
        /**
         * A frame with only ip = "0x10" encodes as {"ip":"0x10"}. Because moduleIndex is Int?, an
         * index of 0 is still written, and only null drops the key.
         */
        override fun intoSerializedObject(): String {
            val format = Json
            return format.encodeToString(serializer(), this)
        }
    }
}
