/*
 * Stand-in for the geolocator plugin's obfuscated error codes: each has a description, a().
 */
package d2;

public enum c_2 {
    locationServicesDisabled("Location services are disabled."),
    errorWhileAcquiringPosition("An error occurred while acquiring the device's position.");

    private final String description;

    c_2(String description) {
        this.description = description;
    }

    public String a() {
        return description;
    }
}
