package com.dalrevex.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 *
 * Context for deserialization that is passed to a custom deserializer during
 * invocation of its{@link JsonDeserializer#deserialize(JsonElement, java.lang.reflect.Type, JsonDeserializationContext)} method.
 *
 */
public interface JsonDeserializationContext {

    /**
     * Invokes default deserialization on the specified object. It should never
     * be invoked on the element received as a method parameter as that may
     * result in an infinite loop. You can use this context method when you are
     * writing a custom deserializer for a specified class and want to use the
     * default deserialization after some pre-processing or post-processing.
     *
     * @param <T> the type of the desired object
     * @param json the parse tree element from which the object is to be
     * deserialized
     * @param typeOfT The type of the Object to deserialize to
     * @return The object of type T from the json. Null if
     * {@code json} is {@code null} or if {@code json} is empty.
     * @throws JsonParseException if the parse tree does not contain expected data.
     */
    public <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;

}
