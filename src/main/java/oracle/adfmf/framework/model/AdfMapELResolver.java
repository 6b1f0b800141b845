package oracle.adfmf.framework.model;

import java.util.Map;

import javax.el.ELContext;
import javax.el.MapELResolver;
import javax.el.PropertyNotFoundException;

/**
 * Map resolver that reports a key missing from a Map base: where the standard
 * MapELResolver returns null, this one throws PropertyNotFoundException, so the
 * DiagnosticCompositeELResolver can decide per Map kind (reserved names, scopes
 * that resolve missing keys, plain maps) whether the key resolves to null or is
 * an error.
 */
public class AdfMapELResolver extends MapELResolver
{
  /**
   * @param readOnly true if the maps may not be changed through this resolver.
   */
  public AdfMapELResolver(boolean readOnly)
  {
    super(readOnly);
  }

  /**
   * If the base is a Map, returns the value of the property key. A null value
   * counts as missing only when the map does not contain the key, so a key
   * mapped to null, and maps that compute values in get, resolve normally.
   *
   * @throws PropertyNotFoundException if the base is a Map without the key.
   */
  @Override
  public Object getValue(ELContext context, Object base, Object property)
  {
    Object value = super.getValue(context, base, property);
    if (value == null && base instanceof Map && !((Map)base).containsKey(property))
    {
      throw new PropertyNotFoundException("Property '" + property + "' not found on " +
                                          base.getClass().getName());
    }
    return value;
  }
}
