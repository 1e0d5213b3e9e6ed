/*
 * Stand-in for the framework's multi list, only registered by name.
 */
package com.codename1.e.e;

public class h extends com.codename1.e.t {
}
