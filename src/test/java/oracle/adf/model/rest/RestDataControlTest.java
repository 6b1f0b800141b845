/*
 * Tests the HrRest REST data control of the copied example application against a local business
 * REST server, driving it through page bindings in the feature "hello". boot starts the server
 * first, so its port is known, then rewrites the copy's .xml and .dcx files to that port, and only
 * then starts the host on the copy. Each test runs its body through onPage, which attaches the
 * feature to the calling thread and selects a page as the binding context. The tests run in @Order
 * sequence and share the server's rows and request log, so each assertion depends on what the
 * tests before it left.
 */
package oracle.adf.model.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import host.ExampleApp;
import host.NativeContainer;

import oracle.adfmf.amx.event.RangeChangeEvent;
import oracle.adfmf.bindings.OperationBinding;
import oracle.adfmf.bindings.iterator.BasicIterator;
import oracle.adfmf.dc.ws.rest.ADFbcRestIteratorAdapter;
import oracle.adfmf.framework.EmbeddedFeatureContext;
import oracle.adfmf.framework.FeatureContextManagerFactory;
import oracle.adfmf.framework.api.AdfmfJavaUtilities;
import oracle.adfmf.framework.api.Model;
import oracle.adfmf.framework.exception.AdfInvocationRuntimeException;
import oracle.adfmf.util.GenericType;

import org.json.JSONObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import server.BusinessRestServer;

