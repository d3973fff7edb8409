/*
 * Stand-in for an obfuscated library interface: media's factory of the per-child items of a node.
 */
package R0;

public interface o_2 {
    m3.X_2 f(int index, r0.O_2 node, int[] childOffsets);
}
