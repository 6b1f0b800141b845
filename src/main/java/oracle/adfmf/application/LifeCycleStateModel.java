/*
 * Defines the application lifecycle states as consecutive ids from 0 to 7 and passes their state
 * names and handler method names to BasicStateModel, which receives them as two parallel arrays;
 * validTransition decides which requested state ids are accepted.
 */
package oracle.adfmf.application;

import oracle.adfmf.util.BasicStateModel;

public class LifeCycleStateModel extends BasicStateModel
{
  public final static int ANY_STATE = -1;
  public final static int INTIALIZATION = 0;
  public final static int START = INTIALIZATION + 1;
  public final static int LOGINSUCCESSFUL = START + 1;
  public final static int ACTIVATE = LOGINSUCCESSFUL + 1;
  public final static int LOGOUT = ACTIVATE + 1;
  public final static int DEACTIVATE = LOGOUT + 1;
  public final static int STOP = DEACTIVATE + 1;
  public final static int CLEAN_UP = STOP + 1;

  /**
   * Index equals state id, so ACTIVATE (3) maps to "ACTIVATE" here and to "activate" in the method
   * names.
   */
  public final static String[] APPLICATION_LIFECYCLE_STATE_NAMES =
    new String[]
    { "INTIALIZATION", "START", "LOGINSUCCESSFUL", "ACTIVATE", "LOGOUT", "DEACTIVATE", "STOP", "CLEAN_UP"} ;
  
  public final static String[] APPLICATION_LIFECYCLE_METHOD_NAMES =
    new String[]
    { "init", "start", "loginSuccessful", "activate", "logout", "deactivate", "stop", "cleanup"} ;

  public LifeCycleStateModel()
  {
    super(APPLICATION_LIFECYCLE_STATE_NAMES, APPLICATION_LIFECYCLE_METHOD_NAMES);
  }

  protected boolean validTransition(int stateId)
  {
    if (stateId == STOP)
    {
      // STOP can only happen after the deactivate phase
      return (super.getCurrentStateId() == DEACTIVATE);
    }
    else
    {
      // Accepts ids 0 through 7 regardless of the current state; for example, 8 and ANY_STATE (-1)
      // are rejected.
      return (stateId > ANY_STATE && stateId < APPLICATION_LIFECYCLE_STATE_NAMES.length);
    }
  }
  
}
