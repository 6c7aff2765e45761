/*
 * Declares an empty final class in the constants package, holding no members.
 */
package com.lx.webgamesdk.constants;

public final class Placeholder {
}
