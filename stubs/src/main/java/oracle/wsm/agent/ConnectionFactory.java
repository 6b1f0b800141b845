/*
 * Stand-in for the maker's web service security agent (oracle.wsm), which no package registry
 * serves: how the agent opens the plain HTTP connection it then secures.
 * Written from the calls made in this tree.
 */
package oracle.wsm.agent;

import java.io.IOException;

import javax.microedition.io.HttpConnection;

/**
 * Opens HTTP connections for the security agent.
 */
public interface ConnectionFactory
{
  HttpConnection open(String url) throws IOException;
}
