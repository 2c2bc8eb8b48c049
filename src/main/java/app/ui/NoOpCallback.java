package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The int argument is ignored, and so is the start-up status.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    public NoOpCallback(int i) {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
