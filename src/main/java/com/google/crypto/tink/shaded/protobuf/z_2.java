/*
 * Abstract base marked RandomAccess that requires subclasses to supply two int-taking methods, r
 * and s.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.util.RandomAccess;

public abstract class z_2 extends b_2 implements RandomAccess, b0_2 {
    public abstract void r(int value);

    public abstract void s(int value);
}
