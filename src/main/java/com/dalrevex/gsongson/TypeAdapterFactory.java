package com.dalrevex.gsongson;

import com.dalrevex.gsongson.reflect.TypeToken;

/**
 * Creates a TypeAdapter for the given type; the Gson instance is passed in for the adapter to use.
 */
public interface TypeAdapterFactory {
	<T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
