/*
 * Holds one application artifact's name, opcode type, version and location, and gets its content
 * on demand through the transport of a handler looked up by type when the artifact is built.
 * getInputStream opens a stream once and keeps it; getElement drains that stream into bytes,
 * closes it and clears the field, so later calls return the kept bytes. getLastModified asks the
 * transport in the same way unless setLastModified already supplied a value. The application ID
 * comes from the Application singleton at construction.
 */
package oracle.adfmf.config.client;

import java.io.IOException;
import java.io.InputStream;

import oracle.adfmf.config.client.handler.ConfigurationHandler;
import oracle.adfmf.config.client.handler.HandlerFactory;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

/**
 * Represents the name and location of an deployman file as well as its contents.
 */
public class Artifact
{

    /**
     * Artifact's binary content.
     */
    protected byte[] element     = null;

    /**
     * Set by getInputStream and kept until getElement reads it, after which it is null again.
     */
    protected InputStream inputStream = null;

    /**
     * Parent application ID.
     */
    protected String appId       = null;

    /**
     * Artifact's name.
     */
    protected String name        = null;

    /**
     * Artifact's URI
     */
    protected String location    = null;

    /**
     * Artifact's opcode
     */
    protected String type        = null;

    /**
     * Artifact's version.
     */
    protected String version     = null;

    /**
     * Artifact's fingerprint. String representing the checksum value for this artifact.
     */
    protected String checksum    = null;

    /**
     * Artifact's last modified time
     */
    protected String lastModified = null;

    /**
     * Artifact's previous version label.
     */
    protected String prevVersionLabel = null;

    /**
     * Artifact's version information.
     */
    protected String versionInfo   = null;

    /**
     * Resolved from the type only in the constructor; it may be null when no handler matches, and
     * setElement(String, byte[]) changing the type does not replace it.
     */
    protected ConfigurationHandler handler = null;

    /**
     * Copy constructor
     */
    public Artifact(Artifact a) throws IOException
    {
        // Only name, type, version and location are copied; content, checksum, stream, labels and
        // version info start empty, and the handler is looked up again for the type.
        this(a.getName(), a.getType());
        setVersion(a.getVersion());
        setLocation(a.getLocation());
    }

    /**
     * @param n
     * @param type
     */
    public Artifact(String n, String type)
    {
        this(n, type, null);
    }

    public Artifact(String n, String type, String version)
    {
        final Application app = Application.getInstance();
        this.appId = app.getApplicationId();
        this.name = n;
        this.type = type;
        this.version = version;

        // Ask for the handler interfacing to the Opcode
        this.handler = HandlerFactory.getInstance().getHandlerByType(this.type);
        // A missing handler does not stop construction: the exception is only logged, and the
        // artifact keeps a null handler.
        if (handler == null) {
          AdfException e = new AdfException("No handler is defined for " + this.toString(),"ERROR");
          Trace.log(Utility.FrameworkLogger, this.getClass(),Utility.getSimpleClassName(this.getClass()), e);
        }
    }

    public String getApplicationId()
    {
        return this.appId;
    }

    /**
     * Lazy loader for this artifacts content
     * @return the artifact's content
     */
    public byte[] getElement() throws IOException
    {
        // Bytes given through setElement are returned as they are, and the transport is never
        // asked.
        if (element == null)
        {
            if (inputStream == null)
              getInputStream();
            
            if (inputStream != null) 
            {
              try {
                // The stream is closed in finally even if reading throws, and the field is cleared
                // so the exhausted stream is not handed out again.
                element = Utility.toByteArray(inputStream);
              }
              finally {
                Utility.closeSilently(inputStream);
                inputStream = null;
              }
            }
        }
        return element;
    }
    
    public InputStream getInputStream() throws IOException {
      
      // Repeated calls return the same stream, so a caller that reads it directly leaves
      // getElement only the bytes that remain.
      if (inputStream == null)
          inputStream = handler.getTransport().getInputStream(this);

      return inputStream;
    }
    
    public String getLastModified() {
      
      // A null answer from the transport is not kept, so the next call asks again.
      if (lastModified == null) {
        lastModified = handler.getTransport().getLastModified(this);
      }
      
      return lastModified;
    }
    
    public void setLastModified(String modified) {
      lastModified = modified;
    }

    public String getName()
    {
        return name;
    }

    public ConfigurationHandler getHandler()
    {
        return handler;
    }

    public String getType()
    {
        return type;
    }

    public String getVersion()
    {
        return version;
    }

    public String getChecksum()
    {
        return checksum;
    }

    public void setChecksum(String chkSum)
    {
        checksum = chkSum;
    }

    public void setElement(byte[] b)
    {
        element = b;
    }

    public void setElement(String artifactType, byte[] b)
    {
        // Only the stored type changes; the handler chosen for the old type stays in use.
        type = artifactType;
        element = b;
    }

    public void setVersion(String s)
    {
      version = s;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String s)
    {
        location = s;
    }

    public String getPrevVersionLabel()
    {
        return prevVersionLabel;
    }
    
    public void setPrevVersionLabel(String prevVersionLabel)
    {
        this.prevVersionLabel = prevVersionLabel;
    }
    
    public String getVersionInfo()
    {
        return versionInfo;
    }
    
    public void setVersionInfo(String versionInfo)
    {
        this.versionInfo = versionInfo;
    }

    @Override
    public String toString()
    {
        // Location, checksum and application ID are left out of the text.
        final StringBuilder b = new StringBuilder(100).append("Artifact(");
        b.append("name: ").append(this.name).append(" ").append("opcode: ").append(this.type);
        b.append(" version: ").append(this.version);
        b.append(")");
        return b.toString();
    }
}
