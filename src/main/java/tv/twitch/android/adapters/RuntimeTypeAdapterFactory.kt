/*
 * Gives Gson one adapter for a polymorphic base type. registerSubtype fills two inverse maps. When
 * Gson asks for the exact base type, create looks up a delegate adapter for each registered
 * subtype and returns one adapter that picks a delegate by label on read and by runtime class on
 * write. The delegates are resolved in create, so a subtype registered after Gson has built the
 * adapter is not seen by it. Writing puts the label in as the first field, and reading leaves it
 * in the tree that goes to the delegate.
 */
package tv.twitch.android.adapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a sealed family of types through their base type: the JSON object carries a
 * label in its [typeFieldName] field, and each label is registered with the subtype it stands for.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String
) : TypeAdapterFactory {
    /**
     * The uniqueness check in registerSubtype keeps these two maps exact inverses of each other,
     * and LinkedHashMap keeps them in registration order.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Registers [type] under [label]. A type or label may be registered only once.
     */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    /**
     * Registers [type] under its simple name.
     */
    fun registerSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> =
        registerSubtype(type, type.simpleName)

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base class is handled here. A request for a subtype itself, or for any
        // other type, returns null so Gson tries its next factory.
        if (type.rawType != baseType) return null

        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // getDelegateAdapter skips past this factory, so each subtype's own adapter comes from
            // the factories after it and create does not recurse into itself.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = Streams.parse(reader)
                if (element.isJsonNull) return null
                // asJsonObject throws if the element is not an object. With the field "type",
                // reading {"type":"Circle","r":2} gives the label Circle, and that label's
                // delegate then reads the whole object.
                val labelElement = element.asJsonObject.get(typeFieldName)
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType because it does not define a field named $typeFieldName"
                    )
                val label = labelElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>?
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType subtype named $label; did you forget to register a subtype?"
                    )
                return delegate.fromJsonTree(element)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup uses the exact runtime class, so an instance of an unregistered
                // subclass of a registered subtype fails here.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                if (label == null || delegate == null) {
                    throw JsonParseException(
                        "cannot serialize ${srcType.name}; did you forget to register a subtype?"
                    )
                }
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException(
                        "cannot serialize ${srcType.name} because it already defines a field named $typeFieldName"
                    )
                }
                // A fresh object puts the label first and then copies the delegate's fields in
                // their order. For example, Circle(r=2) registered as Circle becomes
                // {"type":"Circle","r":2}.
                val clone = JsonObject()
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, child) in jsonObject.entrySet()) {
                    clone.add(key, child)
                }
                jsonElementAdapter.write(out, clone)
            }
        }.nullSafe()
    }

    companion object {
        /**
         * A factory for [baseType] whose label is in the field [typeFieldName].
         */
        @JvmStatic
        fun <T : Any> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)

        /**
         * A factory for [baseType] whose label is in the field "type".
         */
        @JvmStatic
        fun <T : Any> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, "type")
    }
}
