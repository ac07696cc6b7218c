/*
 * Inflates menu_item_fragment and looks up its views once, so the fragment reads them as fields
 * instead of calling findViewById again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.doesandwich.android.R;

/**
 * The views of menu_item_fragment.
 */
public final class MenuItemFragmentBinding {
    /**
     * The inflated layout's top view, or the parent when inflate was asked to attach.
     */
    public final View root;
    public final TextView name;
    public final TextView price;
    public final ImageView favoriteIcon;
    public final SegmentedButtonGroup sizeGroup;
    public final SegmentedButtonGroup optionGroup;
    public final RecyclerView modifiers;
    public final RecyclerView ingredients;
    public final RecyclerView sizes;
    public final RecyclerView combos;
    public final EditText searchInput;
    public final EditText quantityInput;
    public final Button addButton;

    /**
     * Each lookup searches root and its children; a missing id leaves that field null, and a view
     * of the wrong type throws ClassCastException at the assignment.
     */
    private MenuItemFragmentBinding(View root) {
        this.root = root;
        name = root.findViewById(R.id.name);
        price = root.findViewById(R.id.price);
        favoriteIcon = root.findViewById(R.id.favorite_icon);
        sizeGroup = root.findViewById(R.id.size_group);
        optionGroup = root.findViewById(R.id.option_group);
        modifiers = root.findViewById(R.id.modifiers);
        ingredients = root.findViewById(R.id.ingredients);
        sizes = root.findViewById(R.id.sizes);
        combos = root.findViewById(R.id.combos);
        searchInput = root.findViewById(R.id.search_input);
        quantityInput = root.findViewById(R.id.quantity_input);
        addButton = root.findViewById(R.id.add_button);
    }

    /**
     * With attach true and a non-null parent, LayoutInflater returns the parent, so root becomes
     * the parent and every lookup searches all of it.
     */
    public static MenuItemFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new MenuItemFragmentBinding(inflater.inflate(R.layout.menu_item_fragment, parent, attach));
    }
}
