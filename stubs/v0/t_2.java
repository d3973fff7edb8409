/*
 * Stand-in for an obfuscated library interface: media's consumer of timed sample data.
 */
package v0;

public interface t_2 {
    void b(long timestamp, u0.q_2 data);
}
