/*
 * Stand-in for Tink's shaded protobuf list interface (obfuscated); no member is used.
 */
package com.google.crypto.tink.shaded.protobuf;

public interface b0_2 {
}
