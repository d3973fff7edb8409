/*
 * Stand-in for Guava's ImmutableList (obfuscated): a list that cannot be changed.
 */
package m3;

import java.util.AbstractList;

public class X_2 extends AbstractList<Object> {
    private final Object[] items;

    X_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
