/*
 * Lists the concepts fetched with a GET on "concepts" in a RecyclerView built in code. The
 * response's data array replaces concepts on the UI thread and the adapter is fully refreshed.
 * Each row is a TextView whose holder reports taps back here through ConceptViewHolder.Listener.
 * concepts starts empty, so the list shows nothing until the response arrives.
 */
package com.skylinedynamics.concepts.views;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.skylinedynamics.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ApiCallback;
import core.AppContext;
import network.RequestTask;

/**
 * The concepts to choose from; a tapped one becomes the selected concept.
 */
public class ConceptsActivity extends BaseActivity implements ConceptViewHolder.Listener, ApiCallback {
    /**
     * The anonymous adapter reads concepts only when it is called, so declaring it above that
     * field is fine, and it always shows the array the latest response installed.
     */
    private final RecyclerView.Adapter<ConceptViewHolder> adapter = new RecyclerView.Adapter<ConceptViewHolder>() {
        @Override
        public ConceptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The activity itself is the click listener for every row.
            return new ConceptViewHolder(new TextView(parent.getContext()), ConceptsActivity.this);
        }

        @Override
        public void onBindViewHolder(ConceptViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(name(position));
        }

        @Override
        public int getItemCount() {
            return concepts.length();
        }
    };
    private JSONArray concepts = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // BaseActivity's setContentView(View) hooks the list for event tracking here, while it has
        // no rows yet.
        setContentView(list);
        new RequestTask("GET", "concepts", null, this).execute();
    }

    private String name(int position) {
        // Expects an object with attributes at that position; a missing name gives an empty
        // string.
        return concepts.optJSONObject(position).optJSONObject("attributes").optString("name");
    }

    @Override
    public void onSuccess(Object response) {
        // The swap and notifyDataSetChanged run together on the UI thread, so the adapter never
        // sees a count that changed without a notice.
        runOnUiThread(() -> {
            concepts = ((JSONObject) response).optJSONArray("data");
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError(Object error) {
        runOnUiThread(() -> showError(AppContext.getInstance().getTranslations("an_error_occurred")));
    }

    /** Stores the tapped concept as the selected one and shows its name as the title. */
    @Override
    public void onConceptClicked(int position) {
        // Stores the whole concept object as a JSON string, replacing any earlier selection.
        AppContext.getInstance().preferences.edit().putString("SelectedConcept", concepts.optJSONObject(position).toString()).apply();
        setTitle(name(position));
    }
}
