/*
 * Stages a sandboxes data artifact through a configuration store and reads the list of sandbox
 * names from it. stage deletes any existing copy before creating a new one. getSandboxes builds a
 * fixed artifact and looks up the handler registered for type "sandboxes" under the factory's
 * current delivery mechanism. It stages the artifact through that handler, then parses the file's
 * "sandboxes" JSON array into strings.
 */
package oracle.adfmf.config.client.handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.adfmf.config.client.Artifact;
import oracle.adfmf.config.client.handler.store.StoreUtils;
import oracle.adfmf.framework.api.JSONBeanSerializationHelper;
import oracle.adfmf.framework.exception.AdfException;
import oracle.adfmf.json.JSONArray;
import oracle.adfmf.json.JSONObject;
import oracle.adfmf.util.Utility;
import oracle.adfmf.util.logging.Trace;

public class DtRtSandboxesConfigurationHandler extends  FileBasedConfigurationHandler {

  /**
   * Empty constructor used by JSON deserializer 
   */
  public DtRtSandboxesConfigurationHandler() {
    super();
    if (Utility.FrameworkLogger.isLoggable(Level.FINER)) {
      Trace.log(Utility.FrameworkLogger, 
                Level.FINER, 
                this.getClass(), 
                Utility.getSimpleClassName(this.getClass()), 
                "CREATED: " + Utility.getSimpleClassName(this.getClass()));
    }
  }

  /**
   * Stage the sandboxes data file into the file system, replacing any previously staged copy.
   */
  public void stage(Artifact artifact) throws IOException {

    // if previous existing, remove it first
    if (store.exists(artifact, false)) {
      // Removing first lets a repeated stage succeed against stores whose create refuses an
      // existing file, as FileSystemStore.create does.
      store.delete(artifact);
    }
    store.create(artifact);
  }
  
  /**
   * @return list of all available sandboxes
   * @throws AdfException
   */
  public String[] getSandboxes() throws AdfException {
    Artifact sandboxArtifact = new Artifact("sandboxes.dat", "sandboxes", "");
    String[] response = null;
    
    // The lookup is outside the try, so a failed lookup or cast is not turned into ADF-MF-11093.
    // Staging goes through the factory's handler and its store, which need not be this instance.
    DtRtSandboxesConfigurationHandler handler = (DtRtSandboxesConfigurationHandler) HandlerFactory.getInstance()
        .getHandlerByType("sandboxes");
    List<String> sandBoxList = new ArrayList<String>();
    String readJson = null;
    int length = 0;

    // stage and read the sandboxes file
    try {
      handler.stage(sandboxArtifact);
      readJson = Utility.loadJSONFile(StoreUtils.getFile(sandboxArtifact.getName(), sandboxArtifact.getVersion()));
      JSONObject jsonObject = new JSONObject(readJson);
      JSONArray jarray = jsonObject.getJSONArray("sandboxes");

      length = jarray.length();
      for (int i = 0; i < length; i++) {
        String out = (String) JSONBeanSerializationHelper.fromJSON(String.class, jarray.get(i));
        sandBoxList.add(out);
      }
    } catch (Throwable throwable) {
      // readJson is still null here when staging or loading failed, so the message then shows null
      // for the file content.
      String message = Utility.getResourceString("oracle.adfmf.resource.SharedErrorBundle", 
                                                 "ADF-MF-11093", 
                                                 new Object[]{readJson, throwable.getLocalizedMessage()});
      Trace.log(Utility.FrameworkLogger, Level.SEVERE, this.getClass(), "getSandboxes", message);
      throw new AdfException(message, "ERROR");
    }

    // length equals the list size once the loop completes, so for example an array of three names
    // gives a three-element result.
    return (String[])sandBoxList.toArray(new String[length]);
  }

}
