/*
 * Wraps a COM style object so Java code can read and write its properties through typed accessors.
 * Each accessor forwards to invokeStandardVirtualMethod, inherited from IDispatchImpl, passing a
 * fixed method number, the same byte flag and an array of parameters. Setters hand their argument
 * to the callee: BStr values are wrapped in Const, with PTR_NULL sent for null, while Variant,
 * VariantBool, Int32 and SingleFloat values go in as they are. Getters allocate an empty holder,
 * pass a Pointer to it for the callee to fill, and return that holder. Apart from what the
 * superclass holds for the wrapped interface, the only state here is one static IID that every
 * instance shares.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.SingleFloat;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.mshtml.IHTMLStyle;

/**
 * Method numbers start at 7 and rise by one in the order the accessors appear. In the COM layout,
 * numbers 0 to 6 belong to the three IUnknown and four IDispatch methods. A setter and its getter
 * take consecutive numbers. Inserting, removing or reordering an accessor therefore means
 * renumbering every later call, or the calls reach the wrong native method.
 */
public class IHTMLStyleImpl extends IDispatchImpl implements IHTMLStyle
{

    /**
     * Exposes the same string as IHTMLStyle.INTERFACE_IDENTIFIER on the implementation class, and
     * interfaceIID below is built from it.
     */
    public static final String INTERFACE_IDENTIFIER = IHTMLStyle.INTERFACE_IDENTIFIER;

    /**
     * Created once when the class initialises and shared by every instance. getIID returns this
     * same object instead of a new IID on each call.
     */
    private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Default constructor.
     */
    public IHTMLStyleImpl()
    {
    }

    /**
     * Called from this#clone.
     * @param host an IUnknownImpl object which data will be used to create new interface wrapper (called from #clone).
     * @throws com.jniwrapper.win32.com.ComException in case of usage invalid host
     */
    protected IHTMLStyleImpl(IUnknownImpl host) throws ComException
    {
        // Passes an existing wrapper to the superclass so that clone can produce a second wrapper
        // from its data. Any ComException from the superclass propagates unchanged.
        super(host);
    }

    /**
     * Constructor.
     * @param host an IUnknown object which data will be used to create new interface wrapper.
     * @throws com.jniwrapper.win32.com.ComException in case of usage invalid host
     */
    public IHTMLStyleImpl(IUnknown host) throws ComException
    {
        // All setup is delegated to the superclass, and this class adds no per-instance fields.
        // The constructors differ only in which superclass constructor they select.
        super(host);
    }

    /**
     * Constructor.
     * @param clsid a CLSID of this object
     * @param clsctx a ClsCtx instance.
     * @throws com.jniwrapper.win32.com.ComException .
     */
    public IHTMLStyleImpl(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        // Asks the superclass to create a new COM object from the class id in the given context,
        // instead of wrapping one obtained elsewhere. Creation failures surface as ComException.
        super(clsid, clsctx);
    }

    /**
     * Constructor.
     * @param clsid   a CLSID of this object
     * @param unknown The outer unknown object(see COM documentation).
     * @param clsctx  a ClsCtx instance.
     * @throws com.jniwrapper.win32.com.ComException .
     */
    public IHTMLStyleImpl(CLSID clsid, IUnknownImpl unknown, ClsCtx clsctx) throws ComException
    {
        // Works like the two-argument form, but also hands the outer unknown to the superclass,
        // placed between clsid and clsctx in the call.
        super(clsid, unknown, clsctx);
    }





