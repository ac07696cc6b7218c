/*
 * SQLite store for menus. onCreate makes eight tables with the same four text columns, and each
 * row holds one object serialized to JSON with Gson, with its id copied into a column. Rows are
 * found by menu id plus a parent key. Writers go through the Dao getters and insert, stripping
 * nested members that live in other tables. Readers use getByMenu and getByMenuAndCategory, which
 * rebuild entities by querying each child table per item and return rows in the order they were
 * stored.
 */
package com.skylinedynamics.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.skylinedynamics.database.entities.MenuCategoryEntity;
import com.skylinedynamics.database.entities.MenuItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored menus: eight tables whose rows are keyed by menu id and by the id of the row they
 * belong to (an item's category, a size's item, ...), each holding one object as JSON.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Used both for CREATE TABLE and, by name, by the Dao instances below, so a Dao's table must
     * be one of these.
     */
    private static final String[] TABLES = {"categories", "items", "modifier_groups", "modifier_items",
            "ingredients", "allergens", "components", "sizes"};
    /**
     * One Gson instance serves every insert; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * One Dao per table for the helper's whole life; as inner classes they use this helper's
     * database connections.
     */
    private final CategoryDao categories = new CategoryDao();
    private final ItemDao items = new ItemDao();
    private final Dao modifierGroups = new Dao("modifier_groups");
    private final Dao modifierItems = new Dao("modifier_items");
    private final Dao ingredients = new Dao("ingredients");
    private final Dao allergens = new Dao("allergens");
    private final Dao components = new Dao("components");
    private final Dao sizes = new Dao("sizes");

    public AppDatabase(Context context) {
        // onUpgrade is empty, so raising the version alone changes no table.
        super(context, "menu.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // No key or index: inserting the same object twice adds two rows, so a menu is cleared
            // with deleteByMenu before it is stored again.
            db.execSQL("CREATE TABLE " + table + " (menu_id TEXT, parent_id TEXT, id TEXT, data TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CategoryDao menuCategoryDao() { return categories; }
    public ItemDao menuItemDao() { return items; }
    public Dao modifierGroupDao() { return modifierGroups; }
    public Dao modifierItemDao() { return modifierItems; }
    public Dao ingredientDao() { return ingredients; }
    public Dao allergenDao() { return allergens; }
    public Dao componentDao() { return components; }
    public Dao sizeDao() { return sizes; }

    /** The rows of one table. */
    public class Dao {
        final String table;

        Dao(String table) {
            this.table = table;
        }

        public void deleteByMenu(String menuId) {
            // Clears one table only; clearing a whole menu takes a call on each Dao.
            getWritableDatabase().delete(table, "menu_id = ?", new String[]{menuId});
        }

        /** Stores row as JSON without the members named in omit, which other tables hold. */
        public void insert(String menuId, String parentId, Object row, String... omit) {
            // row must be non-null and serialize to a JSON object; otherwise getAsJsonObject
            // throws.
            JsonObject data = GSON.toJsonTree(row).getAsJsonObject();
            // omit holds JSON member names as Gson writes them, which differ from Java field names
            // when a serialized name is set; removed members are kept only in their own tables.
            for (String key : omit) {
                data.remove(key);
            }
            ContentValues values = new ContentValues();
            values.put("menu_id", menuId);
            values.put("parent_id", parentId);
            // A numeric id is stored as text, so 7 becomes "7"; a row without an id stores NULL.
            values.put("id", data.has("id") ? data.get("id").getAsString() : null);
            values.put("data", data.toString());
            getWritableDatabase().insert(table, null, values);
        }

        /** The {id, data} pairs under parentId, in the order they were stored. */
        List<String[]> rows(String menuId, String parentId) {
            List<String[]> rows = new ArrayList<>();
            // try-with-resources closes the cursor; sorting by rowid returns rows in the order
            // insert added them.
            try (Cursor c = getReadableDatabase().query(table, new String[]{"id", "data"},
                    "menu_id = ? AND parent_id = ?", new String[]{menuId, parentId}, null, null, "rowid")) {
                while (c.moveToNext()) {
                    // Indexes follow the projection: 0 is id, 1 is data.
                    rows.add(new String[]{c.getString(0), c.getString(1)});
                }
            }
            return rows;
        }

        /**
         * Only the JSON of each row under parentId, in stored order.
         */
        List<String> data(String menuId, String parentId) {
            List<String> data = new ArrayList<>();
            for (String[] row : rows(menuId, parentId)) {
                data.add(row[1]);
            }
            return data;
        }
    }

    /** Categories are stored under the menu id itself. */
    public class CategoryDao extends Dao {
        CategoryDao() {
            super("categories");
        }

        public boolean hasMenu(String menuId) {
            // Counts rows by menu id alone, whatever their parent key.
            return DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "menu_id = ?", new String[]{menuId}) > 0;
        }

        public List<MenuCategoryEntity> getByMenu(String menuId) {
            List<MenuCategoryEntity> list = new ArrayList<>();
            // Categories use the menu id as both keys, so they must be inserted with parentId
            // equal to menuId to be read back here.
            for (String data : data(menuId, menuId)) {
                list.add(new MenuCategoryEntity(data));
            }
            return list;
        }
    }

    /** Items are stored under their category; a modifier group's items under "item id:group id". */
    public class ItemDao extends Dao {
        ItemDao() {
            super("items");
        }

        public List<MenuItemEntity> getByMenuAndCategory(String menuId, String categoryId) {
            List<MenuItemEntity> list = new ArrayList<>();
            // Each item's own id is the parent key of its sizes, ingredients, allergens,
            // components and modifier groups; an item costs four queries plus one per group, so 5
            // items with 2 groups each run 31 queries including this one.
            for (String[] item : rows(menuId, categoryId)) {
                MenuItemEntity entity = new MenuItemEntity(item[1]);
                entity.sizes.addAll(sizes.data(menuId, item[0]));
                entity.ingredients.addAll(ingredients.data(menuId, item[0]));
                entity.allergens.addAll(allergens.data(menuId, item[0]));
                entity.components.addAll(components.data(menuId, item[0]));
                // Modifier items are keyed by item id and group id together: item "12" with group
                // "3" gives parent "12:3", so a group shared by two items keeps a separate item
                // list for each.
                for (String[] group : modifierGroups.rows(menuId, item[0])) {
                    // The key is the group's JSON, so two groups with identical JSON collapse into
                    // one entry, and the later list wins.
                    entity.modifierGroups.put(group[1], modifierItems.data(menuId, item[0] + ":" + group[0]));
                }
                list.add(entity);
            }
            return list;
        }
    }
}
