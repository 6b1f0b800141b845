package oracle.adfmf.framework.security;

/**
 * An application lifecycle listener that also wants the authentication transitions. The
 * application state model calls these methods only on listeners that implement this interface,
 * passing the credential key of the login connection.
 */
public interface AuthenticationListener
{
  /**
   * Called after a user logged in through the login connection.
   * @param key the credential key of the login connection.
   */
  public void loginSuccessful(String key);

  /**
   * Called when the user of the login connection logs out.
   * @param key the credential key of the login connection.
   */
  public void logout(String key);
}
