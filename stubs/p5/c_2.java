/*
 * Stand-in for an obfuscated library interface: a test on a view.
 */
package p5;

import android.view.View;

public interface c_2 {
    boolean d(View view);
}
