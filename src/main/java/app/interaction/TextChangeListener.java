package app.interaction;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

/**
 * Records the full current text on every edit, with password fields reported as empty content.
 */
public final class TextChangeListener implements TextWatcher {

    public final View view;

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // The whole text at that moment is recorded, not just the changed range. A null s is
        // recorded as "null".
        String content = isPasswordField(view) ? "" : String.valueOf(s);
        EventTracker.instance.recordEvent("textChanged", content, view);
    }

    /**
     * A field counts as a password if it uses a password transformation or a password input type.
     */
    private static boolean isPasswordField(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) view;
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            return true;
        }
        // Flag bits are masked off before comparing. For example, 0x80081 (text, password, no
        // suggestions) masks to 0x81, which matches class text plus password variation.
        int variation = textView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
    }

    public TextChangeListener(View view) {
        this.view = view;
    }
}
