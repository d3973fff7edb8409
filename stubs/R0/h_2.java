/*
 * Stand-in for an obfuscated media item: one child of a node, with its offset.
 */
package R0;

public class h_2 {
    public final int index;
    public final r0.O_2 node;
    public final int child;
    public final k_2 source;
    public final int offset;

    public h_2(int index, r0.O_2 node, int child, k_2 source, int offset) {
        this.index = index;
        this.node = node;
        this.child = child;
        this.source = source;
        this.offset = offset;
    }
}