    public void setFontFamily(BStr value) throws ComException
    {
		// The string is sent wrapped in Const. A null BStr is replaced by PTR_NULL, so the callee
		// receives a null pointer in that position. Number 7 is the first method after the
		// inherited ones.
		invokeStandardVirtualMethod (7,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getFontFamily() throws ComException
    {
		// A fresh BStr is made on each call, so a result returned earlier is never overwritten by
		// a later call.
		BStr value = new BStr();
		// The Pointer gives the callee a place to store its result in value. If the call throws,
		// the holder is dropped and the ComException reaches the caller, so no partial result is
		// returned.
		invokeStandardVirtualMethod (8,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setFontStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (9,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getFontStyle() throws ComException
    {
		BStr value = new BStr();
		// Each getter returns its own new holder, so two calls yield two distinct objects, and
		// comparing their results by reference never finds them equal.
		invokeStandardVirtualMethod (10,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setFontVariant(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (11,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getFontVariant() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (12,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setFontWeight(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (13,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getFontWeight() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (14,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setFontSize(Variant value) throws ComException
    {
		// Variant parameters go into the array as given. There is no Const wrapper and none of the
		// null substitution the BStr setters use, so a null value is placed in the array directly.
		invokeStandardVirtualMethod (15,   (byte)2, new Parameter[] {   value });
    }

    public Variant getFontSize() throws ComException
    {
		Variant value = new Variant();
		// Variant getters follow the BStr pattern: an empty Variant is allocated on each call and
		// filled through the Pointer. The caller then reads whatever type the callee stored in it.
		invokeStandardVirtualMethod (16,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setFont(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (17,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getFont() throws ComException
    {
		BStr value = new BStr();
		// Font, at numbers 17 and 18, is its own pair of native methods. Reading it does not
		// combine the results of the separate font getters above in Java.
		invokeStandardVirtualMethod (18,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setColor(Variant value) throws ComException
    {
		// Color takes a Variant, unlike borderColor at number 93, which takes a BStr. Callers must
		// build the matching wrapper type for each property.
		invokeStandardVirtualMethod (19,   (byte)2, new Parameter[] {   value });
    }

    public Variant getColor() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (20,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackground(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (21,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBackground() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (22,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundColor(Variant value) throws ComException
    {
		// Takes a Variant like setColor. The background string at 21 and the image, repeat,
		// attachment and position strings at 25 to 32 are all BStr.
		invokeStandardVirtualMethod (23,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBackgroundColor() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (24,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundImage(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (25,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBackgroundImage() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (26,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundRepeat(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (27,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBackgroundRepeat() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (28,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundAttachment(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (29,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBackgroundAttachment() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (30,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundPosition(BStr value) throws ComException
    {
		// The combined position is a BStr, while its X and Y parts at 33 to 36 are Variants. Each
		// is a separate native method, and setting one does not call the others in this class.
		invokeStandardVirtualMethod (31,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBackgroundPosition() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (32,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundPositionX(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (33,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBackgroundPositionX() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (34,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBackgroundPositionY(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (35,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBackgroundPositionY() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (36,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setWordSpacing(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (37,   (byte)2, new Parameter[] {   value });
    }

    public Variant getWordSpacing() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (38,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setLetterSpacing(Variant value) throws ComException
    {
		// Word and letter spacing, at 37 to 40, are Variants, so numeric and string settings both
		// fit through the same parameter type.
		invokeStandardVirtualMethod (39,   (byte)2, new Parameter[] {   value });
    }

    public Variant getLetterSpacing() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (40,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextDecoration(BStr value) throws ComException
    {
		// The string form of the decoration is a separate native method from the five VariantBool
		// flags that follow. This class does not keep the two in step.
		invokeStandardVirtualMethod (41,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getTextDecoration() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (42,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextDecorationNone(VariantBool value) throws ComException
    {
		// VariantBool values are passed directly, like Variants, with no Const wrapper or null
		// substitution. The five decoration flags each have their own setter and getter pair,
		// spanning 43 through 52.
		invokeStandardVirtualMethod (43,   (byte)2, new Parameter[] {   value });
    }

    public VariantBool getTextDecorationNone() throws ComException
    {
		// A new VariantBool is filled through the Pointer, and the returned object is the only
		// place the result is held once the call completes.
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod (44,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextDecorationUnderline(VariantBool value) throws ComException
    {
		invokeStandardVirtualMethod (45,   (byte)2, new Parameter[] {   value });
    }

    public VariantBool getTextDecorationUnderline() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod (46,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextDecorationOverline(VariantBool value) throws ComException
    {
		invokeStandardVirtualMethod (47,   (byte)2, new Parameter[] {   value });
    }

    public VariantBool getTextDecorationOverline() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod (48,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextDecorationLineThrough(VariantBool value) throws ComException
    {
		invokeStandardVirtualMethod (49,   (byte)2, new Parameter[] {   value });
    }

    public VariantBool getTextDecorationLineThrough() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod (50,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextDecorationBlink(VariantBool value) throws ComException
    {
		invokeStandardVirtualMethod (51,   (byte)2, new Parameter[] {   value });
    }

    public VariantBool getTextDecorationBlink() throws ComException
    {
		VariantBool value = new VariantBool();
		invokeStandardVirtualMethod (52,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setVerticalAlign(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (53,   (byte)2, new Parameter[] {   value });
    }

    public Variant getVerticalAlign() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (54,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextTransform(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (55,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getTextTransform() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (56,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextAlign(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (57,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getTextAlign() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (58,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTextIndent(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (59,   (byte)2, new Parameter[] {   value });
    }

    public Variant getTextIndent() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (60,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setLineHeight(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (61,   (byte)2, new Parameter[] {   value });
    }

    public Variant getLineHeight() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (62,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setMarginTop(Variant value) throws ComException
    {
		// The four sides, at 63 to 70, take Variants, while the combined margin at 71 and 72 is a
		// BStr. Padding repeats the same split at 73 to 82.
		invokeStandardVirtualMethod (63,   (byte)2, new Parameter[] {   value });
    }

    public Variant getMarginTop() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (64,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setMarginRight(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (65,   (byte)2, new Parameter[] {   value });
    }

    public Variant getMarginRight() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (66,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setMarginBottom(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (67,   (byte)2, new Parameter[] {   value });
    }

    public Variant getMarginBottom() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (68,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setMarginLeft(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (69,   (byte)2, new Parameter[] {   value });
    }

    public Variant getMarginLeft() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (70,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setMargin(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (71,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getMargin() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (72,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPaddingTop(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (73,   (byte)2, new Parameter[] {   value });
    }

    public Variant getPaddingTop() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (74,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPaddingRight(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (75,   (byte)2, new Parameter[] {   value });
    }

    public Variant getPaddingRight() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (76,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPaddingBottom(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (77,   (byte)2, new Parameter[] {   value });
    }

    public Variant getPaddingBottom() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (78,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPaddingLeft(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (79,   (byte)2, new Parameter[] {   value });
    }

    public Variant getPaddingLeft() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (80,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPadding(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (81,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getPadding() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (82,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorder(BStr value) throws ComException
    {
		// Border accessors run from 83 to 122 in groups. The whole border and each side come first
		// as BStr. Then colour, width and style each have a combined BStr pair followed by four
		// per-side pairs. The per-side colour and width pairs use Variant, and the per-side style
		// pairs use BStr.
		invokeStandardVirtualMethod (83,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorder() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (84,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderTop(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (85,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderTop() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (86,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderRight(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (87,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderRight() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (88,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderBottom(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (89,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderBottom() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (90,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderLeft(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (91,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderLeft() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (92,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderColor(BStr value) throws ComException
    {
		// Takes a BStr, while each per-side colour setter after it takes a Variant. A value built
		// for one therefore cannot be passed to the other without conversion.
		invokeStandardVirtualMethod (93,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderColor() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (94,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderTopColor(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (95,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderTopColor() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (96,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderRightColor(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (97,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderRightColor() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (98,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderBottomColor(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (99,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderBottomColor() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (100,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderLeftColor(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (101,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderLeftColor() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (102,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderWidth(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (103,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderWidth() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (104,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderTopWidth(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (105,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderTopWidth() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (106,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderRightWidth(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (107,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderRightWidth() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (108,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderBottomWidth(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (109,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderBottomWidth() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (110,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderLeftWidth(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (111,   (byte)2, new Parameter[] {   value });
    }

    public Variant getBorderLeftWidth() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (112,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (113,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderStyle() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (114,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderTopStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (115,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderTopStyle() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (116,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderRightStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (117,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderRightStyle() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (118,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderBottomStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (119,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderBottomStyle() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (120,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setBorderLeftStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (121,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getBorderLeftStyle() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (122,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setWidth(Variant value) throws ComException
    {
		// Width and height, at 123 to 126, take Variants. The pixel forms at 164 to 167 and the
		// pos forms at 172 to 175 reach separate methods with Int32 and SingleFloat values.
		invokeStandardVirtualMethod (123,   (byte)2, new Parameter[] {   value });
    }

    public Variant getWidth() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (124,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setHeight(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (125,   (byte)2, new Parameter[] {   value });
    }

    public Variant getHeight() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (126,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setStyleFloat(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (127,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getStyleFloat() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (128,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setClear(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (129,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getClear() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (130,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setDisplay(BStr value) throws ComException
    {
		// Display and visibility, at 131 to 134, are BStr pairs, like styleFloat and clear at 127
		// to 130.
		invokeStandardVirtualMethod (131,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getDisplay() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (132,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setVisibility(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (133,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getVisibility() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (134,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setListStyleType(BStr value) throws ComException
    {
		// List style accessors occupy 135 to 142. Type, position and image come first as single
		// parts, followed by the combined form at 141 and 142, all BStr.
		invokeStandardVirtualMethod (135,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getListStyleType() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (136,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setListStylePosition(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (137,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getListStylePosition() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (138,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setListStyleImage(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (139,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getListStyleImage() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (140,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setListStyle(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (141,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getListStyle() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (142,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setWhiteSpace(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (143,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getWhiteSpace() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (144,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setTop(Variant value) throws ComException
    {
		// Top and left, at 145 to 148, are Variants. They have Int32 pixel counterparts at 160 to
		// 163 and SingleFloat pos counterparts at 168 to 171.
		invokeStandardVirtualMethod (145,   (byte)2, new Parameter[] {   value });
    }

    public Variant getTop() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (146,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setLeft(Variant value) throws ComException
    {
		invokeStandardVirtualMethod (147,   (byte)2, new Parameter[] {   value });
    }

    public Variant getLeft() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (148,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public BStr getPosition() throws ComException
    {
		BStr value = new BStr();
		// Only a getter exists for this property, so it takes the single number 149. From here on
		// setters fall on even numbers and getters on odd ones, the reverse of the accessors
		// above.
		invokeStandardVirtualMethod (149,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setZIndex(Variant value) throws ComException
    {
		// Its number, 150, follows directly from getPosition's lone slot. A setter inserted for
		// position would shift this number and every later one by one.
		invokeStandardVirtualMethod (150,   (byte)2, new Parameter[] {   value });
    }

    public Variant getZIndex() throws ComException
    {
		Variant value = new Variant();
		invokeStandardVirtualMethod (151,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setOverflow(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (152,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getOverflow() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (153,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPageBreakBefore(BStr value) throws ComException
    {
		// The page break pair, before and after, uses numbers 154 to 157, all BStr.
		invokeStandardVirtualMethod (154,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getPageBreakBefore() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (155,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPageBreakAfter(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (156,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getPageBreakAfter() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (157,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setCssText(BStr value) throws ComException
    {
		// cssText is sent as one BStr in a single call to number 158. This class does not split it
		// into calls to the individual property setters.
		invokeStandardVirtualMethod (158,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getCssText() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (159,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPixelTop(Int32 value) throws ComException
    {
		// Int32 is passed as the parameter itself, like the Variant setters, with no Const wrapper
		// or null substitution.
		invokeStandardVirtualMethod (160,   (byte)2, new Parameter[] {   value });
    }

    public Int32 getPixelTop() throws ComException
    {
		// A new Int32 holder receives the value through the Pointer, and the result is read from
		// the returned object after the call.
		Int32 value = new Int32();
		invokeStandardVirtualMethod (161,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPixelLeft(Int32 value) throws ComException
    {
		invokeStandardVirtualMethod (162,   (byte)2, new Parameter[] {   value });
    }

    public Int32 getPixelLeft() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod (163,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPixelWidth(Int32 value) throws ComException
    {
		invokeStandardVirtualMethod (164,   (byte)2, new Parameter[] {   value });
    }

    public Int32 getPixelWidth() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod (165,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPixelHeight(Int32 value) throws ComException
    {
		invokeStandardVirtualMethod (166,   (byte)2, new Parameter[] {   value });
    }

    public Int32 getPixelHeight() throws ComException
    {
		Int32 value = new Int32();
		invokeStandardVirtualMethod (167,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPosTop(SingleFloat value) throws ComException
    {
		// SingleFloat values follow the same direct-pass rule as Int32. The pos and pixel
		// accessors for the same edge are distinct native methods: 168 here versus 160 for
		// pixelTop.
		invokeStandardVirtualMethod (168,   (byte)2, new Parameter[] {   value });
    }

    public SingleFloat getPosTop() throws ComException
    {
		SingleFloat value = new SingleFloat();
		invokeStandardVirtualMethod (169,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPosLeft(SingleFloat value) throws ComException
    {
		invokeStandardVirtualMethod (170,   (byte)2, new Parameter[] {   value });
    }

    public SingleFloat getPosLeft() throws ComException
    {
		SingleFloat value = new SingleFloat();
		invokeStandardVirtualMethod (171,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPosWidth(SingleFloat value) throws ComException
    {
		invokeStandardVirtualMethod (172,   (byte)2, new Parameter[] {   value });
    }

    public SingleFloat getPosWidth() throws ComException
    {
		SingleFloat value = new SingleFloat();
		invokeStandardVirtualMethod (173,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setPosHeight(SingleFloat value) throws ComException
    {
		invokeStandardVirtualMethod (174,   (byte)2, new Parameter[] {   value });
    }

    public SingleFloat getPosHeight() throws ComException
    {
		SingleFloat value = new SingleFloat();
		invokeStandardVirtualMethod (175,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setCursor(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (176,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getCursor() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (177,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setClip(BStr value) throws ComException
    {
		// Cursor, clip and filter, at 176 to 181, are the last property pairs. The attribute
		// methods and invokeToString after them take numbers 182 to 185.
		invokeStandardVirtualMethod (178,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getClip() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (179,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setFilter(BStr value) throws ComException
    {
		invokeStandardVirtualMethod (180,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Const(value)});
    }

    public BStr getFilter() throws ComException
    {
		BStr value = new BStr();
		invokeStandardVirtualMethod (181,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public void setAttribute(BStr name, Variant value, Int32 flags) throws ComException
    {
		// The three parameters go in the order name, value, flags. Only name gets the Const
		// wrapper and the PTR_NULL substitution for null; value and flags go into the array as
		// given. Changing the order would misalign every argument the callee reads.
		invokeStandardVirtualMethod (182,   (byte)2, new Parameter[] {   name == null ? PTR_NULL: new Const(name), value ,    flags});
    }

    public Variant getAttribute(BStr name, Int32 flags) throws ComException
    {
		Variant value = new Variant();
		// The out holder comes last, after name and flags, so the callee fills the third
		// parameter. A null name is sent as PTR_NULL, and flags passes through unchanged.
		invokeStandardVirtualMethod (183,   (byte)2, new Parameter[] {   name == null ? PTR_NULL: new Const(name),    flags,    value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public VariantBool removeAttribute(BStr name, Int32 flags) throws ComException
    {
		VariantBool value = new VariantBool();
		// The outcome is reported in the VariantBool that the callee fills through the Pointer in
		// the third position. It reaches the caller as a new object on each call, not as a Java
		// boolean.
		invokeStandardVirtualMethod (184,   (byte)2, new Parameter[] {   name == null ? PTR_NULL: new Const(name),    flags,    value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }

    public BStr invokeToString() throws ComException
    {
		BStr value = new BStr();
		// The name invokeToString does not override Object.toString. Java string conversion of
		// this wrapper, such as in concatenation, therefore never reaches native method 185; that
		// call runs only when this method is invoked.
		invokeStandardVirtualMethod (185,   (byte)2, new Parameter[] {   value == null ? PTR_NULL: new Pointer(value)});
		return value;
    }
	
	/**
	 * Gets the interface IID
	 * @return instance of the IID
	 */
	public IID getIID() {
		// Returns the shared static IID, so no identifier string is parsed per call.
		return interfaceIID;	}
	
	
	/**
	 * Creates a copy of this interface
	 * @return created copy
	 */
	public Object clone() {
		// Builds a new IHTMLStyleImpl from this one, so the copy is a separate Java object built
		// from the same wrapped data and reports the same IID.
		return new IHTMLStyleImpl(this);
	}	
}
