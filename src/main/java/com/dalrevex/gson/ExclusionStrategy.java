package com.dalrevex.gson;

import com.google.gson.FieldAttributes;

/**
 * A pluggable strategy that decides which classes and fields are excluded
 * when serializing/deserializing to Json
 */
public interface ExclusionStrategy {

	/**
	 * Returns {@code true} if the provided class should be skipped from
	 * serialization and deserialization, {@code false} otherwise.
	 * 
	 * @param clazz the not null class to test skipping
	 */
	boolean shouldSkipClass(Class<?> clazz);
	
	/**
	 * Returns {@code true} if the provided field object should be skipped from
	 * inclusion during serialization and deserialization, {@code false} otherwise.
	 * Note that you can filter out fields by their names and/or their types. 
	 * 
	 * @param f field to check for skipping
	 */
	boolean shouldSkipField(FieldAttributes f);

}
