/*
 * A tag with a list of strings, decoded by MultiTypeCreator type 16.
 */
package client;

import java.util.List;

public final class TaggedStringList {
    public final String tag;
    public final List<String> items;

    public TaggedStringList(String tag, List<String> items) {
        this.tag = tag;
        this.items = items;
    }
}
