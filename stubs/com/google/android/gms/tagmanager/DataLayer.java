/*
 * Stand-in for Google Tag Manager's DataLayer, which no registry here serves: a model that merges
 * every pushed map into itself and answers get(key) with the latest value pushed under that key.
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {

    private final Map<String, Object> model = new HashMap<String, Object>();

    DataLayer() {
    }

    /** Builds a map from alternating keys and values. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Merges the update, with the event name under "event", into the model. */
    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        model.putAll(update);
        model.put("event", eventName);
    }

    public synchronized Object get(String key) {
        return model.get(key);
    }
}
