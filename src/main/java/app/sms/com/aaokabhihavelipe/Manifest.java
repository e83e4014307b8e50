/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package app.sms.com.aaokabhihavelipe;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "app.sms.com.aaokabhihavelipe.permission.C2D_MESSAGE";
    }
}
