/*
 * Static fields share state between screens: the loaded message list, the tapped position, a
 * section number, a flag and the current title. The singleton instance holds no state of its own.
 */
package app.sms.com.aaokabhihavelipe;

import java.util.ArrayList;

public class ApplicationContext {
    public static ArrayList<String> messages = new ArrayList<>();
    public static int sectionNumber = 0;
    public static int pos = 0;
    public static boolean justfromactivity = false;
    private static ApplicationContext ourInstance = new ApplicationContext();

    public static ApplicationContext getInstance() {
        return ourInstance;

    }

    private ApplicationContext() {
    }

    public static CharSequence title;

}
