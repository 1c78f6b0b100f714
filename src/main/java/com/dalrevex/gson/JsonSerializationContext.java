package com.dalrevex.gson;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Passed to a JsonSerializer so it can hand nested values back to default serialization. Use the
 * Type overload for generic values, because src.getClass() loses type arguments to erasure.
 */
public interface JsonSerializationContext {
	/**
	 * Invokes default serialization on the specified object.
	 * 
	 * @param src the object that needs to be converted to Json.
	 * @return a JsonElement corresponding to the specified object.
	 */
	public JsonElement serialize(Object src);

	/**
	 * Invokes default serialization on the specified object that is of the
	 * specified type. This method should be used when you are serializing to a
	 * parameterized object.
	 * 
	 * @param src the object that needs to be converted to Json.
	 * @param typeOfSrc the actual type of the source object.
	 * @return a JsonElement corresponding to the specified object.
	 */
	public JsonElement serialize(Object src, Type typeOfSrc);
}
