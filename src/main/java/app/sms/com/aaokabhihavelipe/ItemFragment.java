/*
 * Shows the shared message list as rows, keeps that list and its title through recreation in the
 * saved state, and on each resume writes both back into ApplicationContext so the shared state
 * matches what is on screen. A tapped row's position goes to the host activity, which must
 * implement OnListFragmentInteractionListener.
 */
package app.sms.com.aaokabhihavelipe;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the messages that ApplicationContext.messages holds when the fragment is created; a tapped
 * row hands its position to the activity.
 */
public class ItemFragment extends ListFragment {

    public static final String TAG = ItemFragment.class.getSimpleName();

    private ArrayList<String> messages;
    private CharSequence title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment takes its messages and title back from its saved state.
        if (savedInstanceState == null) {
            // The fragment keeps this list object, so a later assignment of another list to
            // ApplicationContext.messages leaves these rows unchanged.
            messages = ApplicationContext.messages;
            title = ApplicationContext.title;
        } else {
            messages = savedInstanceState.getStringArrayList("messages");
            title = savedInstanceState.getCharSequence("title");
        }
        // Row n shows messages.get(n), so a tapped position is an index into this list.
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, messages));
    }

    // Back can show this list again after another category was picked, so the shared list and
    // title are set back to this list's, which a tapped position refers to.
    @Override
    public void onResume() {
        super.onResume();
        ApplicationContext.messages = messages;
        ApplicationContext.title = title;
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the ones onCreate reads back.
        outState.putStringArrayList("messages", messages);
        outState.putCharSequence("title", title);
    }

    /**
     * A host activity that doesn't implement the interface makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((OnListFragmentInteractionListener) getActivity()).onListFragmentInteraction(position);
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(int item);
    }
}
