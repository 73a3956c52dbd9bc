/*
 * Shared SVG parsing helpers: tagPattern finds shape elements, attributePattern captures
 * name="value" pairs, and parseFloatAttribute reads one number from the collected attributes. The
 * icon catalogue, once read, and the paths built per icon name are kept here too.
 */
package app.screens2;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public abstract class SvgAttributes {

    public static JSONObject catalogue;

    public static final HashMap pathCache = new HashMap<>();

    public static final kotlin.text.Regex attributePattern = new kotlin.text.Regex("([a-zA-Z0-9-]+)=\"([^\"]*)\"");

    public static final kotlin.text.Regex tagPattern = new kotlin.text.Regex("<(path|line|circle|polygon|polyline|rect)\\s+([^>]*?)/?>");

    /**
     * Returns 0.0f both for a missing attribute and for text that toFloatOrNull turns into null, so
     * callers cannot tell the two cases apart.
     */
    public static final float parseFloatAttribute(LinkedHashMap attributes, String name) {
        Float parsed;
        String value = (String) attributes.get(name);
        return (value == null || (parsed = kotlin.text.StringsKt.toFloatOrNull(value)) == null) ? 0.0f : parsed.floatValue();
    }
}
