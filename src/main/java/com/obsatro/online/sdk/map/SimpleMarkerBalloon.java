package com.obsatro.online.sdk.map;

/**
 * A marker balloon holding a single text property.
 */

public class SimpleMarkerBalloon extends BaseMarkerBalloon {
    /**
     * Fixed so that serialized balloons stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = -3794201955202222698L;

    /**
     * Constructor, with the text argument.
     *
     * @param text the text of the balloon.
     */
    public SimpleMarkerBalloon(String text) {
        // Stored under the key "text", which TextBalloonViewAdapter reads back.
        properties.put("text", text);
    }

    @Override
    public String toString() {
        // Returns null when the text given to the constructor was null.
        return properties.get("text");
    }
}
