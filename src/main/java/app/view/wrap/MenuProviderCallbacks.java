package app.view.wrap;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

/**
 * Static defaults that ignore both arguments; calling them never changes the menu.
 */
public final class MenuProviderCallbacks {
    public static void onCreateMenu(@NonNull MenuProvider provider, Menu menu){
        // No-op by default.
    }

    public static void onPrepareMenu(@NonNull MenuProvider provider, Menu menu){
        // No-op by default.
    }
}
