/*
 * Fills its one text view from the shared ApplicationContext title, messages and pos at creation.
 * It then creates and loads an interstitial in a static field, which showInterstitial reaches
 * without an instance.
 */
package app.sms.com.aaokabhihavelipe;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the message at ApplicationContext.pos under ApplicationContext.title, and loads the
 * interstitial that every screen change shows.
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * Static, so each new Main2Activity replaces the interstitial that showInterstitial shows.
     */
    private static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        setTitle(ApplicationContext.title);

        TextView message = findViewById(R.id.message);
        // pos must index into messages; otherwise get throws IndexOutOfBoundsException.
        message.setText(ApplicationContext.messages.get(ApplicationContext.pos));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Until a Main2Activity has created the interstitial this throws a NullPointerException, which
    // the callers catch.
    public static void showInterstitial() {
        // An ad that has not loaded yet is skipped, not waited for.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
