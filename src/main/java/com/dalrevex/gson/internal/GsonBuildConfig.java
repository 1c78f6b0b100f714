/*
 * Holds a build-time version string, and its private constructor stops instantiation.
 */
package com.dalrevex.gson.internal;

/**
 * Build time constants.
 */
public final class GsonBuildConfig {
	public static final String VERSION = "2.8.5";

	private GsonBuildConfig() {
	}
}
