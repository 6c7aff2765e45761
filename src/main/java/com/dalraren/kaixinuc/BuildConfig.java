package com.dalraren.kaixinuc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
