/*
 * Shared SVG parsing helpers: tagPattern finds shape elements, attributePattern captures
 * name="value" pairs, and parseFloatAttribute reads one number from the collected attributes.
 */
package app.screens2;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class SvgAttributes {

    public static JSONObject loadedJson;

    public static final HashMap json = new HashMap<>();

    public static final Z1.h_2 attributePattern = new Z1.h_2("([a-zA-Z0-9-]+)=\"([^\"]*)\"");

    public static final Z1.h_2 tagPattern = new Z1.h_2("<(path|line|circle|polygon|polyline|rect)\\s+([^>]*?)/?>");

    /**
     * Returns 0.0f both for a missing attribute and for text that Z1.p_2.Y turns into null, so
     * callers cannot tell the two cases apart.
     */
    public static final float parseFloatAttribute(LinkedHashMap attributes, String name) {
        Float parsed;
        String value = (String) attributes.get(name);
        return (value == null || (parsed = Z1.p_2.Y(value)) == null) ? 0.0f : parsed.floatValue();
    }
}
