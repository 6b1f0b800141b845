package oracle.adfmf.metadata.page;

import java.util.List;

import oracle.adfmf.util.XmlAnyDefinition;

/**
 * Representation of the tag "searchAction": a binding that queries the
 * collection of an iterator with the values of its "NamedData" children.
 */
public class SearchActionDefinition
  extends XmlAnyDefinition
{
  public SearchActionDefinition(final XmlAnyDefinition ref)
  {
    super(ref);
  }

  /**
   * Get the value of attribute "Query": the kind of query ("finder" for a named
   * finder, otherwise an implicit query on attributes).
   *
   * @return the attribute value.
   */
  public String getQuery()
  {
    return (String)getAttributeValue(ATTR_NAME_QUERY);
  }

  /**
   * Get the value of attribute "Criteria": the finder name.
   *
   * @return the attribute value.
   */
  public String getCriteria()
  {
    return (String)getAttributeValue(ATTR_NAME_CRITERIA);
  }

  /**
   * Get the value of attribute "IterBinding": the iterator that is queried.
   *
   * @return the attribute value.
   */
  public String getIterBinding()
  {
    return (String)getAttributeValue(ATTR_NAME_ITER_BINDING);
  }

  /**
   * Get the "NamedData" child tags, the query parameters in order.
   *
   * @return list of XmlAnyDefinition, empty when there are none.
   */
  public List getNamedDataDefinitions()
  {
    return getChildDefinitions(TAG_NAME_NAMED_DATA);
  }

  private final static String ATTR_NAME_QUERY        = "Query";
  private final static String ATTR_NAME_CRITERIA     = "Criteria";
  private final static String ATTR_NAME_ITER_BINDING = "IterBinding";
  private final static String TAG_NAME_NAMED_DATA    = "NamedData";

}
