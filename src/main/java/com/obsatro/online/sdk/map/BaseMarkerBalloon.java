/*
 * Keeps balloon content as string keys and string values. Numbers are stored as decimal text and
 * parsed back when read, so addProperty("n", 7) stores "7" and getIntProperty("n") returns 7.
 */
package com.obsatro.online.sdk.map;

import java.util.HashMap;

public class BaseMarkerBalloon implements MarkerBalloon {

    public static final String KEY_TEXT = "text";

    private static final long serialVersionUID = 5875570602338840990L;

    /**
     * A second put with the same key replaces the earlier value, including the text set through
     * setText.
     */
    HashMap<String, String> properties = new HashMap<>();

    public static BaseMarkerBalloon ofText(String text) {
        BaseMarkerBalloon balloon = new BaseMarkerBalloon();
        balloon.addProperty(BaseMarkerBalloon.KEY_TEXT, text);

        return balloon;
    }

    public void addProperty(String key, String value) {
        properties.put(key, value);
    }

    public void addProperty(String key, int value) {
        properties.put(key, String.valueOf(value));
    }

    public void addProperty(String key, long value) {
        properties.put(key, String.valueOf(value));
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    public void setText(String text) {
        addProperty(KEY_TEXT, text);
    }

    public long getLongProperty(String key) {
        // Throws NumberFormatException when the key is absent (null) or the stored text is not a
        // whole number in range.
        return Long.valueOf(properties.get(key));
    }

    public int getIntProperty(String key) {
        return Integer.valueOf(properties.get(key));
    }

    public String getStringProperty(String key) {
        return properties.get(key);
    }

}
