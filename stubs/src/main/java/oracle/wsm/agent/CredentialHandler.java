/*
 * Stand-in for the maker's web service security agent (oracle.wsm), which no package registry
 * serves: the source of credentials and cookies the agent adds to secured requests.
 * Written from the calls made in this tree.
 */
package oracle.wsm.agent;

import java.util.Map;

/**
 * Supplies credentials and session cookies for a secured connection.
 */
public interface CredentialHandler
{
  /**
   * @param attributeNames the credential attributes wanted (e.g. "username", "password")
   * @return attribute name to value; may be null
   */
  Map<String, Object> getCredentialInformation(String[] attributeNames);

  /**
   * @param serviceURI the URL about to be called
   * @return the Cookie header value for the URL, or null
   */
  String getCookies(String serviceURI);

  /**
   * Stores credentials (e.g. tokens received from a service).
   */
  void setCredentialInformation(Map credentials);
}
