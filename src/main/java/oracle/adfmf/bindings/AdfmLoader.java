/*
 * Reads META-INF/adfm.xml to find the paths of four registries: data bindings, data controls,
 * business component services and business component projects. Each static getter returns its
 * cached static field and otherwise calls parseAdfmXml. That method builds a fresh instance whose
 * stream and pull parser are set up at construction, walks the whole document with processDocument
 * and then closes the stream. One parse fills every path it finds, so later getters for the other
 * registries read the cache. Read and parse errors are logged and rethrown as AdfException.
 */
package oracle.adfmf.bindings;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdfmLoader {

    private static final String DEFAULT_ADFM_PATH = "META-INF/adfm.xml";
    /**
     * Static caches shared by all callers; each holds null until a parse finds the matching
     * element's path attribute.
     */
    private static String m_dataBindingsCpxLocation;
    private static String m_dataControlDcxLocation;
    private static String m_businessComponentServiceXcfgLocation;
    private static String m_businessComponentProjectJpxLocation;

    private XmlPullParser xpp;
    /**
     * The field initializer opens the resource when an instance is created, before the constructor
     * body runs, so the constructor can check it for null.
     */
    private InputStream inputStream = Utility.getResourceAsStream(DEFAULT_ADFM_PATH);
    /**
     * Passed as the source class to every log call.
     */
    public static final Class CLASS_INSTANCE = AdfmLoader.class;

    public static String getDataBindingsCpxLocation() {
        // If adfm.xml lacks this registry the field stays null, so each call parses the file again
        // and returns null.
        if (m_dataBindingsCpxLocation != null) {
            return m_dataBindingsCpxLocation;
        } else {
            parseAdfmXml();
            return m_dataBindingsCpxLocation;
        }
    }

    public static String getDataControlDcxLocation() {
        if (m_dataControlDcxLocation != null) {
            return m_dataControlDcxLocation;
        } else {
            parseAdfmXml();
            return m_dataControlDcxLocation;
        }
    }

    public static String getBusinessComponentServiceXcfgLocation() {
        if (m_businessComponentServiceXcfgLocation != null) {
            return m_businessComponentServiceXcfgLocation;
        } else {
            parseAdfmXml();
            return m_businessComponentServiceXcfgLocation;
        }
    }

    public static String getBusinessComponentProjectJpxLocation() {
        if (m_businessComponentProjectJpxLocation != null) {
            return m_businessComponentProjectJpxLocation;
        } else {
            parseAdfmXml();
            return m_businessComponentProjectJpxLocation;
        }
    }

    private static void parseAdfmXml() {
        try {
            AdfmLoader adfmLoader = new AdfmLoader();
            // The inner finally closes the stream after a normal or failed walk; if the
            // constructor throws, no instance exists and only the outer catch runs.
            try {
                adfmLoader.processDocument();
            } finally {
                adfmLoader.inputStream.close();
            }
        } catch (IOException io) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, CLASS_INSTANCE, "parseAdfmXml",
                          "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11002");
            }
            // Both failure kinds end the same way: a severe log entry and an AdfException naming
            // the adfm.xml path.
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11002",
                                   new Object[] { DEFAULT_ADFM_PATH });
        } catch (XmlPullParserException xe) {
            if (Utility.FrameworkLogger.isLoggable(Level.SEVERE)) {
                Trace.log(Utility.FrameworkLogger, Level.SEVERE, CLASS_INSTANCE, "parseAdfmXml",
                          "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11002");
            }
            throw new AdfException("ERROR", "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11002",
                                   new Object[] { DEFAULT_ADFM_PATH });
        }
    }


    private AdfmLoader() throws XmlPullParserException {
        if (inputStream == null) {
            if (Utility.FrameworkLogger.isLoggable(Level.WARNING)) {
                Trace.log(Utility.FrameworkLogger, Level.WARNING, CLASS_INSTANCE, "AdfmLoader",
                          "oracle.adfmf.resource.CDCErrorBundle", "ADF-MF-11002",
                          new Object[] { DEFAULT_ADFM_PATH });
            }
        }
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        xpp = factory.newPullParser();
        // A null encoding lets the pull parser detect the encoding from the stream itself.
        xpp.setInput(inputStream, null);
    }


    public void processDocument() throws XmlPullParserException, IOException {
        // A new parser starts at START_DOCUMENT; the loop advances with next until END_DOCUMENT,
        // and only start tags do any work.
        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_DOCUMENT:
                processStartDocument();
                break;
            case XmlPullParser.END_DOCUMENT:
                processEndDocument();
                break;
            case XmlPullParser.START_TAG:
                processStartElement();
                break;
            case XmlPullParser.END_TAG:
                processEndElement();
                break;
            case XmlPullParser.TEXT:
                processText();
                break;
            }
            eventType = xpp.next();
        }
    }

    private void processStartElement() {
    
    String element = xpp.getName();

        // Element names are compared case-insensitively; elements other than the four registries
        // are ignored.
        if (element.equalsIgnoreCase("DataBindingRegistry")) {
            int attributeCount = xpp.getAttributeCount();
            // Visits attribute indexes from last to first, so a count of 3 gives 2, 1, 0, and a
            // count of 0 skips the loop.
            while (--attributeCount > -1) {
                String attributeName = xpp.getAttributeName(attributeCount);
                String value = null;
                // Unlike the other three registries, this path is taken only while the field is
                // still null, so the first value read wins; the others overwrite, so the last
                // matching attribute read wins.
                if (attributeName.equalsIgnoreCase("path") && (null == m_dataBindingsCpxLocation)) {
                    value = xpp.getAttributeValue(attributeCount);
                    m_dataBindingsCpxLocation = value;
                }
            }
        } else if (element.equalsIgnoreCase("DataControlRegistry")) {
            int attributeCount = xpp.getAttributeCount();
            while (--attributeCount > -1) {
                String attributeName = xpp.getAttributeName(attributeCount);
                String value = null;
                if (attributeName.equalsIgnoreCase("path")) {
                    value = xpp.getAttributeValue(attributeCount);
                    m_dataControlDcxLocation = value;
                }
            }
        } else if (element.equalsIgnoreCase("BusinessComponentServiceRegistry")) {
            int attributeCount = xpp.getAttributeCount();
            while (--attributeCount > -1) {
                String attributeName = xpp.getAttributeName(attributeCount);
                String value = null;
                if (attributeName.equalsIgnoreCase("path")) {
                    value = xpp.getAttributeValue(attributeCount);
                    m_businessComponentServiceXcfgLocation = value;
                }
            }
        } else if (element.equalsIgnoreCase("BusinessComponentProjectRegistry")) {
            int attributeCount = xpp.getAttributeCount();
            while (--attributeCount > -1) {
                String attributeName = xpp.getAttributeName(attributeCount);
                String value = null;
                if (attributeName.equalsIgnoreCase("path")) {
                    value = xpp.getAttributeValue(attributeCount);
                    m_businessComponentProjectJpxLocation = value;
                }
            }
        }
    }

    /**
     * End tags, text and document boundaries need no handling, since only start-tag attributes
     * carry the paths.
     */
    private void processEndElement() {
    }

    private void processEndDocument() {
    }

    private void processStartDocument() {
    }

    private void processText() {
    }
}
