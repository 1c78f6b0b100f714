/*
 * Callback that produces a new instance for a requested reflective type.
 */
package com.dalrevex.gson;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {
	T createInstance(Type type);
}
