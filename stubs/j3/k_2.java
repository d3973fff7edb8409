/*
 * Stand-in for Play services' Task (obfuscated, not served): whether it succeeded and its result.
 */
package j3;

public abstract class k_2 {
    public abstract boolean g();

    public abstract Object e();
}
