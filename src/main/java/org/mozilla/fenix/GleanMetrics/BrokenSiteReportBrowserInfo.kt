package org.mozilla.fenix.GleanMetrics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.ObjectMetricType
import mozilla.telemetry.glean.private.ObjectSerialize
import mozilla.telemetry.glean.private.intoSerializedObject

public object BrokenSiteReportBrowserInfo {
    /**
     * One of the reporter's extensions(/add-ons).
     */
    @get:JvmName("addons")
    val addons: ObjectMetricType<AddonsObject> by lazy {
        // The metric is built only on first access. With PING lifetime, a recorded value is kept
        // only until the broken-site-report ping is sent, and it goes in no other ping.
        ObjectMetricType<AddonsObject>(
            CommonMetricData(
                category = "broken_site_report.browser_info",
                name = "addons",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * A Nimbus experiment that the reporter is currently enrolled in.
     */
    @get:JvmName("experiments")
    val experiments: ObjectMetricType<ExperimentsObject> by lazy {
        // This is built lazily like addons. The value lives only until the broken-site-report ping
        // is sent.
        ObjectMetricType<ExperimentsObject>(
            CommonMetricData(
                category = "broken_site_report.browser_info",
                name = "experiments",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * List of items for the `addons` object metric type.
     */
    @Serializable(with = AddonsObject.Serializer::class)
    data class AddonsObject(
        var items: MutableList<AddonsObjectItem> = mutableListOf()
    ) : ObjectSerialize {
        /**
         * This reads the live list, so it changes after every add, remove or clear.
         */
        val size: Int
            get() = items.size

        /**
         * Add the given item to the list.
         */
        fun add(item: AddonsObjectItem) =
            items.add(item)

        /**
         * Add all the items in the given collection to the list.
         */
        fun addAll(collection: Collection<AddonsObjectItem>) =
            items.addAll(collection)

        /**
         * Clear the list.
         */
        fun clear() {
            // The wrapper object stays the same; only its contents are emptied. A later
            // serialization then gives "[]".
            items.clear()
        }

        /**
         * This builds the JSON array by hand. A comma goes before every item except the first, so
         * two items give "[A,B]" and an empty list gives "[]". Each item's own serialization is
         * inserted unchanged, so any escaping happens inside the item.
         */
        override fun intoSerializedObject(): String {
            val sb = StringBuilder()

            sb.append("[")
            var addComma = false
            this.items.forEach {
                if (addComma) {
                    sb.append(",")
                }
                sb.append(it.intoSerializedObject())
                addComma = true
            }
            sb.append("]")
            return sb.toString()
        }

        /**
         * Remove an item by value.
         */
        fun remove(item: AddonsObjectItem) =
            items.remove(item)

        /**
         * Remove all items in the given collection.
         */
        fun removeAll(collection: Collection<AddonsObjectItem>) =
            items.removeAll(collection)

        /**
         * Remove an item by index.
         */
        fun removeAt(i: Int) =
            items.removeAt(i)

        /**
         * Replace an item by index.
         */
        operator fun set(i: Int, item: AddonsObjectItem) =
            items.set(i, item)

        /**
         * The wrapper is written and read as a bare list of items, so the JSON is an array rather
         * than an object with an "items" field. Decoding copies the decoded list into a new
         * mutable list.
         */
        object Serializer : KSerializer<AddonsObject> {
            /**
             * Return a [SerialDescriptor] for the object.
             */
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)

            /**
             * Decode the list of items.
             */
            override fun deserialize(decoder: Decoder): AddonsObject =
                AddonsObject(decoder.decodeSerializableValue(ListSerializer(
                    AddonsObjectItem.serializer()
                )).toMutableList())

            /**
             * Encode the items as a list.
             */
            override fun serialize(encoder: Encoder, value: AddonsObject) =
                encoder.encodeSerializableValue(ListSerializer(
                    AddonsObjectItem.serializer()
                ), value.items)
        }
    }

    /**
     * Fields for `addons` object metric type's items
     */
    @Serializable
    data class AddonsObjectItem(
        /**
         * The add-on's ID.
         */
        @SerialName("id")
        var id: String? = null,

        /**
         * The add-on's name.
         */
        @SerialName("name")
        var name: String? = null,

        /**
         * Whether or not the add-on is temporarily installed.
         */
        @SerialName("temporary")
        var temporary: Boolean? = null,

        /**
         * The add-on's version.
         */
        @SerialName("version")
        var version: String? = null
    ) : ObjectSerialize {
        /**
         * Null fields are left out rather than written as null, and fields always come in the
         * order id, name, temporary, version, whatever order they were set in. An item with every
         * field null gives "{}". With only id and temporary set, the result has two entries, id
         * then temporary, joined by a single comma.
         */
        override fun intoSerializedObject(): String {
            val items = mutableListOf<String>()

            this.id?.let {
                items.add("\"id\":${it.intoSerializedObject()}")
            }
            this.name?.let {
                items.add("\"name\":${it.intoSerializedObject()}")
            }
            this.temporary?.let {
                items.add("\"temporary\":${it.intoSerializedObject()}")
            }
            this.version?.let {
                items.add("\"version\":${it.intoSerializedObject()}")
            }
            return "{${items.joinToString(",")}}"
        }
    }

    /**
     * List of items for the `experiments` object metric type.
     */
    @Serializable(with = ExperimentsObject.Serializer::class)
    data class ExperimentsObject(
        var items: MutableList<ExperimentsObjectItem> = mutableListOf()
    ) : ObjectSerialize {
        /**
         * This reflects the current list, so it changes with every mutation.
         */
        val size: Int
            get() = items.size

        /**
         * Add the given item to the list.
         */
        fun add(item: ExperimentsObjectItem) =
            items.add(item)

        /**
         * Add all the items in the given collection to the list.
         */
        fun addAll(collection: Collection<ExperimentsObjectItem>) =
            items.addAll(collection)

        /**
         * Clear the list.
         */
        fun clear() {
            // The same wrapper is kept, with an empty list, so serializing gives "[]".
            items.clear()
        }

        /**
         * This uses the same array building as for addons. A comma separates items, and no items
         * gives "[]".
         */
        override fun intoSerializedObject(): String {
            val sb = StringBuilder()

            sb.append("[")
            var addComma = false
            this.items.forEach {
                if (addComma) {
                    sb.append(",")
                }
                sb.append(it.intoSerializedObject())
                addComma = true
            }
            sb.append("]")
            return sb.toString()
        }

        /**
         * Remove an item by value.
         */
        fun remove(item: ExperimentsObjectItem) =
            items.remove(item)

        /**
         * Remove all items in the given collection.
         */
        fun removeAll(collection: Collection<ExperimentsObjectItem>) =
            items.removeAll(collection)

        /**
         * Remove an item by index.
         */
        fun removeAt(i: Int) =
            items.removeAt(i)

        /**
         * Replace an item by index.
         */
        operator fun set(i: Int, item: ExperimentsObjectItem) =
            items.set(i, item)

        /**
         * The experiments wrapper is written and read as a bare array of items, not as an object
         * holding the list.
         */
        object Serializer : KSerializer<ExperimentsObject> {
            /**
             * Return a [SerialDescriptor] for the object.
             */
            override val descriptor: SerialDescriptor = listSerialDescriptor(String.serializer().descriptor)

            /**
             * Decode the list of items.
             */
            override fun deserialize(decoder: Decoder): ExperimentsObject =
                ExperimentsObject(decoder.decodeSerializableValue(ListSerializer(
                    ExperimentsObjectItem.serializer()
                )).toMutableList())

            /**
             * Encode the items as a list.
             */
            override fun serialize(encoder: Encoder, value: ExperimentsObject) =
                encoder.encodeSerializableValue(ListSerializer(
                    ExperimentsObjectItem.serializer()
                ), value.items)
        }
    }

    /**
     * Fields for `experiments` object metric type's items
     */
    @Serializable
    data class ExperimentsObjectItem(
        /**
         * The experiment's branch.
         */
        @SerialName("branch")
        var branch: String? = null,

        /**
         * The experiment's slug.
         */
        @SerialName("slug")
        var slug: String? = null,

        /**
         * The experiment's kind.
         */
        @SerialName("kind")
        var kind: String? = null
    ) : ObjectSerialize {
        /**
         * Null fields are left out, and the order is always branch, slug, kind. An item with no
         * fields set gives "{}".
         */
        override fun intoSerializedObject(): String {
            val items = mutableListOf<String>()

            this.branch?.let {
                items.add("\"branch\":${it.intoSerializedObject()}")
            }
            this.slug?.let {
                items.add("\"slug\":${it.intoSerializedObject()}")
            }
            this.kind?.let {
                items.add("\"kind\":${it.intoSerializedObject()}")
            }
            return "{${items.joinToString(",")}}"
        }
    }
}
