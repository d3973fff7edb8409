/*
 * Stand-in for an obfuscated library interface: media's mapping of a timestamp to an index.
 */
package W0;

public interface h_2 {
    long a(long timestamp);
}
