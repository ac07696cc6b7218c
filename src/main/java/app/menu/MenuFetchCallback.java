/*
 * Handles the reply to the menu request that MenuLoadTask sends, reaching the database,
 * controller, menu name and type through that task. On success it parses the reply as JSON,
 * empties the cached rows for the menu id and hands the JSON to parseMenu. On a parse failure or
 * an error reply it reloads from the database whenever menuCategoryDao still has the menu, and
 * otherwise reports a failure; a JSON error reply with no cache shows the server's detail text
 * instead.
 */
package app.menu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiCallback;
import core.AppContext;
import core.Logger;

public final class MenuFetchCallback implements ApiCallback {
    public final MenuLoadTask loadTask;
    /**
     * Key for the cached rows; MenuLoadTask passes the selected store's id here, not the menu ref
     * it sends in the request.
     */
    public final String menuId;

    public MenuFetchCallback(MenuLoadTask task, String id) {
        this.loadTask = task;
        this.menuId = id;
    }

    public final void onSuccess(Object response) {
        JSONObject resp;
        try {
            // The response is turned into text and parsed again, so any object whose toString
            // yields JSON text is accepted. Text that is not JSON keeps the stored rows.
            resp = new JSONObject(response.toString());
            // Rows for this menu id are removed from all eight tables before parseMenu, so it
            // writes into an empty cache for this menu.
            this.loadTask.database.modifierGroupDao().deleteByMenu(this.menuId);
            this.loadTask.database.modifierItemDao().deleteByMenu(this.menuId);
            this.loadTask.database.ingredientDao().deleteByMenu(this.menuId);
            this.loadTask.database.allergenDao().deleteByMenu(this.menuId);
            this.loadTask.database.componentDao().deleteByMenu(this.menuId);
            this.loadTask.database.sizeDao().deleteByMenu(this.menuId);
            this.loadTask.database.menuCategoryDao().deleteByMenu(this.menuId);
            this.loadTask.database.menuItemDao().deleteByMenu(this.menuId);
            // A JSONException from inside parseMenu is also caught below, after the deletes, so
            // hasMenu then sees only what parseMenu wrote before failing.
            loadTask.presenter.parseMenu(resp);
        } catch (JSONException e) {
            e.printStackTrace();
            if (loadTask.database.menuCategoryDao().hasMenu(menuId))
                loadTask.presenter.loadMenuFromDatabase(loadTask.database, loadTask.menuName, loadTask.menuType);
            else
                loadTask.presenter.handleMenuFailure(loadTask.menuName, loadTask.menuType);
        }
    }

    public final void onError(Object error) {
        Logger.log(error.toString());
        if(error instanceof JSONObject){
            JSONObject jsonerror = (JSONObject)error;
            try {
                // get throws JSONException when the reply has no error key, which sends control to
                // the catch fallback.
                Object obj = jsonerror.get("error");
                // Kept when error is neither an object nor an array, for example a plain string.
                String msg = AppContext.getInstance().getLocalizedString("an_error_occurred");
                if(obj instanceof JSONObject){
                    JSONObject jsonObject = (JSONObject)obj;
                    msg = jsonObject.getString("detail");
                }else if (obj instanceof JSONArray){
                    JSONArray jsonArray = (JSONArray)obj;
                    // Only the first entry's detail is used; an empty array or a missing detail
                    // throws and takes the fallback.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    msg = jsonObject.getString("detail");
                }
                // A cached menu takes priority; the server's message is shown only when nothing is
                // stored for this id.
                if(!loadTask.database.menuCategoryDao().hasMenu(menuId)) {
                    loadTask.presenter.view.onMessage(msg);
                }else{
                    loadTask.presenter.loadMenuFromDatabase(loadTask.database, loadTask.menuName, loadTask.menuType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (loadTask.database.menuCategoryDao().hasMenu(menuId))
                    loadTask.presenter.loadMenuFromDatabase(loadTask.database, loadTask.menuName, loadTask.menuType);
                else
                    loadTask.presenter.handleMenuFailure(loadTask.menuName, loadTask.menuType);
            }
        }else{
            // A non-JSON error carries no message to show, so without a cache the generic failure
            // handler runs.
            if(!loadTask.database.menuCategoryDao().hasMenu(menuId)) {
                loadTask.presenter.handleMenuFailure(loadTask.menuName, loadTask.menuType);
            }else{
                loadTask.presenter.loadMenuFromDatabase(loadTask.database, loadTask.menuName, loadTask.menuType);
            }
        }
    }
}
