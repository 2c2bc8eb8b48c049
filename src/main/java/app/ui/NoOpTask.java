package app.ui;

import callbacks.EventCallback;

/**
 * The int argument is ignored, and onEvent drops every event.
 */
public final class NoOpTask implements EventCallback {
    public NoOpTask(int i) {
    }

    @Override
    public final void onEvent() {
    }
}
