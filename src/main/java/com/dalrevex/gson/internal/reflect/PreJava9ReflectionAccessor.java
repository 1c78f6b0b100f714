/*
 * Reflection accessor that grants access by calling setAccessible(true) directly on the given
 * field, method or constructor.
 */
package com.dalrevex.gson.internal.reflect;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

final class PreJava9ReflectionAccessor extends ReflectionAccessor {
@Override
public void makeAccessible(AccessibleObject ao) {
  ao.setAccessible(true);
}
}
