/*
 * Stand-in for the framework's component group, only registered by name.
 */
package com.codename1.e;

public class h_2 extends i {
}
