package oracle.adfmf.container.metadata.shell.feature.constraint;

import java.util.Collection;

public class ConstraintOperations
{

  public static final String OP_CONTAINS = "contains";
  public static final String OP_EQUAL = "equal";
  public static final String OP_NOT = "not";
  public static final String OP_MORE = "more";
  public static final String OP_LESS = "less";

  /**
   * Returns false for a null or unrecognized operation, and for any exception thrown while
   * comparing, so a bad constraint never throws out of here.
   */
  static public boolean evaluate(String operation, Object left, Object right)
  {
    try
    {
      // optimize this part - before operation of evaluation loop we could set it
      // to the right method
      if(OP_CONTAINS.equals(operation))
      {
        return contains(left,right);
      }
      else if(OP_EQUAL.equals(operation))
      {
        return compare(left,right)==0;
      }
      else if (OP_NOT.equals(operation))
      {
        return compare(left,right)!=0;
      }
      else if (OP_MORE.equals(operation))
      {
        return compare(left,right)>0;
      }
      else if (OP_LESS.equals(operation))
      {
        return compare(left,right)<0;
      }
    }
    catch (Throwable th)
    {
      // ignore the exception
      return false;
    }

    return false;
  }

  /**
   * Same-class Comparables use their natural order; anything else, including mixed types, compares
   * as text, with null becoming "null". Example: Integer 10 against String "9" compares "10" to
   * "9" and gives a negative result, so "more" is false.
   */
  public static int compare(Object left, Object right)
  {
    if((left instanceof Comparable)&&(right instanceof Comparable)&&(left.getClass()==right.getClass()))
    {
      return ((Comparable)left).compareTo(right);
    }
    else
    {
      String sLeft = String.valueOf(left);
      String sRight = String.valueOf(right);
      return sLeft.compareTo(sRight);
    }
  }

  /**
   * A null collection, or a type that is not an array, Collection or String, gives false.
   */
  public static boolean contains(Object collection, Object member)
  {
    // Arrays
    if(collection instanceof Object[])
    {
      Object[] coll = (Object[])collection;
      for(int i=0;i<coll.length;i++)
      {
        // Compare the string values instead of the objects themselves.
        // todo We should be probably able just to use equals...
        if(member.toString().equalsIgnoreCase(coll[i].toString()))
        {
          return true;
        }
      }
      return false;
    }

    // Collections
    if(((collection instanceof Collection)&&(member!=null)))
    {
      // Collections use equals, so unlike arrays this is case- and type-sensitive.
      return ((Collection)collection).contains(member);
    }

    // Text
    if(((collection instanceof String)&&(member!=null)))
    {
      // Strings match any substring, case-sensitive.
      return collection.toString().indexOf(member.toString())>-1;
    }

    // Everything else, return false.
    // No NULL pointer exceptions.
    // Note: If collection is null but member isn't - everything is fine as it doesn't
    // have to contain the member.
    return false;
  }

}
