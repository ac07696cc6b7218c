package navigation;

import android.os.Bundle;

/**
 * A navigation action: its id and the arguments it carries.
 */
public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
