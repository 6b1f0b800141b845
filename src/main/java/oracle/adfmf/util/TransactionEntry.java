package oracle.adfmf.util;

import java.util.List;

/**
 * One pending change of a {@link TransactionalObject}: the created, deleted or patched
 * row, with what is needed to send it (commit) or undo it (rollback).
 */
public abstract class TransactionEntry
{
  /** Operation: a row was created. */
  public static final int OPERATION_CREATE = 1;
  /** Operation: a row was deleted. */
  public static final int OPERATION_DELETE = 2;

  /** The transaction this entry belongs to. */
  protected TransactionalObject trans;
  /** The operation: 1 create, 2 delete, 3 data provider replaced, 4 patch (0 until set). */
  protected int operation;
  /** The index of the row. */
  protected int index;
  /** The key of the row. */
  protected String key;
  /** The row (data provider) concerned. */
  protected Object provider;
  /** The names of the patched attributes. */
  protected List patchAttrNames;
  /** The original values of the patched attributes, aligned with patchAttrNames. */
  protected List patchOriginals;

  /**
   * @param t the transaction the entry belongs to
   */
  protected TransactionEntry(TransactionalObject t)
  {
    this.trans = t;
  }

  /**
   * @return the operation (0 until set)
   */
  public int getOperation()
  {
    return operation;
  }

  /**
   * Record the creation of a row.
   *
   * @param index the index of the new row
   * @param key the key of the new row
   * @param newRow the new row
   * @return the new row
   */
  public Object create(int index, Object key, Object newRow)
  {
    record(OPERATION_CREATE, index, key, newRow);
    return newRow;
  }

  /**
   * Record the deletion of a row.
   *
   * @param index the index the row had
   * @param key the key of the row
   * @param removed the removed row
   * @return the removed row
   */
  public Object delete(int index, Object key, Object removed)
  {
    record(OPERATION_DELETE, index, key, removed);
    return removed;
  }

  private void record(int operation, int index, Object key, Object provider)
  {
    this.operation = operation;
    this.index = index;
    this.key = (key == null) ? null : key.toString();
    this.provider = provider;
  }

  /**
   * Send the change.
   */
  public abstract void commit();

  /**
   * Undo the change locally.
   */
  public abstract void rollback();

  @Override
  public String toString()
  {
    return getClass().getName() + "[operation=" + operation + ", index=" + index + ", key=" + key + "]";
  }
}
