/*
 * Builds a RangeValidator from a one-element XML string and checks validateValue on values at,
 * inside and outside its bounds.
 */
package oracle.adfmf.dc.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import oracle.adfmf.util.XmlAnyDefinition;

import org.junit.jupiter.api.Test;

/**
 * The rule of a RangeValidationBean element: bounds included, numbers given as text, Inverse,
 * an open bound, and the severity and attribute read from the element.
 */
class RangeValidatorTest
{
  private static RangeValidator rule(String attributes)
  {
    // OnAttribute is fixed to age, so callers add only bounds, severity and Inverse.
    String xml = "<RangeValidationBean OnAttribute=\"age\" " + attributes + "/>";
    RangeValidator v = new RangeValidator();
    v.initValidatorProperties(XmlAnyDefinition.loadXmlFromStream(
      new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "rule"));
    return v;
  }

  @Test
  void boundsAreIncludedAndTextIsReadAsNumber()
  {
    RangeValidator v = rule("Minimum=\"0\" Maximum=\"150\" Severity=\"Warning\"");
    assertEquals("age", v.getValidatingAttributeName());
    // A Severity of Warning is read as 1.
    assertEquals(1, v.getSeverity());
    // Both bounds pass, so the range is closed, and null is accepted rather than rejected.
    assertTrue(v.validateValue(0) && v.validateValue(150) && v.validateValue("42") && v.validateValue(null));
    assertFalse(v.validateValue(-1));
    // 150.5 lies just over the maximum, so a fraction is compared as a number and not cut to 150.
    assertFalse(v.validateValue(150.5));
    assertFalse(v.validateValue("old"));
  }

  @Test
  void inverseRejectsTheRangeAndAMissingBoundIsOpen()
  {
    RangeValidator v = rule("Minimum=\"18\" Inverse=\"true\"");
    assertFalse(v.validateValue(18));
    // With no Maximum, 1000000 still lies in the range starting at 18 and so is rejected under
    // Inverse, while 17 falls below it and passes.
    assertFalse(v.validateValue(1000000));
    assertTrue(v.validateValue(17));
  }
}
