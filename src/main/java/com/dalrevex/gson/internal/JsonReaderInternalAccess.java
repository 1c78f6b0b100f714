package com.dalrevex.gson.internal;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Provide access to internal methods that are not part of the public {@link JsonReader} API.
 */
public abstract class JsonReaderInternalAccess {
  /**
   * Mutable static hook; it stays null until some class assigns it, so it must not be read
   * earlier.
   */
  public static JsonReaderInternalAccess INSTANCE;

    /**
     * Changes the type of the current property name token to a string value.
     */
    public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
