package oracle.adfmf.container.metadata.shell;

import oracle.adfmf.container.metadata.skin.SkinConfigurationChangeListener;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.util.EmbeddedUtility;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.XmlAnyDefinition;

/**
 * This class provides access to the adfmf-config.xml file.
 */
public class AdfmfConfigDefinition extends XmlAnyDefinition {
  public AdfmfConfigDefinition(XmlAnyDefinition xmlAnyDefinition) {
    super(xmlAnyDefinition);
  }

  /**
   * Gets the boolean value of an element, using the default state if the element
   * is non-existent or empty. If the element has text, it is true only when the
   * text is "true" (ignoring case and surrounding whitespace).  
   * @param elementName The element name
   * @param defaultState The default state for this element.
   * @return The boolean state of the element.
   */
  private boolean getBooleanValue(String elementName, boolean defaultState) {
    // find the element
    XmlAnyDefinition element = getChildDefinition(elementName);
    // A missing element, or one with empty text, falls back to the default. Any present text other
    // than "true" yields false, even when the default is true. For example, "yes" in
    // autoHideSlidingWindows gives false.
    if (element != null && Utility.isNotEmpty(element.getText())) {
      // We'll invoke a match here.
      return "true".equals(element.getText().trim().toLowerCase());
    }
    
    // The element was not found, so it is using the default state.
    return defaultState; 
  }
  
  /**
   * Gets the value of the skin-family element.  If the skin-family value is 
   * an EL expression, EL will be evaluated to return the value of the expression.
   * 
   * @return Skin family value
   * 
   * @see #getSkinVersion
   */
  public String getSkinFamily() {
     String newSkinFamily = EmbeddedUtility.getChildNodeTextValue(this,"skin-family");
     // Only text that starts with "#{" after trimming is treated as EL. Any other value is
     // returned untrimmed. The listener is registered before evaluation so later changes to the
     // referenced data are observed.
     if (Utility.isNotEmpty(newSkinFamily) && newSkinFamily.trim().startsWith("#{")){
       addPropertyChangeListener(newSkinFamily);
       // The EL result is cast to String, so a non-String result throws a ClassCastException.
       newSkinFamily = (String)AdfmfJavaUtilities.evaluateELExpression(newSkinFamily.trim());
     }
     return newSkinFamily;
  }
 
  /**
   * Gets the value of the skin-version element.  If the skin-version value is 
   * an EL expression, EL will be evaluated to return the value of the expression.
   * 
   * @return Skin version value
   * 
   * @see #getSkinFamily
   */
  public String getSkinVersion() {
     String newSkinVersion = EmbeddedUtility.getChildNodeTextValue(this,"skin-version");
     // Follows the same EL rules as getSkinFamily, and may share a listener property with it.
     if (Utility.isNotEmpty(newSkinVersion) && newSkinVersion.trim().startsWith("#{")){
       addPropertyChangeListener(newSkinVersion);
       newSkinVersion = (String)AdfmfJavaUtilities.evaluateELExpression(newSkinVersion.trim());
     }
     
     return newSkinVersion;
  }

  /**
   * Gets the value of the allowLoginInSlidingWindows element.  If the element is missing
   * or the value doesn't match "true", we'll assume "false".  
   * The default value is false.
   * 
   * @see #ALLOW_LOGIN_IN_SLIDING_WINDOWS_DEFAULT
   * @see #getAutoHideSlidingWindows
   * @return The value of "allowLoginInSlidingWindows"
   */
  public boolean getAllowLoginInSlidingWindows() {
    return getBooleanValue(ALLOW_LOGIN_IN_SLIDING_WINDOWS_ELEMENT, ALLOW_LOGIN_IN_SLIDING_WINDOWS_DEFAULT); 
  }

  /**
   * Gets the value of the autoHideSlidingWindows element.  If the element is missing
   * or empty, we'll assume the default; otherwise a value that doesn't match "true"
   * means "false".  
   * The default value is true.
   * 
   * @see #AUTO_HIDE_SLIDING_WINDOWS_DEFAULT
   * @see #getAllowLoginInSlidingWindows
   * @return The value of the "autoHideSlidingWindows" element
   */
  public boolean getAutoHideSlidingWindows() {
    return getBooleanValue(AUTO_HIDE_SLIDING_WINDOWS_ELEMENT, AUTO_HIDE_SLIDING_WINDOWS_DEFAULT);
  }

  // We'll use these to enable the propertyChangeListener listening for changes in the data being referenced
  private void addPropertyChangeListener(String expression){
    // The listener is a shared singleton. Each property is added to it only once, so skin family
    // and version that reference the same property register a single data change listener.
    SkinConfigurationChangeListener oListener = SkinConfigurationChangeListener.getInstance();
    String property = EmbeddedUtility.parseELProperty(expression);
    if(Utility.isNotEmpty(property) && !oListener.containsProperty(property)) {
      EmbeddedUtility.addAppScopeDataChangeListener(expression, oListener);
      oListener.addProperty(property);
    }
  }
  
  /**
   * These defaults apply when the element is missing or has empty text.
   */
  private static final boolean ALLOW_LOGIN_IN_SLIDING_WINDOWS_DEFAULT = false;
  private static final boolean AUTO_HIDE_SLIDING_WINDOWS_DEFAULT = true;
  
  private static final String ALLOW_LOGIN_IN_SLIDING_WINDOWS_ELEMENT = "allowLoginInSlidingWindows";
  private static final String AUTO_HIDE_SLIDING_WINDOWS_ELEMENT = "autoHideSlidingWindows";
}