/**
 * The example's ADFbcRest data control HrRest (DataControls.dcx, page definition hrRestPageDef)
 * against the business-service stand-in server, reached through the page's bindings in the
 * feature "hello". Each test continues on the data left by the one before.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RestDataControlTest
{
  @TempDir
  static Path app;
  private static NativeContainer host;
  private static BusinessRestServer server;

  @BeforeAll
  static void boot()
    throws Exception
  {
    // Port 0 lets the system choose a free port; the rewriting below and serverRow read the chosen
    // one back through getPort.
    server = new BusinessRestServer(0, Paths.get("src/test/resources/server/business-rest.json"));
    server.start();
    // The copy must exist before the loop, which edits it in place.
    ExampleApp.copyExample(app);
    try (Stream<Path> files = Files.walk(app))
    {
      for (Path p : (Iterable<Path>)files::iterator)
      {
        // Only descriptors ending in .xml or .dcx are rewritten; the example's fixed address in
        // them is replaced so the data control's requests reach this server.
        if (p.toString().endsWith(".xml") || p.toString().endsWith(".dcx"))
        {
          Files.writeString(p, Files.readString(p).replace("127.0.0.1:7105", "127.0.0.1:" + server.getPort()));
        }
      }
    }
    // The host starts last, so the application loads descriptors that already point at this
    // server.
    host = ExampleApp.start(ExampleApp.silentHost(app));
  }

  @AfterAll
  static void shutdown()
  {
    host.shutdown();
    server.stop();
  }

  /** Runs code in the feature "hello" with the page hrRest.amx as the current binding context. */
  private static <T> T onPage(Callable<T> code)
    throws Exception
  {
    return onPage("/hrRest.amx", code);
  }

  /**
   * The value threadAttach returns is handed back to threadDetach in finally, so the thread is
   * restored even when the code or an assertion inside it throws.
   */
  private static <T> T onPage(String page, Callable<T> code)
    throws Exception
  {
    EmbeddedFeatureContext fc =
      (EmbeddedFeatureContext)FeatureContextManagerFactory.getInstance().getFeatureContext("hello");
    ClassLoader saved = fc.threadAttach();
    try
    {
      // Set on every call, so each test gets the page it asks for even after another test selected
      // a different one, as the legacy test does with /hrRestLegacy.amx.
      Model.setContext(page);
      return code.call();
    }
    finally
    {
      fc.threadDetach(saved);
    }
  }

  private static Object el(String expression)
  {
    // Evaluates against the thread's current feature and page, so it only works inside onPage.
    return AdfmfJavaUtilities.evaluateELExpression(expression);
  }

  /** The values of an attribute of the iterator's rows, comma-separated. */
  private static String values(BasicIterator it, String attr)
  {
    // Lists only the rows the iterator holds: right after the first load of Departments that is 2
    // rows, giving "Sales,Research", although the server has 5. The cast means it only works for
    // iterators of this REST data control.
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < it.getTotalRowCount(); i++)
    {
      b.append(i > 0 ? "," : "").append(((ADFbcRestIteratorAdapter)it).getChildProvider(i).getAttribute(attr));
    }
    return b.toString();
  }

  private static RestDCDefinition dc()
  {
    return (RestDCDefinition)AdfmfJavaUtilities.getDataControlById("HrRest");
  }

  private static BasicIterator iterator(String id)
  {
    return (BasicIterator)el("#{bindings." + id + ".iterator}");
  }

  /** The requests the server got since the given count. */
  private static List<String> requestsSince(int count)
  {
    // Tests record the request count before acting and pass it here, so the result holds only the
    // requests their own steps caused.
    List<String> all = server.getRequests();
    return all.subList(count, all.size());
  }

  /** A row as the server has it now (read past the data control). */
  private static JSONObject serverRow(int deptId)
    throws Exception
  {
    // A plain HTTP GET that bypasses the data control, showing what commits actually reached the
    // server; for a row the server lacks, openStream throws FileNotFoundException, which the
    // delete check in test 4 expects.
    return new JSONObject(new String(new URL("http://127.0.0.1:" + server.getPort() + "/rest/v1/Departments/" + deptId)
                                       .openStream().readAllBytes(), StandardCharsets.UTF_8));
  }

  @Test
  @Order(1)
  void readsACollectionPageByPage()
    throws Exception
  {
    // The page's iterator has a range of 2, so the first load sends limit=2 and each rangeChange
    // fetches 2 more from the offset of the rows held: offset 2 brings Support and Operations,
    // offset 4 brings only Marketing, so 5 rows in all and no more data.
    onPage(() -> {
        // the page's iterator fetches one range (2) of rows; the server has more
        BasicIterator depts = iterator("DepartmentsIterator");
        assertEquals("Sales,Research", values(depts, "Name"));
        assertEquals(20, ((ADFbcRestIteratorAdapter)depts).getChildProvider(1).getAttribute("DeptId"));
        assertTrue(dc().isMoreDataAvailable("Departments"));
        // the next pages on demand, from the server offset of the rows held
        RangeChangeEvent next = new RangeChangeEvent("Departments", null, 2, "Departments", "DeptId", false);
        dc().rangeChange(next);
        assertEquals("Sales,Research,Support,Operations", values(depts, "Name"));
        assertTrue(dc().isMoreDataAvailable("Departments"));
        dc().rangeChange(next);
        assertEquals("Sales,Research,Support,Operations,Marketing", values(depts, "Name"));
        assertFalse(dc().isMoreDataAvailable("Departments"));
        // containsAll, not equals: only these three must be among the requests, whatever else was
        // sent between them.
        assertTrue(server.getRequests().containsAll(List.of("GET /rest/v1/Departments?limit=2",
                                                            "GET /rest/v1/Departments?offset=2&limit=2",
                                                            "GET /rest/v1/Departments?offset=4&limit=2")));
        return null;
      });
  }

  @Test
  @Order(2)
  void searchesWithAFinderAndAnImplicitQuery()
    throws Exception
  {
    onPage(() -> {
        // Counted before the searches so that only their requests are compared at the end.
        int before = server.getRequests().size();
        // Before any search the current department is Sales, whose employees are Ann and Bob.
        assertEquals("Ann,Bob", values(iterator("EmployeesIterator"), "Name"));
        // The finder's Loc parameter is read from this pageFlowScope value when findByLoc
        // executes, and appears in the request as Loc=Dallas.
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.loc}", "Dallas");
        el("#{bindings.findByLoc.execute}");
        assertEquals("Research,Marketing", values(iterator("DepartmentsIterator"), "Name"));
        // Dallas matches only the two rows returned, whereas the *S* search below returns 2 of
        // more matches, hence true there.
        assertFalse(dc().isMoreDataAvailable("Departments"));
        // the rows found have their child rows, as the rows of the first load have
        assertEquals("Cid", values(iterator("EmployeesIterator"), "Name"));
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.namePattern}", "*S*");
        el("#{bindings.searchByName.execute}");
        assertEquals("Sales,Research", values(iterator("DepartmentsIterator"), "Name"));
        assertTrue(dc().isMoreDataAvailable("Departments"));
        // the implicit search replaced the finder
        assertEquals(List.of("GET /rest/v1/Departments?limit=2&finder=LocFinder;Loc=Dallas",
                             "GET /rest/v1/Departments?limit=2&q=Name LIKE *S*"),
                     requestsSince(before).stream().filter(r -> r.startsWith("GET /rest/v1/Departments?")).toList());
        return null;
      });
  }

  @Test
  @Order(3)
  void readsChildRowsAndEnclosuresWithTheRows()
    throws Exception
  {
    // Runs on the rows left by test 2's last search, so index 1 is Research; an empty request list
    // after reading its Employees child and Logo proves both were already held.
    onPage(() -> {
        // the child rows and enclosure of a row the search found were read as the row arrived
        BasicIterator depts = iterator("DepartmentsIterator");
        GenericType research = ((ADFbcRestIteratorAdapter)depts).getChildProvider(1);
        int before = server.getRequests().size();
        assertEquals("Cid", ((GenericType)research.getAttribute("Employees")).getAttribute("Name"));
        // Making Research current is what points EmployeesIterator and the Logo binding at its
        // data.
        depts.setCurrentIndex(1);
        assertEquals("Cid", values(iterator("EmployeesIterator"), "Name"));
        assertEquals("RESEARCH", new String((byte[])el("#{bindings.Logo.inputValue}"), StandardCharsets.UTF_8));
        assertEquals(List.of(), requestsSince(before));
        return null;
      });
  }

  @Test
  @Order(4)
  void createsUpdatesAndDeletesRowsInATransaction()
    throws Exception
  {
    onPage(() -> {
        // Starts from Sales (DeptId 10, Boston) and Research (20, Dallas); the new row lands at
        // index 0, so index 2 is Research and index 1 is Sales, which is deleted, leaving
        // "Legal,Research".
        BasicIterator depts = iterator("DepartmentsIterator");
        int before = server.getRequests().size();
        // Round 0 makes the edits and rolls back; round 1 repeats the same edits and commits,
        // showing rollback leaves the rows as before.
        for (int round = 0; round < 2; round++)
        {
          el("#{bindings.CreateInsert.execute}");
          depts.setAttributeValue("Name", "Legal");
          depts.setAttributeValue("Loc", "Austin");
          depts.setCurrentIndex(2);
          depts.setAttributeValue("Loc", "Denver");
          // A second change to the same row, merged with the first into one history entry.
          depts.setAttributeValue("Loc", "Denver2");
          depts.setCurrentIndex(1);
          el("#{bindings.Delete.execute}");
          assertEquals("Legal,Research", values(depts, "Name"));
          assertEquals("Austin,Denver2", values(depts, "Loc"));
          // one entry a change: create, patch (both changes of a row merged), delete
          assertEquals(3, dc().getHistory().size());
          if (round == 0)
          {
            // rollback restores the rows and sends nothing
            el("#{data.HrRest.rollback()}");
            assertEquals("Sales,Research", values(depts, "Name"));
            assertEquals("Boston,Dallas", values(depts, "Loc"));
            assertTrue(dc().getHistory().isEmpty());
            assertEquals(List.of(), requestsSince(before));
          }
        }
        // The three history entries go out in order, POST, PATCH and DELETE, and the history is
        // then empty.
        el("#{data.HrRest.commit()}");
        assertTrue(dc().getHistory().isEmpty());
        assertEquals(List.of("POST /rest/v1/Departments", "PATCH /rest/v1/Departments/20", "DELETE /rest/v1/Departments/10"),
                     requestsSince(before));
        // the created row is replaced by the server's row (its key assigned there)
        assertEquals("51,20", values(depts, "DeptId"));
        return null;
      });
    // Checked outside onPage because serverRow needs no feature context; Legal is at 51,
    // Research's location is Denver2, and 10 is gone.
    assertEquals("Legal", serverRow(51).getString("Name"));
    assertEquals("Denver2", serverRow(20).getString("Loc"));
    assertThrows(java.io.FileNotFoundException.class, () -> serverRow(10));
  }

  @Test
  @Order(5)
  void aFailedCommitKeepsTheEntryPending()
    throws Exception
  {
    // Works on the rows committed in test 4: Legal (51, Austin) and Research (20, Denver2).
    onPage(() -> {
        BasicIterator depts = iterator("DepartmentsIterator");
        depts.setCurrentIndex(0);
        depts.setAttributeValue("Loc", "Nowhere");
        // the row is gone from the server meanwhile: the update fails and stays pending
        HttpURLConnection delete =
          (HttpURLConnection)new URL("http://127.0.0.1:" + server.getPort() + "/rest/v1/Departments/51").openConnection();
        delete.setRequestMethod("DELETE");
        // 204 is the server's reply to a successful delete; row 51 no longer exists on the server
        // before the commit.
        assertEquals(204, delete.getResponseCode());
        assertThrows(AdfInvocationRuntimeException.class, () -> dc().commit());
        // The failed update stays as the single history entry instead of being dropped.
        assertEquals(1, dc().getHistory().size());
        // reading its links now: a failing enclosure gives null, a failing child call throws
        GenericType legal = ((ADFbcRestIteratorAdapter)depts).getChildProvider(0);
        assertNull(legal.getAttribute("Logo"));
        assertThrows(AdfInvocationRuntimeException.class, () -> legal.getAttribute("Employees"));
        dc().rollback();
        // Rollback brings back the last committed locations, Austin and Denver2, even after the
        // failed commit.
        assertEquals("Austin,Denver2", values(depts, "Loc"));
        assertTrue(dc().getHistory().isEmpty());
        return null;
      });
  }

  @Test
  @Order(6)
  void aCustomActionReturnsItsResult()
    throws Exception
  {
    onPage(() -> {
        // Index 1 is Research, DeptId 20, whose budget the server reports afterwards.
        iterator("DepartmentsIterator").setCurrentIndex(1);
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.by}", 5);
        // The action's result arrives as the text "705" from execute and is also stored in
        // pageFlowScope.incremented.
        assertEquals("705", ((OperationBinding)el("#{bindings.increment}")).execute());
        assertEquals("705", el("#{pageFlowScope.incremented}"));
        return null;
      });
    assertEquals(705, serverRow(20).getInt("Budget"));
  }

  @Test
  @Order(7)
  void readsAndChangesRowsInTheLegacyFormat()
    throws Exception
  {
    // Uses the second page and its own data control, HrRestLegacy, on the same server.
    onPage("/hrRestLegacy.amx", () -> {
        // rows under the resource's name, links keyed by "self" and the child's name
        BasicIterator depts = iterator("DepartmentsIterator");
        // Legal was deleted on the server in test 5, so the legacy resource lists Research and
        // Support.
        assertEquals("Research,Support", values(depts, "Name"));
        assertEquals("Cid", values(iterator("EmployeesIterator"), "Name"));
        el("#{bindings.CreateInsert.execute}");
        depts.setAttributeValue("Name", "Audit");
        int before = server.getRequests().size();
        ((RestDCDefinition)AdfmfJavaUtilities.getDataControlById("HrRestLegacy")).commit();
        assertEquals(List.of("POST /rest/legacy/Departments"), requestsSince(before));
        // The new row is at index 0 with key 51, which the server assigned again; index 1 is
        // Research (20).
        assertEquals("51,20,30", values(depts, "DeptId"));
        depts.setCurrentIndex(1);
        AdfmfJavaUtilities.setELValue("#{pageFlowScope.by}", 5);
        // Research's budget, left at 705 by test 6, becomes 710 after adding 5.
        assertEquals("710", ((OperationBinding)el("#{bindings.increment}")).execute());
        return null;
      });
    assertEquals("Audit", serverRow(51).getString("Name"));
  }
}
