/*
 * Final class with no members; it holds no identifiers or state.
 */
package com.support.resources;

public final class ResourceRoot {
}
