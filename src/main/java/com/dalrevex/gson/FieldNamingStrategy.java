package com.dalrevex.gson;

import java.lang.reflect.Field;

/**
 * A pluggable strategy that defines how a field's name is translated
 * to its JSON name.
 *
 */
public interface FieldNamingStrategy {

    /**
     * Translates the field name into its JSON field name representation.
     *
     * @param f the field object that we are translating
     * @return the translated field name.
     */
    public String translateName(Field f);
}
