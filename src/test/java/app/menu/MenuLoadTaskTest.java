/*
 * Checks that the menu load task fetches a store's menu from a local backend, keeps it in database
 * tables, and falls back to that stored copy when a later fetch is stale, fails or returns an
 * error. The backend serves files from test resources on a free port, and its address is written
 * to the shared preferences the app reads. The controller gets a dynamic-proxy presenter that
 * records each callback's arguments in `calls`. `run` sets the selected store, runs one load
 * synchronously, and drains the main looper so that posted callbacks arrive before the result is
 * read.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import com.google.gson.Gson;
import com.skylinedynamics.solosdk.api.models.objects.MenuCategoryItem;
import com.skylinedynamics.solosdk.api.models.objects.MenuItem;
import com.sun.net.httpserver.HttpServer;
import core.AppContext;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MenuLoadTaskTest {
    /**
     * Keyed by presenter method name; each call overwrites the entry, so only the latest arguments
     * of each method survive, and `run` clears the map before every load.
     */
    private final Map<String, Object[]> calls = new HashMap<>();
    private SharedPreferences prefs;
    private HttpServer server;
    private MenuController controller;

    @Before
    public void setUp() throws Exception {
        prefs = AppContext.getInstance().preferences;
        startServer();
        // The proxy handler stores the arguments under the method's name and returns whatever
        // `put` returns, which a void callback ignores.
        controller = new MenuController((MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MenuPresenter.class}, (p, m, a) -> calls.put(m.getName(), a)));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build the base URL with
        // its trailing slash.
        server = BackendServer.start(0, new File("src/test/resources/backend"));
        prefs.edit().putString("BaseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/").apply();
    }

    /** Runs a load of the store's menu; the categories shown, or null when none were. */
    @SuppressWarnings("unchecked")
    private List<MenuCategoryItem> run(String menuRef) {
        // Clearing first keeps callbacks from an earlier load in the same test from being mistaken
        // for this one's.
        calls.clear();
        // The store id is always "s1", so every load in a test shares one stored menu; only the
        // menu_ref varies, and that value decides which backend outcome the load sees.
        prefs.edit().putString("SelectedStore", "{\"id\":\"s1\",\"attributes\":{\"menu_ref\":\"" + menuRef + "\"}}").apply();
        // Calling `run()` directly executes the load on the test thread, so only callbacks posted
        // to the main looper are still pending afterwards.
        new MenuLoadTask(controller, controller.database, "Menu", "pickup").run();
        shadowOf(Looper.getMainLooper()).idle();
        Object[] loaded = calls.get("onItemsLoaded");
        // Gives null both when `onItemsLoaded` never came and when its first argument, the success
        // flag, was false; otherwise gives the category list passed second.
        return loaded != null && (Boolean) loaded[0] ? (List<MenuCategoryItem>) loaded[1] : null;
    }

    private void storeStaleMenu() {
        assertNotNull(run("full"));
        // Backdates the cache stamp by 301000 ms, just over five minutes; the tests below show
        // that the next load then requests the menu again.
        prefs.edit().putLong("MenuCached", System.currentTimeMillis() - 301000).apply();
    }

    private static String names(Object o) {
        // Collects every "name" value made only of word characters in the Gson JSON, in document
        // order; a name with a space or punctuation does not match and is left out.
        Matcher m = Pattern.compile("\"name\":\"(\\w+)\"").matcher(new Gson().toJson(o));
        StringBuilder s = new StringBuilder();
        while (m.find()) s.append(m.group(1)).append(' ');
        return s.toString().trim();
    }

    @Test
    public void firstLoadFetchesAndStoresMenuInDisplayOrder() {
        List<MenuCategoryItem> menu = run("full");
        // One backend request for the first load; later tests compare this counter against 1 or 2.
        assertEquals(1, controller.menuRequestCount);
        StringBuilder shown = new StringBuilder();
        for (MenuCategoryItem c : menu) {
            shown.append(c.getAttributes().getMenuCategory().getAttributes().getName()).append(':');
            for (MenuItem i : c.getAttributes().getMenuItems()) shown.append(i.getAttributes().getName()).append(' ');
        }
        // Categories appear in order, each followed by its items, so "Classic" and "Cheese" are
        // the two items under "Burgers".
        assertEquals("Burgers:Classic Cheese Drinks:Cola ", shown.toString());
        for (String table : new String[]{"categories", "items", "modifier_groups", "modifier_items", "ingredients", "allergens", "components", "sizes"}) {
            assertTrue(table, DatabaseUtils.queryNumEntries(controller.database.getReadableDatabase(), table) > 0);
        }
        // A nonzero stamp is what later loads compare against to decide freshness.
        assertTrue(prefs.getLong("MenuCached", 0) > 0);
    }

    @Test
    public void freshStoredMenuComesFromTablesWithoutRequest() {
        String fetched = new Gson().toJson(run("full"));
        // The second load returns JSON identical to the fetched one while the counter stays at 1,
        // so it was read from the tables.
        assertEquals(fetched, new Gson().toJson(run("full")));
        assertEquals(1, controller.menuRequestCount);
    }

    @Test
    public void staleStoredMenuIsFetchedAgain() {
        storeStaleMenu();
        assertNotNull(run("full"));
        assertEquals(2, controller.menuRequestCount);
    }

    @Test
    public void errorDetailShownWithoutStoredMenuElseStoredMenuLoads() {
        // With nothing stored, the backend's error text reaches `onMessage` for both "nomenu" and
        // "closed".
        run("nomenu");
        assertEquals("No menu", calls.get("onMessage")[0]);
        run("closed");
        assertEquals("Closed", calls.get("onMessage")[0]);
        storeStaleMenu();
        // Once a menu is stored, the same "nomenu" response yields the stored categories and no
        // message.
        assertNotNull(run("nomenu"));
        assertNull(calls.get("onMessage"));
    }

    @Test
    public void backendDownFailsWithoutStoredMenuElseStoredMenuLoads() throws Exception {
        server.stop(0);
        assertNull(run("full"));
        // The callback still fires with the flag false, which `run` turns into null.
        assertEquals(false, calls.get("onItemsLoaded")[0]);
        // A restarted server has a new port, so `startServer` also rewrites the base URL.
        startServer();
        storeStaleMenu();
        server.stop(0);
        assertNotNull(run("full"));
    }

    @Test
    public void bodyNotJsonLoadsTheStoredMenu() {
        storeStaleMenu();
        // An unparsable body yields the two stored categories, and the store's rows remain in the
        // tables.
        assertEquals(2, run("broken").size());
        assertTrue(controller.database.menuCategoryDao().hasMenu("s1"));
    }

    @Test
    public void comparatorsOrderGroupsModifiersIngredientsAllergens() {
        MenuItem cheese = run("full").get(0).getAttributes().getMenuItems().get(1);
        // The expected string fixes the sort order: the item name, then sizes, then modifier
        // groups each followed by their modifiers, then ingredients, allergens and components.
        assertEquals("Cheese Small Large Extras Egg Bacon Egg Sauce Mayo Bun Onion Gluten Milk Side Fries", names(cheese));
    }
}
