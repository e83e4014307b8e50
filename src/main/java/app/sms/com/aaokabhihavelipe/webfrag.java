/*
 * Fragment that loads a fixed Play Store search page into a WebView and calls the shared
 * interstitial while building its view.
 */
package app.sms.com.aaokabhihavelipe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class webfrag extends Fragment {

    /**
     * Simple class name, used by MainActivity as both the transaction tag and the back stack name.
     */
    public static final String TAG = webfrag.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_webfrag, container, false);
        try {
            Main2Activity.showInterstitial();
        } catch (NullPointerException e) {

        }

        WebView web = view.findViewById(R.id.web);

        // The search query is already percent-encoded, so it is passed to loadUrl unchanged.
        String url = "https://play.google.com/store/search?q=%E0%A4%9A%E0%A4%B2%E0%A4%BE%20%E0%A4%B9%E0%A4%B5%E0%A4%BE%20%E0%A4%AF%E0%A5%87%E0%A4%8A%20%E0%A4%A6%E0%A5%8D%E0%A4%AF%E0%A4%BE%20%28%20%E0%A4%B9%E0%A4%B5%E0%A5%87%E0%A4%B2%E0%A5%80%20%29...!!!&c=apps";

        web.loadUrl(url);


        return view;
    }


}
