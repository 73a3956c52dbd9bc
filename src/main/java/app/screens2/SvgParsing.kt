/*
 * SvgShapeParser reads numbers from its attribute map as an extension call; this is that form of
 * SvgAttributes.parseFloatAttribute.
 */
package app.screens2

fun Map<String, String>.parseFloatAttribute(name: String): Float =
    SvgAttributes.parseFloatAttribute(this as? LinkedHashMap ?: LinkedHashMap(this), name)
