/*
 * Static helpers that classify a W3C DOM element by comparing its tag name and, for input kinds,
 * its type attribute against fixed lowercase strings. Every public is-method ends in
 * isElementWithTag, and some also call isElementWithType. Both comparisons ignore case. For
 * example, an element with tag "INPUT" and type "Checkbox" passes isCheckbox.
 */
package com.jniwrapper.win32.ie.dom;

import org.w3c.dom.Element;

public class ElementTypes
{
    public static final String TAG_HEAD = "head";
    public static final String TAG_BODY = "body";
    public static final String TAG_LINK = "a";
    public static final String TAG_IMAGE = "img";
    public static final String TAG_DIV = "div";
    public static final String TAG_TABLE = "table";
    public static final String TAG_FORM = "form";
    public static final String TAG_INPUT = "input";
    /**
     * Six TAG_* aliases share the value "input", so a tag check alone cannot tell these controls
     * apart. The matching TYPE_* value is what separates them.
     */
    public static final String TAG_TEXT_FIELD = TAG_INPUT;
    public static final String TAG_PASSWORD_FIELD = TAG_INPUT;
    public static final String TAG_CHECKBOX = TAG_INPUT;
    public static final String TAG_RADIO_BUTTON = TAG_INPUT;
    public static final String TAG_FILE_UPLOAD = TAG_INPUT;
    public static final String TAG_SUBMIT = TAG_INPUT;


    /**
     * Values compared against the element's type attribute, ignoring case.
     */
    public static final String TYPE_TEXT_FIELD = "text";
    public static final String TYPE_PASSWORD_FIELD = "password";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_RADIO_BUTTON = "radio";
    public static final String TYPE_FILE_UPLOAD = "file";
    public static final String TYPE_BUTTON = "button";
    public static final String TYPE_SUBMIT = "submit";


    /**
     * Same text as TYPE_BUTTON, but it is compared against the tag name, not the type attribute.
     */
    public static final String TAG_BUTTON = "button";
    public static final String TAG_TEXT_AREA = "textarea";

    public static final String TAG_SELECT = "select";
    public static final String TAG_SELECT_OPTION = "option";


    public static boolean isHead(final Element element)
    {
        return isElementWithTag(element, TAG_HEAD);
    }

    public static boolean isBody(final Element element)
    {
        return isElementWithTag(element, TAG_BODY);
    }

    public static boolean isLink(final Element element)
    {
        return isElementWithTag(element, TAG_LINK);
    }

    public static boolean isImage(final Element element)
    {
        return isElementWithTag(element, TAG_IMAGE);
    }

    public static boolean isDiv(final Element element)
    {
        return isElementWithTag(element, TAG_DIV);
    }

    public static boolean isTable(final Element element)
    {
        return isElementWithTag(element, TAG_TABLE);
    }

    public static boolean isForm(final Element element)
    {
        return isElementWithTag(element, TAG_FORM);
    }

    /**
     * Both checks must pass. An input whose type attribute does not equal "text" (ignoring case)
     * is not reported as a text field.
     */
    public static boolean isTextField(final Element element)
    {
        return isElementWithTag(element, TAG_TEXT_FIELD)
                && isElementWithType(element, TYPE_TEXT_FIELD);
    }

    public static boolean isTextArea(final Element element)
    {
        return isElementWithTag(element, TAG_TEXT_AREA);
    }

    public static boolean isPasswordField(final Element element)
    {
        return isElementWithTag(element, TAG_PASSWORD_FIELD)
                && isElementWithType(element, TYPE_PASSWORD_FIELD);
    }

    public static boolean isCheckbox(final Element element)
    {
        return isElementWithTag(element, TAG_CHECKBOX)
                && isElementWithType(element, TYPE_CHECKBOX);
    }

    public static boolean isRadioButton(final Element element)
    {
        return isElementWithTag(element, TAG_RADIO_BUTTON)
                && isElementWithType(element, TYPE_RADIO_BUTTON);
    }

    public static boolean isSelect(final Element element)
    {
        return isElementWithTag(element, TAG_SELECT);
    }

    public static boolean isSelectOption(final Element element)
    {
        return isElementWithTag(element, TAG_SELECT_OPTION);
    }

    public static boolean isButton(final Element element)
    {
        // Two forms match: an input with type "button", or a button tag of any type. A button tag
        // with type "submit" therefore passes isButton, while isSubmit, which requires an input
        // tag, rejects it.
        return (isElementWithTag(element, TAG_INPUT) && isElementWithType(element, TYPE_BUTTON))
                || isElementWithTag(element, TAG_BUTTON);
    }

    public static boolean isFileUpload(final Element element)
    {
        return isElementWithTag(element, TAG_FILE_UPLOAD)
                && isElementWithType(element, TYPE_FILE_UPLOAD);
    }

    public static boolean isSubmit(final Element element)
    {
        return isElementWithTag(element, TAG_SUBMIT)
                && isElementWithType(element, TYPE_SUBMIT);
    }

    /**
     * Throws IllegalArgumentException when either argument is null. The element is checked first,
     * so a null element wins when both are null.
     */
    public static boolean isElementWithType(final Element element, final String type)
    {
        if (element == null || type == null)
        {
            if (element == null)
            {
                throw new IllegalArgumentException("Element is null.");
            }
            throw new IllegalArgumentException("tagName is null.");
        }
        // equalsIgnoreCase returns false for a null argument, so a null attribute value yields
        // false instead of an exception.
        return type.equalsIgnoreCase(element.getAttribute("type"));
    }

    public static boolean isElementWithTag(final Element element, final String tagName)
    {
        if (element == null || tagName == null)
        {
            if (element == null)
            {
                throw new IllegalArgumentException("Element is null.");
            }
            throw new IllegalArgumentException("tagName is null.");
        }
        // Because case is ignored, "TABLE" and "table" both match TAG_TABLE.
        return tagName.equalsIgnoreCase(element.getTagName());
    }

}
