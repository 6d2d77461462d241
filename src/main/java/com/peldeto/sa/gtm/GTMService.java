/*
 * Singleton that sends click analytics as "click" events into the Tag Manager data layer, with
 * category, action and label under fixed keys that NavigationBarTest reads back.
 */
package com.peldeto.sa.gtm;

import android.content.Context;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

/**
 * Pushes the app's analytics events into Google Tag Manager's data layer.
 */
public class GTMService {

    private static GTMService instance;

    private final DataLayer dataLayer;

    private GTMService(Context context) {
        dataLayer = TagManager.getInstance(context).getDataLayer();
    }

    /**
     * Only the first call's context is used, reduced to the application context; later calls
     * return the same instance whatever context they pass.
     */
    public static synchronized GTMService getInstance(Context context) {
        if (instance == null) {
            instance = new GTMService(context.getApplicationContext());
        }
        return instance;
    }

    public void pushClickEvent(String category, String action, String label) {
        dataLayer.pushEvent("click", DataLayer.mapOf(
                "eventCategory", category,
                "eventAction", action,
                "eventLabel", label));
    }
}
