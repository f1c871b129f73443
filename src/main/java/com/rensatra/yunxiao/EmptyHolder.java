/*
 * Declares a final class with no fields or methods, holding nothing.
 */
package com.rensatra.yunxiao;

public final class EmptyHolder {
}
