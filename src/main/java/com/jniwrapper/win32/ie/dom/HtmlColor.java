/*
 * Converts between HTML colour strings and java.awt.Color. A static initializer loads named
 * colours from the "colors" resource bundle in this package into a shared map. Strings that start
 * with "#" are parsed as hex, other strings are looked up lower-cased, and a Color is written back
 * as "#rrggbb".
 */
package com.jniwrapper.win32.ie.dom;

import java.awt.Color;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

class HtmlColor {

    private static Map colorMap = new HashMap();

    private String htmlValue;
    private Color color;

    static {
        // Runs before any instance exists, so colorMap is filled before lookupColor is first used.
        // A missing bundle fails class initialization with MissingResourceException.
        loadColors();
    }

    public HtmlColor(String htmlValue) {
        this.htmlValue = htmlValue;
        color = parseColor(htmlValue);
    }

    private static void loadColors() {
        ResourceBundle bundle = ResourceBundle.getBundle(HtmlColor.class.getPackage().getName() + ".colors");
        Enumeration keys = bundle.getKeys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            // Bundle values also go through parseColor, so each value may be hex or the name of a
            // colour already loaded.
            colorMap.put(key, parseColor(bundle.getString(key)));
        }
    }

    public HtmlColor(Color color) {
        htmlValue = toHtmlString(color);
        this.color = color;
    }

    public String getHtmlValue() {
        return htmlValue;
    }

    public Color getColor() {
        return color;
    }

    private static Color parseColor(String value) {
        Color color;
        if (value.startsWith("#")) {
            // The hex digits after "#" are read as 0xRRGGBB: "#1a2b3c" gives red 0x1a=26, green
            // 0x2b=43 and blue 0x3c=60.
            long colorValue = Long.parseLong(value.substring(1), 16);
            color = new Color(
                    (int)(0xFF0000L & colorValue) >> 16,
                    (int)(0x00FF00L & colorValue) >> 8,
                    (int)(0x0000FFL & colorValue));
        } else {
            color = lookupColor(value);
        }
        return color;
    }

    /**
     * Only lower-case map keys can match. The empty name yields null unless the bundle defines it,
     * and any other unknown name throws.
     */
    private static Color lookupColor(String name) {
        String lowerName = name.toLowerCase();
        if (colorMap.containsKey(lowerName)) {
            return (Color) colorMap.get(lowerName);
        }
        if ("".equals(lowerName)) {
            return null;
        }
        throw new IllegalArgumentException("Unknown html color: " + lowerName);
    }

    private String toHtmlString(Color color) {
        StringBuffer buffer = new StringBuffer();
        buffer.append('#');
        buffer.append(toHexByte(color.getRed()));
        buffer.append(toHexByte(color.getGreen()));
        buffer.append(toHexByte(color.getBlue()));
        return buffer.toString();
    }

    /**
     * Pads to two lower-case hex digits, so 10 becomes "0a" and 255 becomes "ff".
     */
    private static String toHexByte(int number) {
        if (number < 0 || number >= 256) {
            throw new IllegalArgumentException("Number " + number + " is negative or bigger than 255.");
        }
        String hexString = Integer.toHexString(number);
        if (hexString.length() == 1) {
            return "0" + hexString;
        }
        return hexString;
    }

}
