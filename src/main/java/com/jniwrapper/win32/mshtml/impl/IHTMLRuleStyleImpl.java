/*
 * Exposes a COM style-rule interface to Java callers by turning each property accessor and
 * attribute method into one call of the inherited invokeStandardVirtualMethod. Each call passes a
 * literal integer that picks the target method, the byte 2, and an array of wrapped arguments.
 * Setters pass their argument in, while getters create an empty BStr, Variant or VariantBool
 * holder, pass a Pointer to it and return it once the call has filled it. The integers run without
 * gaps from 7 to 168 in the order the methods appear, so the literal number, not the Java name,
 * decides which native method runs. The only state declared here is the static IID shared by every
 * instance.
 */
package com.jniwrapper.win32.mshtml.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.jniwrapper.win32.mshtml.IHTMLRuleStyle;

/**
 * Declares no instance fields, so anything an instance refers to is held by IDispatchImpl; the
 * constructors only fill the superclass, and every accessor goes back to it through
 * invokeStandardVirtualMethod.
 */
public class IHTMLRuleStyleImpl extends IDispatchImpl implements IHTMLRuleStyle
{
  /**
   * Repeats the interface's identifier string so it can also be reached through the implementation
   * class; the IID that getIID returns is built from this same string.
   */
  public static final String INTERFACE_IDENTIFIER = IHTMLRuleStyle.INTERFACE_IDENTIFIER;

  /**
   * Created once when the class is initialised and shared by all instances, so getIID hands out
   * this one object instead of building a new IID on each call.
   */
  private static final IID interfaceIID = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Attaches nothing: only the implicit superclass no-argument constructor runs, and no object is
   * passed to IDispatchImpl here.
   */
  public IHTMLRuleStyleImpl()
  {
  }

  /**
   * Protected, so only subclasses and code in the same package can wrap an existing IUnknownImpl
   * this way; the argument goes unchanged to the matching superclass constructor.
   */
  protected IHTMLRuleStyleImpl(IUnknownImpl iUnknownImpl) throws ComException
  {
    super(iUnknownImpl);
  }

  /**
   * Wraps an object already reachable through an IUnknown reference; the argument goes straight to
   * IDispatchImpl, and any ComException thrown there reaches the caller unchanged.
   */
  public IHTMLRuleStyleImpl(IUnknown iUnknown) throws ComException
  {
    super(iUnknown);
  }

  /**
   * Takes a class identifier and a context instead of an existing object and hands both to the
   * superclass, which decides how the underlying object is obtained.
   */
  public IHTMLRuleStyleImpl(CLSID clsid, ClsCtx clsctx) throws ComException
  {
    super(clsid, clsctx);
  }

  /**
   * Like the two-argument form, but also passes an IUnknownImpl; the superclass receives the
   * arguments in the order clsid, iUnknownImpl, clsctx, which differs from this constructor's own
   * order.
   */
  public IHTMLRuleStyleImpl(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsctx) throws ComException
  {
    super(clsid, iUnknownImpl, clsctx);
  }

