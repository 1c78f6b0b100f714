package com.dalrevex.gson.internal;

/**
 * 创建类型 T 的实例
 */
public interface ObjectConstructor<T> {
	/**
	 * Takes no arguments, so any type information must be captured when the constructor is
	 * created.
	 */
	public T construct();    // 无参
}
