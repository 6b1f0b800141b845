/*
 * Stand-in for the synchronizer of the maker's mobile cloud client library, which no package
 * registry serves: the offline cache of synchronized resources, one file per cache name in a
 * storage directory. Written from the calls made in this tree (purge, getLastSyncTime).
 */
package oracle.mobile.cloud.internal;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * The local cache of synchronized resources. Each cache (named e.g. by the URL of the resource)
 * is a file in the folder "cache" of the sync storage directory; the time the file was last
 * written is the time the cache was last synchronized.
 */
public class Synchronizer
{
  private static final String CACHE_FOLDER = "cache";

  private final File storageDirectory;

  /**
   * @param storageDirectory the sync storage directory; the cache files are in its folder "cache"
   */
  public Synchronizer(String storageDirectory)
  {
    this.storageDirectory = new File(storageDirectory, CACHE_FOLDER);
  }

  /**
   * Removes every cached resource.
   */
  public synchronized void purge()
  {
    delete(storageDirectory.listFiles());
  }

  /**
   * @param cacheName the name of the cache, e.g. the URL of the resource
   * @return the time the cache was last synchronized, or null if it holds nothing
   */
  public synchronized Date getLastSyncTime(String cacheName)
  {
    if (cacheName == null)
    {
      return null;
    }
    File file = new File(storageDirectory, fileName(cacheName));
    return file.isFile() ? new Date(file.lastModified()) : null;
  }

  /**
   * The cache name encoded so that any name (a URL too) is one plain file name.
   */
  private static String fileName(String cacheName)
  {
    try
    {
      return URLEncoder.encode(cacheName, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static void delete(File[] files)
  {
    if (files == null)
    {
      return;
    }
    for (int i = 0; i < files.length; i++)
    {
      if (files[i].isDirectory())
      {
        delete(files[i].listFiles());
      }
      files[i].delete();
    }
  }
}
