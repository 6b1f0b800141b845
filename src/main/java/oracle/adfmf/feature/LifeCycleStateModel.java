/*
 * Hands BasicStateModel the feature life-cycle states as two parallel arrays indexed by the state
 * constants. For example, state 2 maps to the name ACTIVATE and the method name activate, so both
 * arrays must keep the same order and length.
 */
package oracle.adfmf.feature;

import oracle.adfmf.util.BasicStateModel;

/**
 *  Models Feature life-cycle state.
 */
public class LifeCycleStateModel
    extends BasicStateModel
{
  public static final int ANY_STATE = -1;
  public static final int INITIALIZATION = 0;
  public static final int PRE_ACTIVATE = 1;
  public static final int ACTIVATE = 2;
  public static final int DEACTIVATE = 3;
  public static final int CLEAN_UP = 4;

  public static final String[] FEATURE_LIFECYCLE_STATE_NAMES =
  { "INITIALIZATION", "PRE_ACTIVATE", "ACTIVATE", "DEACTIVATE", "CLEAN_UP" };

  public static final String[] FEATURE_LIFECYCLE_METHOD_NAMES =
  { "init", "preActivate", "activate", "deactivate", "cleanup" };

  public LifeCycleStateModel()
  {
    super(FEATURE_LIFECYCLE_STATE_NAMES, FEATURE_LIFECYCLE_METHOD_NAMES);
  }

  @Override
  protected boolean validTransition(int requestedState)
  {
    // Accepts any state from 0 to 4 whatever the current state is. ANY_STATE (-1) and any value
    // past the end of the arrays are rejected.
    return (requestedState > ANY_STATE &&
            requestedState < FEATURE_LIFECYCLE_STATE_NAMES.length);
  }
}
