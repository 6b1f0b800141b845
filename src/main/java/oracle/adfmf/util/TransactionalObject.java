package oracle.adfmf.util;

import java.util.List;

/**
 * An object holding a transaction: the history of its pending {@link TransactionEntry}s.
 */
public interface TransactionalObject
{
  /**
   * @return the pending entries, oldest first (guarded by {@link #getLock})
   */
  public List getHistory();

  /**
   * @return the object to synchronize on while the history is read or changed
   */
  public Object getLock();

  /**
   * @return true while a rollback is undoing the pending entries
   */
  public boolean isRollback();

  /**
   * Add an entry to the history.
   *
   * @param entry the entry
   */
  public void addTransactionEntry(TransactionEntry entry);
}
