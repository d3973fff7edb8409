/*
 * Stand-in for an obfuscated library interface: Play services' task completion listener.
 */
package j3;

public interface b_2 {
    void e(k_2 task);
}
