/*
 * Checks DirectoryWalker against a temporary tree: which files a list of FilePattern entries
 * selects, and how each selected path, given as a string, passes through an ordered ActionHandler
 * chain. The second test walks a folder whose name holds parentheses and expects the absolute path
 * back unchanged.
 */
package oracle.adfmf.config.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.adfmf.config.tools.FilePattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryWalkerTest
{
  @Test
  void eachMatchGoesDownTheHandlerChainUntilOneSaysStopOrFails(@TempDir Path dir)
    throws Exception
  {
    // b.txt matches neither pattern and other/f.json lies outside res, so neither may reach any
    // handler.
    for (String f : new String[] { "a.xml", "b.txt", "res/c.xml", "res/deep/d.xml", "res/e.json", "other/f.json" })
    {
      Files.createDirectories(dir.resolve(f).getParent());
      Files.writeString(dir.resolve(f), f);
    }
    List<String> first = new ArrayList<String>();
    List<String> second = new ArrayList<String>();
    ActionHandler recordAndPassOnAllButC = p ->
    {
      first.add(dir.relativize(Path.of(p)).toString());
      // Returning false for res/c.xml ends the chain there, so c.xml never reaches failOnD or
      // third.
      return !p.endsWith("c.xml");
    };
    ActionHandler failOnD = p ->
    {
      if (p.endsWith("d.xml"))
      {
        // The walk call itself completes: the exception ends only d.xml's chain, and the other
        // files are still handled.
        throw new IllegalStateException(p);
      }
      second.add(dir.relativize(Path.of(p)).toString());
      return true;
    };
    ActionHandler third = p ->
    {
      second.add("third " + dir.relativize(Path.of(p)));
      return false;
    };
    // a file matching two patterns is handed on once
    new DirectoryWalker().walk(dir.toString(), new FilePattern[] { new FilePattern("", ".*\\.xml"), new FilePattern("res", "[^/]*\\.(json|xml)") },
                               new ActionHandler[] { recordAndPassOnAllButC, failOnD, third });
    // Sorted because the order in which the walk visits files is not asserted.
    first.sort(null);
    assertEquals(List.of("a.xml", "res/c.xml", "res/deep/d.xml", "res/e.json"), first);
    second.sort(null);
    // Only a.xml and res/e.json pass both earlier handlers and reach third.
    assertEquals(List.of("a.xml", "res/e.json", "third a.xml", "third res/e.json"), second);
  }

  @Test
  void aFolderNameWithBracketsIsTakenAsWritten(@TempDir Path dir)
    throws Exception
  {
    Path app = Files.createDirectories(dir.resolve("app (2)"));
    Files.writeString(app.resolve("a.xml"), "a");
    List<String> found = new ArrayList<String>();
    // found::add serves as the handler, and since List.add returns true the chain would go on.
    new DirectoryWalker().walk(app.toString(), new FilePattern[] { new FilePattern("", ".*\\.xml") }, new ActionHandler[] { found::add });
    assertEquals(List.of(app.resolve("a.xml").toString()), found);
  }
}
