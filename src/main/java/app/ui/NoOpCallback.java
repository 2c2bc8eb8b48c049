package app.ui;

import callbacks.EventCallback;

/**
 * The int argument is ignored, and onEvent drops every event.
 */
public final class NoOpCallback implements EventCallback {
    public NoOpCallback(int i) {
    }

    @Override
    public final void onEvent() {
    }
}
