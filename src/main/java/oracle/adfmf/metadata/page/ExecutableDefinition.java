package oracle.adfmf.metadata.page;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of one child of the "executables" tag of a page definition
 * (iterator, accessorIterator, methodIterator, variableIterator, invokeAction ...).
 */
public class ExecutableDefinition
  extends XmlAnyDefinition
{
  /**
   * Refresh value of an executable without a "Refresh" attribute: it is refreshed
   * only once something has been loaded for it.
   */
  public final static int REFRESH_DEFERRED      = 0;

  public ExecutableDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "id".
   *
   * @return the attribute value.
   */
  public String getId()
  {
    return (String)getAttributeValue(ATTR_NAME_ID);
  }

  /**
   * Get the value of attribute "Binds": the name of the collection, method result
   * or binding the executable works on.
   *
   * @return the attribute value.
   */
  public String getBinds()
  {
    return (String)getAttributeValue(ATTR_NAME_BINDS);
  }

  /**
   * Get the value of attribute "DataControl".
   *
   * @return the attribute value.
   */
  public String getDataControl()
  {
    return (String)getAttributeValue(ATTR_NAME_DATA_CONTROL);
  }

  /**
   * Get the value of attribute "RefreshCondition" (an EL expression).
   *
   * @return the attribute value, or null when the executable has none.
   */
  public String getRefreshCondition()
  {
    return (String)getAttributeValue(ATTR_NAME_REFRESH_CONDITION);
  }

  /**
   * Get the value of attribute "Refresh".
   *
   * @return the attribute value, or null when the executable has none.
   */
  public String getRefresh()
  {
    return (String)getAttributeValue(ATTR_NAME_REFRESH);
  }

  /**
   * Get the value of attribute "Refresh" as its index in REFRESH_VALUES. A missing
   * or unknown value gives REFRESH_DEFERRED.
   *
   * @return the refresh index.
   */
  public int getRefreshIntValue()
  {
    String refresh = getRefresh();
    if (refresh != null)
    {
      for (int i = 0; i < REFRESH_VALUES.length; i++)
      {
        if (REFRESH_VALUES[i].equalsIgnoreCase(refresh))
        {
          return i;
        }
      }
    }
    return REFRESH_DEFERRED;
  }

  // index = value of getRefreshIntValue
  private final static String[] REFRESH_VALUES =
  { "deferred", "ifNeeded", "always", "never", "prepareModel", "renderModel" };

  private final static String ATTR_NAME_ID                = "id";
  private final static String ATTR_NAME_BINDS             = "Binds";
  private final static String ATTR_NAME_DATA_CONTROL      = "DataControl";
  private final static String ATTR_NAME_REFRESH_CONDITION = "RefreshCondition";
  private final static String ATTR_NAME_REFRESH           = "Refresh";

}
