/*
 * Converts a parsed JSON tree into a T and passes nested parts through the supplied context.
 */
package com.dalrevex.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
	T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
