package com.jniwrapper.win32.ie.dom;

import java.awt.Color;
import java.util.StringTokenizer;

/**
 * CSS border value of an element: "width style color", for example "1px solid #ff0000". Parts
 * missing from the value are left out of it.
 */
public class ElementBorder {
    private static final String WIDTHS = " thin medium thick ";
    private static final String STYLES = " none hidden dotted dashed solid double groove ridge inset outset ";

    private String width = "";
    private String style = "";
    private String color = "";

    /**
     * A solid border one pixel wide, in the element's default colour.
     */
    public ElementBorder() {
        this("1px solid");
    }

    /**
     * Parses a CSS border value; its parts may come in any order.
     */
    public ElementBorder(String value) {
        StringTokenizer tokens = new StringTokenizer(value != null ? value : "");
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            String key = " " + token.toLowerCase() + " ";
            if (color.indexOf('(') >= 0 && color.indexOf(')') < 0) {
                // inside a functional colour such as "rgb(255, 0, 0)"
                color += " " + token;
            } else if (STYLES.indexOf(key) >= 0) {
                style = token;
            } else if (WIDTHS.indexOf(key) >= 0 || Character.isDigit(token.charAt(0)) || token.charAt(0) == '.') {
                width = token;
            } else {
                color = token;
            }
        }
    }

    public String getValue() {
        StringBuffer value = new StringBuffer(width);
        append(value, style);
        append(value, color);
        return value.toString();
    }

    /**
     * Replaces the colour part, written as "#rrggbb".
     */
    public void setColor(Color color) {
        this.color = new HtmlColor(color).getHtmlValue();
    }

    private static void append(StringBuffer value, String part) {
        if (part.length() > 0) {
            if (value.length() > 0) {
                value.append(' ');
            }
            value.append(part);
        }
    }
}
