/*
 * Stand-in for Guava's ListenableFuture (obfuscated library type): a future result.
 */
package q3;

public interface b_2 {
}
