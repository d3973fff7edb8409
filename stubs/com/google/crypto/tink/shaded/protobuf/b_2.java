/*
 * Stand-in for Tink's shaded protobuf abstract list base (obfuscated); no member is used.
 */
package com.google.crypto.tink.shaded.protobuf;

public abstract class b_2 {
}
