/*
 * Robolectric tests of interaction recording. The setup builds a screen of standard widgets, each
 * with its own listener, performs one interaction on each, and the tests compare the events in
 * EventRecorder with the listener calls logged in calls. The last test loads MenuItemFragment
 * against a local backend server, then checks the events and the cart after using its controls.
 * The events are cleared before each round of interactions because EventRecorder is a static
 * singleton.
 */
package app.interaction;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.text.InputType;
import android.view.View;
import android.widget.*;

import com.skylinedynamics.base.BaseActivity;
import com.skylinedynamics.menu.views.MenuItemFragment;
import com.sun.net.httpserver.HttpServer;

import core.*;

import java.io.File;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void interact() {
        // else Robolectric's setSelection calls the listener once more
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // setup drives the activity through its lifecycle until it is visible.
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LinearLayout root = new LinearLayout(a), inner = new LinearLayout(a);
        Button button = new Button(a);
        button.setText("Order");
        // Each listener logs whether it received the same view, so a wrapper that passed a
        // different view would show false.
        button.setOnClickListener(v -> calls.add("click " + (v == button)));
        CheckBox box = new CheckBox(a);
        box.setText("Extra cheese");
        box.setOnCheckedChangeListener((v, on) -> calls.add("checked " + (v == box) + on));
        EditText text = new EditText(a), password = new EditText(a);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        SeekBar seek = new SeekBar(a);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int p, boolean user) {
                calls.add("progress " + (s == seek) + p + user);
            }
            public void onStartTrackingTouch(SeekBar s) {}
            public void onStopTrackingTouch(SeekBar s) {}
        });
        Spinner spinner = new Spinner(a);
        spinner.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                calls.add("selected " + (p == spinner) + pos + id);
            }
            public void onNothingSelected(AdapterView<?> p) {}
        });
        inner.addView(box);
        inner.addView(seek);
        for (View v : new View[] {button, inner, text, password, spinner}) root.addView(v);
        a.setContentView(root);
        // Runs posted main-thread work first, so nothing queued during setup lands among the
        // recorded events.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops events left over from setup or from earlier tests in the shared recorder.
        EventRecorder.instance.getEvents().clear();
        calls.clear();
        button.performClick();
        box.setChecked(true);
        text.setText("hi");
        password.setText("secret");
        // A programmatic change, so fromUser is false, which is logged as "progress true5false".
        seek.setProgress(5);
        spinner.setSelection(1);
        // Runs queued main-thread work, such as the spinner's selection callback, before the tests
        // read anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachInteractionAddsOneEvent() {
        StringBuilder got = new StringBuilder();
        EventRecorder.instance.getEvents().forEach(e -> got.append(e.type + "/" + e.viewType + "/" + e.content + ";"));
        // One event per interaction, in the order performed; the password field's content is empty
        // while plain text keeps "hi", and SeekBar and Spinner carry no content.
        assertEquals("click/Button/Order;onCheckedChange/CheckBox/Extra cheese;textChanged/EditText/hi;"
                + "textChanged/EditText/;progessChanged/SeekBar/;itemSelected/Spinner/;", got.toString());
    }

    @Test
    public void earlierListenersStillCalledOnce() {
        // ArrayAdapter gives position 1 the id 1, hence "selected true11"; the EditTexts have no
        // listeners, so they add no entries here.
        assertEquals("[click true, checked truetrue, progress true5false, selected true11]", calls.toString());
    }

    @Test
    public void fragmentControlsOnceTheirListenersAreSet() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for BaseUrl.
        HttpServer server = BackendServer.start(0, new File("src/test/resources/backend"));
        // BaseUrl points ApiClient at the local server, and the saved store carries menu_ref
        // "screen".
        AppContext.getInstance().preferences.edit().putString("BaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .putString("SelectedStore", "{\"id\":\"st\",\"attributes\":{\"menu_ref\":\"screen\"}}").apply();
        MenuItemFragment f = new MenuItemFragment();
        Bundle args = new Bundle();
        args.putString("menu_category_id", "c1");
        args.putString("menu_item_id", "i1");
        f.setArguments(args);
        Robolectric.buildActivity(BaseActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Polls up to 1000 times at 10 ms intervals, idling the main looper so posted results can
        // run, until the presenter has a selected item; nothing asserts that the item arrived.
        for (int i = 0; i < 1000 && f.presenter.getSelectedItem() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        EventRecorder.instance.getEvents().clear();
        // The expected events show that this favorite click adds no event.
        f.binding.favoriteIcon.performClick();
        f.binding.quantityInput.setText("2");
        f.binding.addButton.performClick();
        StringBuilder got = new StringBuilder();
        EventRecorder.instance.getEvents().forEach(e -> got.append(e.type + "/" + e.viewType + "/" + e.content + ";"));
        // The inflated widgets are AppCompat subclasses, and the add button's content is its text,
        // add_to_cart.
        assertEquals("textChanged/AppCompatEditText/2;click/AppCompatButton/add_to_cart;", got.toString());
        // CartManager.adder is static and is not cleared here, so this count assumes no earlier
        // test added lines.
        assertEquals(1, CartManager.adder.lines.size());
    }
}
