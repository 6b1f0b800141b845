package oracle.adfmf.container.environment;

/**
 * The user logged in for a credential store key (EL environmentScope.user): the user name and
 * the roles and privileges returned by the access control service. Roles and privileges are
 * empty, never null, until they are set.
 */
public class User {
  private String username = null;
  private String[] roles = new String[0];
  private String[] privileges = new String[0];

  public User() {
    super();
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String[] getRoles() {
    return roles;
  }

  /**
   * A null array is stored as an empty one.
   */
  public void setRoles(String[] roles) {
    this.roles = (roles != null) ? roles : new String[0];
  }

  public String[] getPrivileges() {
    return privileges;
  }

  /**
   * A null array is stored as an empty one.
   */
  public void setPrivileges(String[] privileges) {
    this.privileges = (privileges != null) ? privileges : new String[0];
  }

  public String toString() {
    return "User[username=" + username + ", roles=" + roles.length + ", privileges=" +
           privileges.length + "]";
  }
}