  /**
   * Uses method 7, the lowest number in this class. A null string is replaced by PTR_NULL, so no
   * Const is built for it and the call still goes ahead with a null argument; any other BStr goes
   * in wrapped in Const.
   */
  public void setFontFamily(BStr string) throws ComException
  {
    // Every call in this class passes the same byte 2; only the leading integer and the contents
    // of the argument array differ from method to method.
    invokeStandardVirtualMethod(7,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  /**
   * Uses method 8, one above its setter, and this pairing repeats: each setter's getter takes the
   * next number until getPosition at 149.
   */
  public BStr getFontFamily() throws ComException
  {
    // A new BStr is built on every call, so two calls return two separate objects, and a value
    // returned earlier is not updated by later setter calls.
    BStr value = new BStr();
    // value was constructed on the line before, so the call always receives a Pointer to it; the
    // native method writes the font family through that address.
    invokeStandardVirtualMethod(8,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    // Reached only if invokeStandardVirtualMethod returns without throwing; when it throws a
    // ComException, the holder is dropped and nothing is returned.
    return value;
  }

  /**
   * Methods 9 and 10 follow the same odd-setter, even-getter pairing as 7 and 8, with the string
   * passed as Const or PTR_NULL.
   */
  public void setFontStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(9,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  /**
   * The holder passed for method 10 is a BStr like the font family's; a change to one of these
   * getters' holder types would alter what the native side writes into.
   */
  public BStr getFontStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(10,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Uses methods 11 and 12 for the font variant, again as a BStr pair.
   */
  public void setFontVariant(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(11,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getFontVariant() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(12,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Font weight is exchanged as a BStr through methods 13 and 14, not as a number, even though
   * font size just below uses a Variant.
   */
  public void setFontWeight(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(13,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getFontWeight() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(14,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Unlike the string setters, a Variant argument goes into the array as it is, with no Const
   * wrapper and no null test, so the caller's own Variant object is the parameter for method 15.
   */
  public void setFontSize(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(15,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  /**
   * Returns a Variant rather than a BStr, so the result carries whatever value type method 16
   * writes into the holder; callers must read it from the Variant and not assume text.
   */
  public Variant getFontSize() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(16,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Uses methods 17 and 18 and takes the whole font value as a single BStr, beside the separate
   * family, style, variant, weight and size accessors at 7 to 16.
   */
  public void setFont(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(17,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getFont() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(18,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Color goes through methods 19 and 20 as a Variant, while background at 21 and 22 uses a BStr;
   * the declared Java type decides which wrapper ends up in the argument array.
   */
  public void setColor(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(19,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  /**
   * A new Variant receives the color through the Pointer passed to method 20.
   */
  public Variant getColor() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(20,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Background as one BStr through 21 and 22; its parts follow: color at 23 and 24 as a Variant,
   * then image, repeat, attachment and position as BStr pairs from 25 to 32.
   */
  public void setBackground(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(21,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBackground() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(22,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Background color is the only Variant among methods 21 to 32; its setter passes the Variant
   * straight through like setColor.
   */
  public void setBackgroundColor(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(23,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBackgroundColor() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(24,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Methods 25 and 26 exchange the background image as a BStr; null becomes PTR_NULL just as in
   * the other string setters.
   */
  public void setBackgroundImage(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(25,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBackgroundImage() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(26,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBackgroundRepeat(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(27,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBackgroundRepeat() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(28,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Methods 29 and 30 handle the attachment value, the last BStr pair before the combined
   * background position.
   */
  public void setBackgroundAttachment(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(29,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBackgroundAttachment() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(30,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * The combined position is a BStr at 31 and 32, while its X and Y parts at 33 to 36 are
   * Variants.
   */
  public void setBackgroundPosition(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(31,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBackgroundPosition() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(32,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 33 takes the horizontal position as a Variant placed directly in the array, so no null
   * replacement takes place.
   */
  public void setBackgroundPositionX(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(33,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBackgroundPositionX() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(34,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * The Y pair uses 35 and 36, directly after the X pair at 33 and 34.
   */
  public void setBackgroundPositionY(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(35,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBackgroundPositionY() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(36,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Word spacing at 37 and 38 and letter spacing at 39 and 40 are both exchanged as Variants.
   */
  public void setWordSpacing(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(37,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getWordSpacing() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(38,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setLetterSpacing(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(39,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getLetterSpacing() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(40,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Text decoration as a BStr through 41 and 42; the same setting can also be read or written one
   * flag at a time through the VariantBool accessors at 43 to 52.
   */
  public void setTextDecoration(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(41,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getTextDecoration() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(42,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * The five decoration flags at 43 to 52 take a VariantBool that, like a Variant, is placed in
   * the array unchanged, so a null VariantBool is not turned into PTR_NULL.
   */
  public void setTextDecorationNone(VariantBool variantBool) throws ComException
  {
    invokeStandardVirtualMethod(43,
      (byte) 2,
      new Parameter[]{
        variantBool,
      });
  }

  /**
   * Each call builds a new VariantBool that method 44 fills through the Pointer; the holder, not a
   * Java boolean, is returned.
   */
  public VariantBool getTextDecorationNone() throws ComException
  {
    VariantBool value = new VariantBool();
    invokeStandardVirtualMethod(44,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Underline uses methods 45 and 46 with the same VariantBool pattern as the none flag.
   */
  public void setTextDecorationUnderline(VariantBool variantBool) throws ComException
  {
    invokeStandardVirtualMethod(45,
      (byte) 2,
      new Parameter[]{
        variantBool,
      });
  }

  public VariantBool getTextDecorationUnderline() throws ComException
  {
    VariantBool value = new VariantBool();
    invokeStandardVirtualMethod(46,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setTextDecorationOverline(VariantBool variantBool) throws ComException
  {
    invokeStandardVirtualMethod(47,
      (byte) 2,
      new Parameter[]{
        variantBool,
      });
  }

  public VariantBool getTextDecorationOverline() throws ComException
  {
    VariantBool value = new VariantBool();
    invokeStandardVirtualMethod(48,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Line-through at 49 and 50, then blink at 51 and 52, closes the run of VariantBool accessors.
   */
  public void setTextDecorationLineThrough(VariantBool variantBool) throws ComException
  {
    invokeStandardVirtualMethod(49,
      (byte) 2,
      new Parameter[]{
        variantBool,
      });
  }

  public VariantBool getTextDecorationLineThrough() throws ComException
  {
    VariantBool value = new VariantBool();
    invokeStandardVirtualMethod(50,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setTextDecorationBlink(VariantBool variantBool) throws ComException
  {
    invokeStandardVirtualMethod(51,
      (byte) 2,
      new Parameter[]{
        variantBool,
      });
  }

  public VariantBool getTextDecorationBlink() throws ComException
  {
    VariantBool value = new VariantBool();
    invokeStandardVirtualMethod(52,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Vertical alignment at 53 and 54 switches back to Variant, so the value is not limited to text.
   */
  public void setVerticalAlign(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(53,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getVerticalAlign() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(54,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Methods 55 to 58 carry text transform and text alignment as BStr pairs.
   */
  public void setTextTransform(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(55,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getTextTransform() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(56,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setTextAlign(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(57,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getTextAlign() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(58,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Text indent at 59 and 60 and line height at 61 and 62 use Variant, like the spacing accessors.
   */
  public void setTextIndent(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(59,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getTextIndent() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(60,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setLineHeight(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(61,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getLineHeight() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(62,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * The four margin sides occupy 63 to 70 as Variants, in the order top, right, bottom, left.
   */
  public void setMarginTop(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(63,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getMarginTop() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(64,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setMarginRight(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(65,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getMarginRight() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(66,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setMarginBottom(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(67,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getMarginBottom() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(68,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setMarginLeft(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(69,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getMarginLeft() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(70,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * The combined margin is a BStr at 71 and 72, after the four side accessors, so setting it
   * passes a Const-wrapped string rather than a Variant.
   */
  public void setMargin(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(71,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getMargin() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(72,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Padding repeats the margin layout: Variant sides at 73 to 80 in the order top, right, bottom,
   * left, then a combined BStr.
   */
  public void setPaddingTop(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(73,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getPaddingTop() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(74,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setPaddingRight(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(75,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getPaddingRight() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(76,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setPaddingBottom(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(77,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getPaddingBottom() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(78,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setPaddingLeft(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(79,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getPaddingLeft() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(80,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 81 takes the combined padding as a BStr; its getter is 82.
   */
  public void setPadding(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(81,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getPadding() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(82,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Border and its four sides at 83 to 92 are all BStr pairs, so none of them passes a Variant.
   */
  public void setBorder(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(83,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorder() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(84,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderTop(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(85,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderTop() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(86,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderRight(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(87,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderRight() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(88,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderBottom(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(89,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderBottom() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(90,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderLeft(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(91,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderLeft() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(92,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * The combined border color is a BStr at 93 and 94, but each side's color at 95 to 102 is a
   * Variant, so the two forms need different argument types.
   */
  public void setBorderColor(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(93,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderColor() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(94,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 95 receives the caller's Variant directly, as do the other three side-color setters at
   * 97, 99 and 101.
   */
  public void setBorderTopColor(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(95,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderTopColor() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(96,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderRightColor(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(97,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderRightColor() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(98,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderBottomColor(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(99,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  /**
   * Method 100 is the first three-digit number; getters keep the even numbers through 148.
   */
  public Variant getBorderBottomColor() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(100,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderLeftColor(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(101,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderLeftColor() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(102,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Border width follows the same split as color: a combined BStr at 103 and 104, then Variant
   * sides at 105 to 112.
   */
  public void setBorderWidth(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(103,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderWidth() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(104,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderTopWidth(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(105,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderTopWidth() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(106,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderRightWidth(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(107,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderRightWidth() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(108,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderBottomWidth(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(109,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderBottomWidth() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(110,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderLeftWidth(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(111,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getBorderLeftWidth() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(112,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Border style differs from color and width: the combined value at 113 and 114 and all four
   * sides at 115 to 122 are BStr pairs.
   */
  public void setBorderStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(113,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(114,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderTopStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(115,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderTopStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(116,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderRightStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(117,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderRightStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(118,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderBottomStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(119,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getBorderBottomStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(120,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setBorderLeftStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(121,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  /**
   * Method 122 closes the border group; the next number, 123, belongs to setWidth.
   */
  public BStr getBorderLeftStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(122,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Width at 123 and 124 and height at 125 and 126 are exchanged as Variants.
   */
  public void setWidth(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(123,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getWidth() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(124,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setHeight(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(125,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getHeight() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(126,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Float, clear, display and visibility occupy 127 to 134, each as a BStr pair.
   */
  public void setStyleFloat(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(127,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getStyleFloat() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(128,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setClear(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(129,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getClear() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(130,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setDisplay(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(131,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getDisplay() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(132,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setVisibility(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(133,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getVisibility() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(134,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * List style type, position and image at 135 to 140 come before the combined list style at 141
   * and 142, all as BStr.
   */
  public void setListStyleType(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(135,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getListStyleType() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(136,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setListStylePosition(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(137,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getListStylePosition() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(138,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setListStyleImage(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(139,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getListStyleImage() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(140,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setListStyle(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(141,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getListStyle() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(142,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * White space at 143 and 144 is the last BStr pair before the Variant positions.
   */
  public void setWhiteSpace(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(143,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getWhiteSpace() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(144,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Top at 145 and 146 and left at 147 and 148 are the last pairs with the setter on the odd
   * number.
   */
  public void setTop(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(145,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getTop() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(146,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setLeft(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(147,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getLeft() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(148,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Only a getter exists for this property, so it takes the single number 149; after it each
   * setter is even and its getter odd, for example setZIndex 150 and getZIndex 151. Each number is
   * written out in its own call, so moving or adding Java methods shifts none of them.
   */
  public BStr getPosition() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(149,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 150 takes the stacking order as a Variant passed through unchanged, and 151 reads it
   * back.
   */
  public void setZIndex(Variant variant) throws ComException
  {
    invokeStandardVirtualMethod(150,
      (byte) 2,
      new Parameter[]{
        variant,
      });
  }

  public Variant getZIndex() throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(151,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Overflow at 152 and 153 and the page-break pairs at 154 to 157 are BStr pairs.
   */
  public void setOverflow(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(152,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getOverflow() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(153,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setPageBreakBefore(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(154,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getPageBreakBefore() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(155,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setPageBreakAfter(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(156,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getPageBreakAfter() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(157,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 158 takes the complete text as one BStr, beside the per-property accessors above; null
   * becomes PTR_NULL like every other string argument.
   */
  public void setCssText(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(158,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  /**
   * Method 159 fills a new BStr with the whole text, so one call returns in a single string what
   * the per-property getters return separately.
   */
  public BStr getCssText() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(159,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Cursor, clip and filter fill 160 to 165, the last BStr pairs before the three attribute
   * methods.
   */
  public void setCursor(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(160,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getCursor() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(161,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setClip(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(162,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getClip() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(163,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  public void setFilter(BStr string) throws ComException
  {
    invokeStandardVirtualMethod(164,
      (byte) 2,
      new Parameter[]{
        string == null ? PTR_NULL : new Const(string),});
  }

  public BStr getFilter() throws ComException
  {
    BStr value = new BStr();
    invokeStandardVirtualMethod(165,
      (byte) 2,
      new Parameter[]{
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 166 takes three arguments in this order: the name as Const, or PTR_NULL when null; the
   * Variant value unchanged; and the Int32 flags unchanged. What the flags value means is left
   * entirely to the native method.
   */
  public void setAttribute(BStr name, Variant value, Int32 flags) throws ComException
  {
    invokeStandardVirtualMethod(166,
      (byte) 2,
      new Parameter[]{
        name == null ? PTR_NULL : new Const(name),
        value,
        flags,
      });
  }

  /**
   * Inputs come first and the output last: name, flags, then a Pointer to a new Variant that
   * method 167 fills, so a null name still yields a Variant holder if the call succeeds.
   */
  public Variant getAttribute(BStr name, Int32 flags) throws ComException
  {
    Variant value = new Variant();
    invokeStandardVirtualMethod(167,
      (byte) 2,
      new Parameter[]{
        name == null ? PTR_NULL : new Const(name),
        flags,
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Method 168, the highest number here, reports its outcome in a VariantBool written through the
   * Pointer in third position, not as a Java boolean, so callers must read the holder.
   */
  public VariantBool removeAttribute(BStr name, Int32 flags) throws ComException
  {
    VariantBool value = new VariantBool();
    invokeStandardVirtualMethod(168,
      (byte) 2,
      new Parameter[]{
        name == null ? PTR_NULL : new Const(name),
        flags,
        value == null ? PTR_NULL : new Pointer(value),});
    return value;
  }

  /**
   * Returns the static interfaceIID, the same object for every instance and every call; callers
   * should not modify it.
   */
  public IID getIID()
  {
    return interfaceIID;
  }

  /**
   * Passes this instance to one of the constructors that take an existing object and reads no
   * property values, so the result is a new Java wrapper rather than a copy of any style data.
   */
  public Object clone()
  {
    return new IHTMLRuleStyleImpl(this);
  }
}
