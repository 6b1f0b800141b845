package oracle.adfmf.share.security;

import oracle.adfmf.framework.exception.AdfException;

/**
 * The security state of the current feature's user, as seen from EL (variable securityContext).
 * Answers are Strings ("true"/"false") so they can be used directly in expressions.
 */
public interface SecurityContext {
    /**
     * Return the user name.
     * @return the user name, "" when the feature is not secured or nobody is logged in.
     * @throws AdfException
     */
    public String getUserName() throws AdfException;

    /**
     * Determine if the user is in a role.
     * @param role the role to test.
     * @return "true" if the user is in the given role, "false" otherwise.
     * @throws AdfException
     */
    public String isUserInRole(String role) throws AdfException;

    /**
     * Determine if the user has a privilege.
     * @param privilege the privilege to test.
     * @return "true" if the user has the privilege, "false" otherwise.
     * @throws AdfException
     */
    public String hasPrivilege(String privilege) throws AdfException;

    /**
     * Determine if the user is authenticated.
     * @return "true" if the user is authenticated, "false" otherwise.
     * @throws AdfException
     */
    public String isAuthenticated() throws AdfException;
}
