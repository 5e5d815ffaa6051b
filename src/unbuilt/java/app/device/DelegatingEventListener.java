/*
 * Forwards event calls to one of two optional delegates: onEvent, onMiscEvent and onLogEvent go to
 * the EventCallback, while onEventV3 goes to the EventListener. Either delegate may be null, and
 * the calls meant for it are then silently dropped, so one can be wired without the other.
 */
package app.device;

import org.json.JSONObject;

import listener.EventCallback;
import listener.EventListener;

public final class DelegatingEventListener implements EventCallback, EventListener {
    public DelegatingEventListener(EventListener eventListener, EventCallback eventALogListener) {
        this.eventListener = eventListener;
        callback = eventALogListener;
    }

    @Override
    public final void onEvent(JSONObject event) {
        if (callback == null) {
            return;
        }
        callback.onEvent(event);
    }

    @Override
    public final void onMiscEvent(JSONObject event) {
        if (callback == null) {
            return;
        }
        callback.onMiscEvent(event);
    }

    @Override
    public final void onLogEvent(JSONObject event) {
        if (callback == null) {
            return;
        }
        callback.onLogEvent(event);
    }

    @Override
    public final void onEventV3(String event, JSONObject info) {
        if (eventListener == null) {
            return;
        }
        eventListener.onEventV3(event, info);
    }

    public final EventCallback callback;
    public final EventListener eventListener;
}
