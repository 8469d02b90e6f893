/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package aadhar.update.download.aadharcardupdate;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "aadhar.update.download.aadharcardupdate.permission.C2D_MESSAGE";
    }
}
