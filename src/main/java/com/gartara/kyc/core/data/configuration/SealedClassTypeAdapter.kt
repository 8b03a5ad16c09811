package com.gartara.kyc.core.data.configuration

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass

class SealedClassTypeAdapter<T>(val kclass: KClass<Any>,val gson: Gson ):TypeAdapter<T>(){

    @Suppress("UNCHECKED_CAST")
    override fun read(jsonReader: JsonReader): T? {
        jsonReader.beginObject()
        // The wrapper object's first key names the concrete subclass.
        val name = jsonReader.nextName()
        val cls = kclass.sealedSubclasses.firstOrNull {
            // This is an exact match, so only the subclass whose simple name equals the key
            // is selected. For example, the key "Ok" selects "Ok" and not "OkResult".
            it.simpleName == name
        } ?: throw Exception("$name is not found to be a data class of the sealed class ${ kclass.qualifiedName}")

        val obj = gson.fromJson<Any>(jsonReader , cls.java)
        // Consumes the wrapper's closing brace after the value.
        jsonReader.endObject()
        // Object subclasses return their singleton so identity checks still hold.
        return (cls.objectInstance ?: obj) as T?
    }


    // Writes the value as { "<subclass name>": <value as JSON> }
    override fun write(out: JsonWriter, value: T) {
        val json = gson.toJson(value)
        out.beginObject()
        out.name(value!!.javaClass.canonicalName!!.split(".").last()).jsonValue(json)
        out.endObject()
    }


}
