package oracle.adfmf.config.util;

import java.io.File;
import java.util.regex.Pattern;

import oracle.adfmf.config.client.ConfigConstant;
import oracle.adfmf.config.tools.FilePattern;
import oracle.adfmf.util.Utility;

/**
 * Recurse to the top level of <code>dir</code>, asking handler if matches file patterns
 * specified in <code>patterns</code>
 * 
 * Only directories and their files present under <code>dir</code> at time of
 * call to walk(...) will be processed.
 * 
 * XXX Result is arbitrary order
 * 
 */
public class DirectoryWalker
{
  /**
   * Fully qualified path of the top level directory being searched
   */
  String          topdir        = null;

  /**
   * Length of the topdir path
   */
  int             topdirLength  = 0;

  /**
   * Stores pattern for file system matching
   */
  Pattern[]       patterns      = null;  
  
  /**
   * Perform action in response to file found matching pattern
   */
  ActionHandler[] handler       = null;  

  public DirectoryWalker()
  {
  }

  /**
   * Start searching at dir for files matching pattern; matching files are
   * passed to the action handlers' action(...), for the specified directory
   * and all its subdirectories.
   * 
   * Only directories present at time of call to walk(...) will be processed.
   *    
   * @param dirParam String path containing relevant files
   * @param patterns Pattern matching to filter files to be processed in handler
   * @param handler ActionHandler called for each matching file
   */
  public void walk(String dirParam, FilePattern[] patterns, ActionHandler[]handler)
  { 
    // Each pattern becomes one regex over the whole absolute path. The array length matches the
    // patterns passed in, and an empty array means no file is ever handled.
    this.patterns = new Pattern[patterns.length];
    this.handler = handler;
    
    for (int i = 0; i < this.patterns.length; i++)
    {
      String p = null;            
      // An empty dir makes getFiles relative to dirParam itself. Otherwise it is relative to
      // dirParam/dir.
      if (Utility.isEmpty(patterns[i].getDir()))
        p = Pattern.quote(new File(dirParam).getAbsolutePath() + ConfigConstant.SLASH) + patterns[i].getFiles();
      else
        p = Pattern.quote(new File(dirParam+ConfigConstant.SLASH+patterns[i].getDir()).getAbsolutePath() + ConfigConstant.SLASH) + patterns[i].getFiles();
      
      // For example, with dirParam "/w", dir "res" and files ".*\.xml", the regex is the literal
      // "/w/res/" followed by ".*\.xml". matches() requires the entire path to fit.
      this.patterns[i] = Pattern.compile(p);
    }    
    
    walk(new File(dirParam));
  }

  /**
   * Recursively walk directories from initial call to walk(...).
   * 
   * Recurses into each directory found and passes each matching file to the
   * handlers. Prerequisite is that walk(dir, patterns, handler) has been called.
   * 
   * XXX Directories added to dir during walking will not be recorded, although
   * this behavior is arbitrary.
   */
  private void walk(File dir)
  {
    File listFile[] = null;
    File file = null;
    
    listFile = dir.listFiles();   
    if (listFile == null)
      return;
    
    
    // Directories are entered before their siblings' files are matched. The order follows
    // listFiles.
    for (int i = 0; i < listFile.length; i++)
    {
      file = listFile[i];
      if (file.isDirectory())
      {
        walk(file.getAbsoluteFile()); // Recursive Traversal
      }
      else
      {
        boolean found = false;
        String filePath = file.getAbsolutePath();        
        
        // Check filePath against all specified file patterns.
        for(int j=0; !found && j<this.patterns.length;j++)
        {          
          if (this.patterns[j].matcher(filePath).matches())
          {
            // File matches pattern
            
            // Indicate no further pattern checking is necessary
            found = true;                   
            
            // Pass filePath to each handler until one returns false or throws
            for (int k = 0; k < this.handler.length; k++)
            {
              try
              {               
                // A handler returning true passes the file on to the next handler. A false result
                // or an exception ends the chain for this file only, and walking continues.
                if ( this.handler[k].action(filePath))
                  continue;
                        
              } catch (Exception e)
              {
                // Handler exceptions are printed and never propagate out of walk.
                e.printStackTrace();
              }
              
              // Stop since one handler has returned false or failed.
              break;
            }// for each handler           
          }// if match based on this pattern                      
        }// for each pattern         
      }// file
    }// for each file system member under the originally specified directory 
  }// end walk(File)
      
}// end class DirectoryWalker
