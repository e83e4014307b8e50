/*
 * Takes MainActivity through setup, then reads the list's child views and draws the decor view
 * into a bitmap of its laid-out size. The NATIVE graphics mode is what makes that draw produce
 * real pixels.
 */
package app.sms.com.aaokabhihavelipe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: prints the toolbar title and the messages on screen and
 * saves the window as target/start.png. The README's start command runs it; the plain test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(android.R.id.list);
        // Unlike the adapter, the child views hold only the rows laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Message:" + ((TextView) list.getChildAt(i)).getText());
        }

        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target folder must already exist, or FileOutputStream throws; the stream is closed
        // even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
