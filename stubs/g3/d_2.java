/*
 * Stand-in for Play services' obfuscated settings response: it holds the settings result, a.
 */
package g3;

import locationmodel.LocationSettingsResult;

public class d_2 {
    public final LocationSettingsResult a;

    public d_2(LocationSettingsResult a) {
        this.a = a;
    }
}
