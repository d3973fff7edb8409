/*
 * Stand-in for Guava's ImmutableList builder (obfuscated): y starts one, b adds an item and f
 * gives the list.
 */
package m3;

import java.util.ArrayList;

public class F_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public static F_2 y() {
        return new F_2();
    }

    public F_2 b(Object item) {
        items.add(item);
        return this;
    }

    public X_2 f() {
        return new X_2(items.toArray());
    }
}
